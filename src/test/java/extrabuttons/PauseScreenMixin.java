// A test mod that puts its own buttons into the pause menu before Revert Game Menu rebuilds it.
package extrabuttons;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PauseScreen.class)
public abstract class PauseScreenMixin extends Screen {
    protected PauseScreenMixin(Component title) {
        super(title);
    }

    // 41 wide is just past the icon bound, 40 by 40 just within it; the last two are dropped by their labels.
    @Inject(method = "init", at = @At("HEAD"))
    private void extrabuttons$init(CallbackInfo ci) {
        String[] labels = {"Wide", "Icon 1", "Icon 2", "Icon 3", "menu.sendFeedback", "Confirm Disconnect"};
        int[] widths = {41, 20, 20, 40, 98, 98};
        for (int i = 0; i < labels.length; i++) {
            this.addRenderableWidget(Button.builder(Component.literal(labels[i]), button -> { })
                    .bounds(0, 0, widths[i], i == 3 ? 40 : 20).build());
        }
    }
}
