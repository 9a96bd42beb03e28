// Stands in for Minecraft's text label.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Takes a font but ignores it here, whereas Minecraft's label uses it for its text.
 */
public class StringWidget extends AbstractWidget {
    public StringWidget(int x, int y, int width, int height, Component message, Font font) {
        super(width, height, message);
        this.setPosition(x, y);
    }
}
