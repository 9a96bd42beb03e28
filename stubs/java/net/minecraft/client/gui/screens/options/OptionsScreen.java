// Stands in for Minecraft's options screen.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Drops lastScreen, options and inGame, which Minecraft's OptionsScreen keeps.
 */
public class OptionsScreen extends Screen {
    public OptionsScreen(Screen lastScreen, Object options, boolean inGame) {
        super(Component.literal("Options"));
    }
}
