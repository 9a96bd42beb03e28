// Stands in for Minecraft's multiplayer options screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class MultiplayerOptionsScreen extends Screen {
    public MultiplayerOptionsScreen(Screen lastScreen) {
        super(Component.literal("Multiplayer Options"));
    }
}
