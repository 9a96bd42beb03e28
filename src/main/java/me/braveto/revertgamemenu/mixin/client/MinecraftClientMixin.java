/*
 * Guards client shutdown behind a Yes/No prompt. A cancellable hook at the start of Minecraft.stop
 * blocks the stop, clears the window-close request and shows a ConfirmScreen. Answering yes sets a
 * flag that lets the repeated stop call pass straight through; answering no returns to the game
 * with no screen open. Two fields on the client hold that flag and the prompt currently shown.
 */
package me.braveto.revertgamemenu.mixin.client;

import me.braveto.revertgamemenu.client.RevertGameMenuConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftClientMixin {
    @Unique
    private boolean revertgamemenu$exitConfirmed;

    /**
     * Tracks the open prompt, so repeated stop calls while it is showing don't stack new prompts.
     */
    @Unique
    private ConfirmScreen revertgamemenu$exitPrompt;

    @Inject(method = "stop", at = @At("HEAD"), cancellable = true)
    private void revertgamemenu$confirmExit(CallbackInfo ci) {
        RevertGameMenuConfig config = RevertGameMenuConfig.get();
        if (this.revertgamemenu$exitConfirmed || !config.confirmExitMinecraft) {
            return;
        }

        // Cancelling at HEAD skips the whole vanilla stop body.
        ci.cancel();

        Minecraft client = (Minecraft) (Object) this;
        // Keep the window open until the player answers the prompt.
        GLFW.glfwSetWindowShouldClose(client.getWindow().handle(), false);

        // A new prompt is built only when the current screen is not the one already shown, for
        // example after another screen replaced it.
        if (client.gui.screen != null && client.gui.screen == this.revertgamemenu$exitPrompt) {
            return;
        }

        this.revertgamemenu$exitPrompt = new ConfirmScreen(
                confirmed -> {
                    this.revertgamemenu$exitPrompt = null;
                    if (confirmed) {
                        // Never cleared again, so this stop call and any later ones run without
                        // prompting.
                        this.revertgamemenu$exitConfirmed = true;
                        client.stop();
                    } else {
                        GLFW.glfwSetWindowShouldClose(client.getWindow().handle(), false);
                        // Declining clears the close request again and closes the prompt, leaving
                        // no screen rather than the one that was open before.
                        client.gui.setScreen(null);
                    }
                },
                Component.literal("Exit Minecraft?"),
                Component.literal("Are you sure you want to close Minecraft?"),
                Component.literal("Exit Minecraft"),
                Component.literal("No")
        );
        client.gui.setScreen(this.revertgamemenu$exitPrompt);
    }
}
