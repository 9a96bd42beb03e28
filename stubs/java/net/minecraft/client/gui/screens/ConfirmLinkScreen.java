// Stands in for Minecraft's link prompt: it names the link; nothing is launched.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen {
    public static Button.OnPress confirmLink(Screen lastScreen, String url) {
        return button -> lastScreen.minecraft.gui.setScreen(new ConfirmScreen(open -> lastScreen.minecraft.gui.setScreen(lastScreen),
                Component.literal("Open " + url + "?"), null, Component.literal("Open"), Component.literal("Cancel")));
    }
}
