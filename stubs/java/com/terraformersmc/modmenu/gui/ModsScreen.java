// Stands in for Mod Menu's list: a button per mod with a modmenu entrypoint.
package com.terraformersmc.modmenu.gui;

import java.util.List;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModsScreen extends Screen {
    private final Screen previous;
    private final List<FabricLoader.Entrypoint<ModMenuApi>> mods =
            FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class);

    public ModsScreen(Screen previous) {
        super(Component.literal("Mods"));
        this.previous = previous;
    }

    @Override
    protected void init() {
        int y = 32;
        for (FabricLoader.Entrypoint<ModMenuApi> mod : this.mods) {
            // Pressing a mod's name opens its settings screen at once, whereas Mod Menu selects
            // the mod and offers a separate settings button.
            this.addRenderableWidget(Button.builder(Component.literal(mod.modName()),
                    button -> this.minecraft.gui.setScreen(mod.instance().getModConfigScreenFactory().create(this)))
                    .bounds(this.width / 2 - 100, y, 200, 20));
            y += 24;
        }
        this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> this.minecraft.gui.setScreen(this.previous))
                .bounds(this.width / 2 - 100, this.height - 28, 200, 20));
    }
}
