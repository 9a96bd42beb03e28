// Stands in for Minecraft's statistics screen.
package net.minecraft.client.gui.screens.achievement;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Drops lastScreen and stats, which Minecraft's StatsScreen keeps.
 */
public class StatsScreen extends Screen {
    public StatsScreen(Screen lastScreen, Object stats) {
        super(Component.literal("Statistics"));
    }
}
