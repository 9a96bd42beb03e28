// Stands in for Minecraft's player reporting screen.
package net.minecraft.client.gui.screens.social;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SocialInteractionsScreen extends Screen {
    public SocialInteractionsScreen(Screen lastScreen) {
        super(Component.literal("Social Interactions"));
    }
}
