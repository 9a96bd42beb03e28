/*
 * Gives Mod Menu a factory for a YetAnotherConfigLib settings screen over the shared
 * configuration. Each of the three boolean options reads and writes a public field on the config
 * instance fetched when the screen is built, with true as the default the library offers for
 * reset. Changed values reach those fields through the bindings, and the save hook then hands
 * persistence to RevertGameMenuConfig.save.
 */
package me.braveto.revertgamemenu.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Binding;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class RevertgamemenuModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu supplies the parent screen, which is forwarded to generateScreen.
        return RevertgamemenuModMenu::createConfigScreen;
    }

    private static Screen createConfigScreen(Screen parent) {
        // Fetched once per screen build; the getter and setter lambdas below capture this
        // instance, so they edit whatever object get() returned at that moment.
        RevertGameMenuConfig config = RevertGameMenuConfig.get();

        return YetAnotherConfigLib.createBuilder()
                .title(Component.literal("Revert Game Menu"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.literal("Settings"))
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Mod enabled"))
                                .description(OptionDescription.of(Component.literal("Turn the mod on or off. Off keeps the vanilla menu.")))
                                .binding(Binding.generic(
                                        true,
                                        () -> config.enabled,
                                        value -> config.enabled = value
                                ))
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Confirm Disconnect"))
                                .description(OptionDescription.of(Component.literal("Require pressing Disconnect twice before leaving a world or server.")))
                                .binding(Binding.generic(
                                        true,
                                        () -> config.confirmDisconnect,
                                        value -> config.confirmDisconnect = value
                                ))
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Confirm Exit Minecraft"))
                                .description(OptionDescription.of(Component.literal("Ask for Yes or No before closing Minecraft from the window close button or Alt+F4.")))
                                .binding(Binding.generic(
                                        true,
                                        () -> config.confirmExitMinecraft,
                                        value -> config.confirmExitMinecraft = value
                                ))
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .build())
                .save(RevertGameMenuConfig::save)
                .build()
                .generateScreen(parent);
    }
}
