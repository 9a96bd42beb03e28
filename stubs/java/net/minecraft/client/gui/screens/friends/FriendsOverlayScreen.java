// Stands in for Minecraft's friends overlay.
package net.minecraft.client.gui.screens.friends;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class FriendsOverlayScreen extends Screen {
    public FriendsOverlayScreen(Screen lastScreen) {
        super(Component.literal("Friends"));
    }
}
