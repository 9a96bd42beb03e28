// Stands in for Minecraft's main class: starts in a world, plays typed commands, prints each result.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import org.lwjgl.glfw.GLFW;

/**
 * Unlike Minecraft's Main, which opens a window and runs the render loop, this reads one command
 * per line from standard input and applies it, then prints the open screen, its widgets and the
 * player state.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        List<String> options = List.of(args);
        Minecraft minecraft = new Minecraft(new Window(option(options, "--width", 854), option(options, "--height", 480)),
                !options.contains("--multiplayer"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String command = ""; command != null && minecraft.isRunning(); command = input.readLine()) {
            Screen screen = minecraft.gui.screen;
            if (command.equals("esc")) {
                // Esc closes the open screen, or opens the pause menu in a world.
                minecraft.gui.setScreen(screen == null && minecraft.player != null ? new PauseScreen(true) : null);
            } else if (command.equals("f3esc")) {
                minecraft.gui.setScreen(new PauseScreen(false));
            } else if (command.equals("close")) {
                GLFW.glfwSetWindowShouldClose(minecraft.getWindow().handle(), true);
            } else if (command.startsWith("click ") && screen != null) {
                // The first active, visible button whose label starts with the rest of the line.
                String label = command.substring(6);
                screen.children().stream().filter(child -> child instanceof Button button && button.active && button.visible
                        && button.getMessage().getString().startsWith(label)).findFirst().ifPresent(button -> ((Button) button).onPress());
            }
            // As in the game's loop, a window asked to close stops the game.
            if (GLFW.glfwWindowShouldClose(minecraft.getWindow().handle())) {
                minecraft.stop();
            }

            screen = minecraft.gui.screen;
            System.out.println("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
            for (AbstractWidget widget : screen == null ? List.<AbstractWidget>of() : screen.renderables()) {
                System.out.println("  " + widget.getMessage().getString() + " @ " + widget.getX() + "," + widget.getY() + " "
                        + widget.getWidth() + "x" + widget.getHeight() + (widget.active ? "" : " inactive") + (widget.visible ? "" : " hidden"));
            }
            System.out.println("in world: " + (minecraft.player != null) + ", mouse grabbed: " + minecraft.mouseHandler.mouseGrabbed
                    + ", running: " + minecraft.isRunning());
        }
        GLFW.glfwTerminate();
    }

    private static int option(List<String> options, String name, int defaultValue) {
        int index = options.indexOf(name);
        return index < 0 ? defaultValue : Integer.parseInt(options.get(index + 1));
    }
}
