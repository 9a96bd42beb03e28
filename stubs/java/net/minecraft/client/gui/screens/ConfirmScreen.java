// Stands in for Minecraft's yes/no screen.
package net.minecraft.client.gui.screens;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Drops the message argument, which Minecraft's ConfirmScreen shows under its title.
 */
public class ConfirmScreen extends Screen {
    private final Button yesButton;
    private final Button noButton;

    public ConfirmScreen(Consumer<Boolean> callback, Component title, Component message, Component yesButton, Component noButton) {
        super(title);
        this.yesButton = Button.builder(yesButton, button -> callback.accept(true));
        this.noButton = Button.builder(noButton, button -> callback.accept(false));
    }

    @Override
    protected void init() {
        this.addRenderableWidget(this.yesButton).setPosition(this.width / 2 - 155, this.height / 6 + 96);
        this.addRenderableWidget(this.noButton).setPosition(this.width / 2 + 5, this.height / 6 + 96);
    }
}
