/*
 * Runs the whole game from start to finish. Each test starts with a fresh temporary game folder
 * and may write a settings file there. It then starts the launcher in a separate Java process,
 * feeds it newline-separated commands on standard input and checks the text printed on standard
 * output. play builds that process from this JVM's class path, drops the test classes and with
 * them the extra-buttons mixin unless withTestMod is set, adds the options as arguments, and fails
 * unless the game exits with 0. Most checks match exact widget positions and sizes, so any layout
 * change shows up here.
 */
package me.braveto.revertgamemenu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test plays the game in a JVM of its own: typed commands, printed screens.
class GameTest {
    /**
     * Status lines as the game prints them: IN_MENU while a screen is open over a running world,
     * LEFT once the world is gone and no screen is shown.
     */
    private static final String IN_MENU = "in world: true, mouse grabbed: false, running: true\n";
    private static final String LEFT = "screen: none\nin world: false";

    @TempDir
    Path gameDir;
    boolean withTestMod;

    private String play(String config, String options, String commands) throws Exception {
        // An empty config writes no file, so the game starts on defaults.
        if (!config.isEmpty()) {
            Files.createDirectories(this.gameDir.resolve("config"));
            Files.writeString(this.gameDir.resolve("config/revertgamemenu.json"), config);
        }
        // Only the other-mod test puts the test mod on the game's class path.
        String classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(entry -> this.withTestMod || !entry.endsWith("test-classes")).collect(Collectors.joining(File.pathSeparator));
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                classPath, "net.fabricmc.loader.Launcher", "--gameDir", this.gameDir.toString()));
        // An empty options string still adds one empty argument, because "".split(" ") gives [""].
        command.addAll(List.of(options.split(" ")));
        // Standard error goes straight to the test's console, and only standard output comes back
        // for checking.
        Process game = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        game.getOutputStream().write(commands.getBytes());
        // Closing standard input marks the end of the command list.
        game.getOutputStream().close();
        // Reading all the output before waitFor keeps the game from blocking on a full output
        // pipe.
        String output = new String(game.getInputStream().readAllBytes());
        assertTrue(game.waitFor() == 0);
        return output;
    }

    @Test
    void loadsSettingsOrDefaults() throws Exception {
        // With no file the menu shows Mods, and with enabled false it shows the vanilla
        // menu.sendFeedback button.
        assertTrue(this.play("", "", "esc").contains("  Mods @"));
        assertTrue(this.play("{\"enabled\": false}", "", "esc").contains("  menu.sendFeedback @"));
    }

    @Test
    void rebuildsMenuByScreenHeight() throws Exception {
        String output = this.play("", "", "esc");
        // Default window: the title is at y 12 and Return to Game at y 46. With --height 960 the
        // GUI height is 480, and they move down by 34 and 88 to y 46 and y 134.
        assertTrue(output.contains("menu.game @ 186,12 54x9\n  menu.returnToGame @ 111,46 ") && output.contains("Friends @ 323,94 20x20"));
        assertTrue(this.play("", "--height 960", "esc").contains("menu.game @ 186,46 54x9\n  menu.returnToGame @ 111,134 "));
        // Without Mod Menu, Send Feedback and Report Bugs share the row at y 94, each 98 wide, at
        // x 111 and x 217 with an 8-pixel gap.
        assertTrue(this.play("", "--noModMenu", "esc").contains("  menu.sendFeedback @ 111,94 98x20\n  menu.reportBugs @ 217,94 "));
    }

    @Test
    void menuButtonsAct() throws Exception {
        String output = this.play("", "", "esc\nclick menu.returnToGame\nesc\nclick menu.options\nesc\nesc\nclick gui.adv\nesc\nesc\n"
                + "click Mods\nesc\nesc\nclick menu.multiplayer");
        // Return to Game closes the menu straight away and grabs the mouse again.
        assertTrue(output.contains(IN_MENU + "screen: none\nin world: true, mouse grabbed: true"));
        for (String title : List.of("Options", "Advancements", "Mods", "Multiplayer Options")) {
            assertTrue(output.contains("screen: " + title + "\n"), title);
        }
        output = this.play("", "--noModMenu --multiplayer", "esc\nclick menu.sendFeedback\nclick Cancel\nclick menu.playerReporting");
        // Send Feedback asks before opening its link, and Player Reporting leads to the Social
        // Interactions screen.
        assertTrue(output.contains("screen: Open https://feedback.minecraft.net?") && output.contains("Social Interactions\n"));
    }

    @Test
    void keepsOtherModsButtons() throws Exception {
        this.withTestMod = true;
        String output = this.play("", "--height 960", "esc");
        // The wide extra's row lifts the centred menu from y 134 to 110; confirm- and vanilla-labelled extras are dropped.
        for (String widget : List.of("Wide @ 193,182", "Icon 1 @ 83,206", "Icon 2 @ 323,206", "Icon 3 @ 63,230")) {
            assertTrue(output.contains(widget), widget);
        }
        assertTrue(!output.contains("Confirm") && !output.contains("sendFeedback"));
    }

    @Test
    void disconnectWantsASecondPress() throws Exception {
        // Save and Quit first turns into a 204-wide Confirm Save and Quit button at y 142, and
        // only pressing that leaves the world.
        String output = this.play("", "", "esc\nclick menu.returnToMenu\nclick Mods\nclick Done\nclick menu.returnToMenu\nclick Confirm");
        assertTrue(output.contains("  Confirm Save and Quit @ 111,142 204x20\n" + IN_MENU + LEFT));
        // With confirmDisconnect off, one press leaves the world.
        assertTrue(this.play("{\"confirmDisconnect\": false}", "", "esc\nclick menu.returnToMenu").contains(LEFT));
    }

    @Test
    void disabledModConfirmsVanillaQuit() throws Exception {
        String output = this.play("{\"enabled\": false}", "", "f3esc\nesc\nesc\nclick menu.returnToMenu\nclick Confirm");
        // With the mod off the vanilla pause screen is shown, with Send Feedback at y 116.
        assertTrue(output.contains("screen: menu.paused\nin world") && output.contains("  menu.sendFeedback @ 111,116 "));
        // Even with the mod off, the vanilla quit button still asks first, here at y 164.
        assertTrue(output.contains("  Confirm Save and Quit @ 111,164 204x20\n" + IN_MENU + LEFT));
    }

    @Test
    void closingAsksFirst() throws Exception {
        // Splitting on "screen: " gives one piece per printed screen. Index 0 is the text before
        // the first, so the pieces from 2 on follow the commands in order.
        String[] screens = this.play("", "", "close\nclose\nclick No\nclose\nesc\nclose\nclick Exit").split("screen: ");
        // Closing the window opens Exit Minecraft? and the game keeps running, and closing again
        // shows the same screen.
        assertTrue(screens[2].startsWith("Exit Minecraft?\n") && screens[2].endsWith("running: true\n") && screens[3].equals(screens[2]));
        // No returns to the world with no screen. Closing from the pause menu asks again, and Exit
        // stops the game.
        assertTrue(screens[4].equals("none\n" + IN_MENU) && screens[5].equals(screens[2]) && screens[7].equals(screens[2]) && screens[8].endsWith("running: false\n"));
        // With confirmExitMinecraft off, a single close stops the game.
        assertTrue(this.play("{\"confirmExitMinecraft\": false}", "", "close").endsWith("running: false\n"));
    }

    @Test
    void settingsScreenSavesAndTheGameFollows() throws Exception {
        String output = this.play("", "", "esc\nclick Mods\nclick Revert\nclick Mod enabled\nclick Confirm Exit\nclick Save\n"
                + "click Done\nclick Done\nclose");
        // The settings screen's Save wrote the file on disk, not only the values in memory.
        assertTrue(Files.readString(this.gameDir.resolve("config/revertgamemenu.json")).contains("\"enabled\": false"));
        // After saving, the menu is the vanilla one and a single close stops the game, so both
        // toggles took effect without a restart.
        assertTrue(output.contains("  menu.sendFeedback @") && output.endsWith("running: false\n"));
    }
}
