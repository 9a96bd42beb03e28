// Stands in for Minecraft's button, its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int width, int height, Component message, OnPress onPress) {
        super(width, height, message);
        this.onPress = onPress;
    }

    /**
     * Returns the button itself, whereas Minecraft returns a Button.Builder that build() turns
     * into a button.
     */
    public static Button builder(Component message, OnPress onPress) {
        return new Button(150, 20, message, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        this.setPosition(x, y);
        this.width = width;
        this.height = height;
        return this;
    }

    public Button build() {
        return this;
    }

    public void onPress() {
        this.onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
