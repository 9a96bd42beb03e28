/*
 * Rebuilds the pause menu at the end of its init into a fixed layout. Existing buttons that don't
 * match a known label are set aside, every widget is cleared, the standard rows are recreated, and
 * the kept buttons return either as full-width rows or as small icons beside the menu. When the
 * mod is disabled, the vanilla layout stays and only its quit button is swapped for one that can
 * require a second press. Both paths route Disconnect through pressDisconnect, which shares the
 * armed flag with init. Buttons are recognised by comparing displayed text with translated
 * strings, so matching follows the current language.
 */
package me.braveto.revertgamemenu.mixin.client;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import me.braveto.revertgamemenu.client.RevertGameMenuConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CommonButtons;
import net.minecraft.client.gui.components.FriendsButton;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.MultiplayerOptionsScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.achievement.StatsScreen;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.client.gui.screens.friends.FriendsOverlayScreen;
import net.minecraft.client.gui.screens.options.OnlineOptionsScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.social.SocialInteractionsScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.CommonLinks;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extends Screen so the merged code can call protected widget methods such as clearWidgets and
 * addRenderableWidget on the pause screen.
 */
@Mixin(PauseScreen.class)
public abstract class GameMenuScreenMixin extends Screen {
    /**
     * A wide button spans two half buttons plus the gap between them: 98 + 8 + 98 = 204.
     */
    private static final int WIDE_BUTTON_WIDTH = 204;
    private static final int HALF_BUTTON_WIDTH = 98;
    private static final int BUTTON_HEIGHT = 20;
    private static final int ICON_BUTTON_WIDTH = 20;
    private static final int GAP = 8;
    private static final int ROW_GAP = 4;
    /**
     * BUTTON_TOP_OFFSET shifts the height/4 floor used for the first row; TITLE_GAP is how far
     * above that row the title is drawn.
     */
    private static final int BUTTON_TOP_OFFSET = -14;
    private static final int TITLE_GAP = 88;

    /**
     * Shadowed from PauseScreen; when false, init returns without touching the screen.
     */
    @Shadow @Final private boolean showPauseMenu;
    /**
     * Set by the first Disconnect press when confirmation is on, and reset on every init, so
     * rebuilding the screen cancels a pending confirmation.
     */
    private boolean revertgamemenu$confirmDisconnectArmed;

    protected GameMenuScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void revertgamemenu$init(CallbackInfo ci) {
        if (!showPauseMenu) {
            return;
        }

        RevertGameMenuConfig config = RevertGameMenuConfig.get();

        revertgamemenu$confirmDisconnectArmed = false;

        // When disabled, the vanilla buttons are kept and confirmation is only hooked into the
        // existing quit button.
        if (!config.enabled) {
            installDisconnectConfirmationOnExistingMenu(config);
            return;
        }

        // Extras must be captured before clearWidgets, which would otherwise drop them along with
        // the vanilla buttons; the kept references are re-added below.
        List<Button> extraButtons = collectExtraButtons();
        clearWidgets();

        int centerX = this.width / 2;
        int left = centerX - WIDE_BUTTON_WIDTH / 2;
        // The five fixed rows are return, advancements/stats, mods or feedback, options and
        // disconnect, plus one row per wide extra.
        int rows = 5 + countWideExtraButtons(extraButtons);
        // Distance from the first row's top to the centre of the disconnect row; with no extras it
        // is 4 * (20 + 4) + 10 = 106.
        int disconnectRowOffset = (rows - 1) * (BUTTON_HEIGHT + ROW_GAP) + BUTTON_HEIGHT / 2;
        // Centres the disconnect row vertically unless that would lift the first row above
        // height/4 - 14. For height 480 with no extras, y = max(106, 240 - 106) = 134, so
        // disconnect sits at 134 + 96 = 230, centred on 240.
        int y = Math.max(this.height / 4 + BUTTON_TOP_OFFSET, this.height / 2 - disconnectRowOffset);

        Component title = Component.translatable("menu.game");
        int titleWidth = this.font.width(title);
        // The title goes 88 above the first row but never above y = 12, and it is render-only, so
        // it takes no input.
        this.addRenderableOnly(new StringWidget(
                centerX - titleWidth / 2,
                Math.max(12, y - TITLE_GAP),
                titleWidth,
                9,
                title,
                this.font
        ));

        this.addRenderableWidget(Button.builder(Component.translatable("menu.returnToGame"), button -> this.returnToGame())
                .bounds(left, y, WIDE_BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());

        y += BUTTON_HEIGHT + ROW_GAP;

        this.addRenderableWidget(Button.builder(Component.translatable("gui.advancements"), button -> this.openAdvancements())
                .bounds(left, y, HALF_BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());

        this.addRenderableWidget(Button.builder(Component.translatable("gui.stats"), button -> this.openStats())
                .bounds(left + HALF_BUTTON_WIDTH + GAP, y, HALF_BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());

        y += BUTTON_HEIGHT + ROW_GAP;

        // With Mod Menu present, the third row becomes a Mods button with a friends icon to its
        // right; otherwise it holds the feedback and bug report links.
        if (this.isModMenuAvailable()) {
            this.addRenderableWidget(Button.builder(Component.literal("Mods"), button -> this.openModMenu())
                    .bounds(left, y, WIDE_BUTTON_WIDTH, BUTTON_HEIGHT)
                    .build());

            // A new friends button is built here, which is why isVanillaPauseButton leaves the
            // original out of the extras in this case.
            FriendsButton friendsButton = CommonButtons.friends(ICON_BUTTON_WIDTH, button -> this.openFriends(), true);
            friendsButton.setPosition(left + WIDE_BUTTON_WIDTH + GAP, y);
            this.addRenderableWidget(friendsButton);
        } else {
            this.addRenderableWidget(Button.builder(Component.translatable("menu.sendFeedback"), ConfirmLinkScreen.confirmLink(this, CommonLinks.SNAPSHOT_FEEDBACK))
                    .bounds(left, y, HALF_BUTTON_WIDTH, BUTTON_HEIGHT)
                    .build());

            this.addRenderableWidget(Button.builder(Component.translatable("menu.reportBugs"), ConfirmLinkScreen.confirmLink(this, CommonLinks.SNAPSHOT_BUGS_FEEDBACK))
                    .bounds(left + HALF_BUTTON_WIDTH + GAP, y, HALF_BUTTON_WIDTH, BUTTON_HEIGHT)
                    .build());
        }

        y += BUTTON_HEIGHT + ROW_GAP;

        // Each wide extra gets its own row, centred on its own width, so a narrower button is not
        // stretched to 204.
        for (Button button : extraButtons) {
            if (isWideExtraButton(button)) {
                button.setX(centerX - button.getWidth() / 2);
                button.setY(y);
                this.addRenderableWidget(button);
                y += BUTTON_HEIGHT + ROW_GAP;
            }
        }

        // Icon-sized extras are laid beside the rows, starting level with the options row.
        int sideButtonStartY = y;
        this.addRenderableWidget(Button.builder(Component.translatable("menu.options"), button -> {
                    Minecraft client = this.minecraft;
                    if (client != null) {
                        client.gui.setScreen(new OptionsScreen(this, client.options, true));
                    }
                })
                .bounds(left, y, HALF_BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());

        // An integrated server gets the multiplayer options button; otherwise player reporting
        // takes the same slot.
        if (this.hasSingleplayerServer()) {
            this.addRenderableWidget(Button.builder(Component.translatable("menu.multiplayerOptions.button"), button -> this.openMultiplayerOptions())
                    .bounds(left + HALF_BUTTON_WIDTH + GAP, y, HALF_BUTTON_WIDTH, BUTTON_HEIGHT)
                    .build());
        } else {
            this.addRenderableWidget(Button.builder(Component.translatable("menu.playerReporting"), button -> this.openSocialInteractions())
                    .bounds(left + HALF_BUTTON_WIDTH + GAP, y, HALF_BUTTON_WIDTH, BUTTON_HEIGHT)
                    .build());
        }

        y += BUTTON_HEIGHT + ROW_GAP;
        // The label is built fresh, so after any re-init it shows the normal text, in step with
        // the armed flag that was just cleared.
        this.addRenderableWidget(Button.builder(this.disconnectButtonLabel(), button -> this.pressDisconnect(button))
                .bounds(left, y, WIDE_BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());

        // Extras that are neither icon-sized nor wide, meaning larger buttons carrying a confirm
        // label, are not re-added anywhere and disappear from the menu.
        this.addExtraButtons(extraButtons, left, sideButtonStartY);
    }

    private void returnToGame() {
        Minecraft client = this.minecraft;
        if (client != null) {
            // Clearing the screen and grabbing the mouse hands control back to the game.
            client.gui.setScreen(null);
            client.mouseHandler.grabMouse();
        }
    }

    private void disconnectFromWorld() {
        Minecraft client = this.minecraft;
        if (client != null) {
            client.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
        }
    }

    private void pressDisconnect(Button button) {
        // First press only arms the button; the second press actually disconnects.
        if (RevertGameMenuConfig.get().confirmDisconnect && !this.revertgamemenu$confirmDisconnectArmed) {
            this.revertgamemenu$confirmDisconnectArmed = true;
            // Only the label changes here; the next press on the same button falls through to the
            // disconnect.
            button.setMessage(this.confirmDisconnectButtonLabel());
            return;
        }

        // With confirmation off, every press reaches this line directly.
        this.disconnectFromWorld();
    }

    private void openAdvancements() {
        Minecraft client = this.minecraft;
        // Both this screen and the stats screen read data from the local player, so nothing opens
        // before a player exists.
        if (client == null || client.player == null) {
            return;
        }

        client.gui.setScreen(new AdvancementsScreen(client.player.connection.getAdvancements(), this));
    }

    private void openStats() {
        Minecraft client = this.minecraft;
        if (client == null || client.player == null) {
            return;
        }

        client.gui.setScreen(new StatsScreen(this, client.player.getStats()));
    }

    private void openSocialInteractions() {
        Minecraft client = this.minecraft;
        if (client == null) {
            return;
        }

        client.gui.setScreen(new SocialInteractionsScreen(this));
    }

    private void openMultiplayerOptions() {
        Minecraft client = this.minecraft;
        if (client != null) {
            client.gui.setScreen(new MultiplayerOptionsScreen(this));
        }
    }

    private void openFriends() {
        Minecraft client = this.minecraft;
        if (client != null) {
            // The overlay is opened from the callback passed to confirmFriendsListEnabled, not
            // directly.
            OnlineOptionsScreen.confirmFriendsListEnabled(client, () -> client.gui.setScreen(new FriendsOverlayScreen(this)), this);
        }
    }

    private void openModMenu() {
        Minecraft client = this.minecraft;
        if (client == null) {
            return;
        }

        Screen screen = this.createModMenuScreen();
        // A null result, from a failed lookup or from no matching constructor, leaves the menu
        // open unchanged.
        if (screen != null) {
            client.gui.setScreen(screen);
        }
    }

    /**
     * Probes for Mod Menu's screen class by name; the result is not cached, so every call repeats
     * the lookup.
     */
    private boolean isModMenuAvailable() {
        try {
            Class.forName("com.terraformersmc.modmenu.gui.ModsScreen");
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }

    // Mod Menu is an optional dependency, so its screen is created reflectively.
    private Screen createModMenuScreen() {
        try {
            Class<?> screenClass = Class.forName("com.terraformersmc.modmenu.gui.ModsScreen");
            for (Constructor<?> constructor : screenClass.getConstructors()) {
                Class<?>[] parameterTypes = constructor.getParameterTypes();
                // Takes the first public constructor with a single parameter that accepts a
                // Screen, and passes this menu as that argument.
                if (parameterTypes.length == 1 && parameterTypes[0].isAssignableFrom(Screen.class)) {
                    return (Screen) constructor.newInstance(this);
                }
            }
        } catch (ReflectiveOperationException | LinkageError ignored) {
        }

        // Reflection failures and linkage errors both end here, returning null instead of
        // propagating out of the click handler.
        return null;
    }

    private void installDisconnectConfirmationOnExistingMenu(RevertGameMenuConfig config) {
        // With confirmation off, the vanilla quit button is left exactly as built.
        if (!config.confirmDisconnect) {
            return;
        }

        Button disconnectButton = null;
        List<Button> confirmButtons = new ArrayList<>();

        // Only the first quit-labelled button is taken, while every button showing a confirm label
        // is collected for removal.
        for (GuiEventListener child : this.children()) {
            if (!(child instanceof Button button)) {
                continue;
            }

            if (this.isConfirmDisconnectButton(button)) {
                confirmButtons.add(button);
            } else if (disconnectButton == null && this.isQuitButton(button)) {
                disconnectButton = button;
            }
        }

        for (Button button : confirmButtons) {
            // Leftover confirm-labelled buttons are removed, so none remain beside the
            // replacement.
            this.removeWidget(button);
        }

        if (disconnectButton == null) {
            return;
        }

        // The replacement copies the original's label, bounds, and active and visible state, but
        // its press goes through pressDisconnect.
        Button replacement = Button.builder(disconnectButton.getMessage(), button -> this.pressDisconnect(button))
                .bounds(disconnectButton.getX(), disconnectButton.getY(), disconnectButton.getWidth(), disconnectButton.getHeight())
                .build();

        replacement.active = disconnectButton.active;
        replacement.visible = disconnectButton.visible;

        this.removeWidget(disconnectButton);
        this.addRenderableWidget(replacement);
    }

    private List<Button> collectExtraButtons() {
        List<Button> extraButtons = new ArrayList<>();

        for (GuiEventListener child : this.children()) {
            // Any button not recognised by its label as part of the pause menu counts as an extra
            // and survives the rebuild.
            if (child instanceof Button button && !this.isVanillaPauseButton(button)) {
                extraButtons.add(button);
            }
        }

        return extraButtons;
    }

    private boolean isVanillaPauseButton(Button button) {
        // A fresh friends button is created with Mod Menu; without it the existing one is an extra.
        if (button instanceof FriendsButton && this.isModMenuAvailable()) {
            return true;
        }

        // Matching compares the displayed text with translations in the current language, so a mod
        // button sharing one of these labels is treated as vanilla and discarded.
        String message = button.getMessage().getString();

        // A button labelled exactly "Mods" is dropped, because init builds its own.
        if (this.isModMenuAvailable() && message.equals("Mods")) {
            return true;
        }

        return message.equals(Component.translatable("menu.returnToGame").getString())
                || message.equals(Component.translatable("gui.advancements").getString())
                || message.equals(Component.translatable("gui.stats").getString())
                || message.equals(Component.translatable("menu.sendFeedback").getString())
                || message.equals(Component.translatable("menu.reportBugs").getString())
                || message.equals(Component.translatable("menu.options").getString())
                || message.equals(Component.translatable("menu.multiplayerOptions.button").getString())
                || message.equals(Component.translatable("menu.playerReporting").getString())
                || this.isQuitButton(button);
    }

    private Component disconnectButtonLabel() {
        Minecraft client = this.minecraft;
        // The label depends on whether the client is running a local server.
        return CommonComponents.disconnectButtonLabel(client != null && client.isLocalServer());
    }

    private Component confirmDisconnectButtonLabel() {
        Minecraft client = this.minecraft;
        if (client != null && client.isLocalServer()) {
            // These literals must stay equal to the ones in isConfirmDisconnectButton, which
            // recognises armed buttons only by their text.
            return Component.literal("Confirm Save and Quit");
        }

        return Component.literal("Confirm Disconnect");
    }

    private boolean hasSingleplayerServer() {
        Minecraft client = this.minecraft;
        return client != null && client.hasSingleplayerServer();
    }

    private boolean isQuitButton(Button button) {
        String message = button.getMessage().getString();
        // Both translated quit labels count, covering the disconnect and return-to-menu variants.
        return message.equals(Component.translatable("menu.disconnect").getString())
                || message.equals(Component.translatable("menu.returnToMenu").getString());
    }

    private boolean isConfirmDisconnectButton(Button button) {
        String message = button.getMessage().getString();
        return message.equals("Confirm Disconnect") || message.equals("Confirm Save and Quit");
    }

    private int countWideExtraButtons(List<Button> extraButtons) {
        int count = 0;
        for (Button button : extraButtons) {
            if (isWideExtraButton(button)) {
                count++;
            }
        }
        return count;
    }

    private boolean isWideExtraButton(Button button) {
        // The same test both counts the extra rows and places them, which keeps the height
        // calculation in init in step with the layout.
        return !this.isIconSized(button) && !this.isConfirmDisconnectButton(button);
    }

    // Icon-sized extra buttons alternate between the left and right side of the menu.
    private void addExtraButtons(List<Button> extraButtons, int left, int sideStartY) {
        int sideIndex = 0;

        for (Button button : extraButtons) {
            if (this.isIconSized(button)) {
                // Even indices go left of the menu and odd ones right, two per row. With three
                // icons, index 0 is left of row 0, index 1 right of row 0, and index 2 left of row
                // 1 at sideStartY + 24.
                int row = sideIndex / 2;
                int x = sideIndex % 2 == 0
                        ? left - GAP - button.getWidth()
                        : left + WIDE_BUTTON_WIDTH + GAP;

                button.setX(x);
                button.setY(sideStartY + row * (BUTTON_HEIGHT + ROW_GAP));
                sideIndex++;
                this.addRenderableWidget(button);
            }
        }
    }

    private boolean isIconSized(Button button) {
        // Icon-sized means at most 40 pixels in both dimensions, so a 20 by 20 button qualifies
        // and a 98-wide one does not.
        return button.getWidth() <= 40 && button.getHeight() <= 40;
    }
}
