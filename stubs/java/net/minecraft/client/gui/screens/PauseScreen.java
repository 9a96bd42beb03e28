// Stands in for Minecraft's pause screen: the vanilla menu, or nothing for the F3+Esc pause.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CommonButtons;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Advancements, Statistics and Options get empty actions here, whereas Minecraft's pause menu
 * opens AdvancementsScreen, StatsScreen and OptionsScreen from them.
 */
public class PauseScreen extends Screen {
    private final boolean showPauseMenu;

    public PauseScreen(boolean showPauseMenu) {
        super(Component.translatable(showPauseMenu ? "menu.game" : "menu.paused"));
        this.showPauseMenu = showPauseMenu;
    }

    @Override
    protected void init() {
        if (!this.showPauseMenu) {
            return;
        }
        int left = this.width / 2 - 102;
        int y = this.height / 4 + 8;
        this.addRenderableOnly(new StringWidget(left, 40, 204, 9, this.getTitle(), this.font));
        this.addRenderableWidget(Button.builder(Component.translatable("menu.returnToGame"), button -> {
            this.minecraft.gui.setScreen(null);
            this.minecraft.mouseHandler.grabMouse();
        }).bounds(left, y, 204, 20));
        // Only Back to Game and the quit button act in this stand-in.
        String[] pairs = {"gui.advancements", "gui.stats", "menu.sendFeedback", "menu.reportBugs", "menu.options",
                this.minecraft.hasSingleplayerServer() ? "menu.multiplayerOptions.button" : "menu.playerReporting"};
        for (int i = 0; i < pairs.length; i++) {
            this.addRenderableWidget(Button.builder(Component.translatable(pairs[i]), button -> { })
                    .bounds(left + i % 2 * 106, y + 24 + i / 2 * 24, 98, 20));
        }
        this.addRenderableWidget(CommonButtons.friends(20, button -> { }, true)).setPosition(left + 212, y + 72);
        this.addRenderableWidget(Button.builder(CommonComponents.disconnectButtonLabel(this.minecraft.isLocalServer()), button -> {
            button.active = false;
            this.minecraft.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
        }).bounds(left, y + 96, 204, 20));
    }
}
