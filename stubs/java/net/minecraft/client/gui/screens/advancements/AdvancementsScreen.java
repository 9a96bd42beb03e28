// Stands in for Minecraft's advancements screen.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Drops both arguments, which Minecraft's AdvancementsScreen uses.
 */
public class AdvancementsScreen extends Screen {
    public AdvancementsScreen(Object advancements, Screen lastScreen) {
        super(Component.literal("Advancements"));
    }
}
