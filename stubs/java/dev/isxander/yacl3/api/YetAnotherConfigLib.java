// Stands in for YACL, its own builder: a screen of option buttons, Save Changes and Done.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class YetAnotherConfigLib {
    private Component title;
    private final List<Option<Boolean>> options = new ArrayList<>();
    private Runnable save;

    public static YetAnotherConfigLib createBuilder() {
        return new YetAnotherConfigLib();
    }

    public YetAnotherConfigLib title(Component title) {
        this.title = title;
        return this;
    }

    public YetAnotherConfigLib category(ConfigCategory category) {
        this.options.addAll(category);
        return this;
    }

    public YetAnotherConfigLib save(Runnable save) {
        this.save = save;
        return this;
    }

    public YetAnotherConfigLib build() {
        return this;
    }

    public Screen generateScreen(Screen parent) {
        for (Option<Boolean> option : this.options) {
            option.pendingValue = option.binding.getter().get();
        }
        // A single column of toggle buttons, each 24 pixels below the last from y 32, with Save
        // Changes and Done 28 above the bottom. YACL's own screen is laid out differently.
        return new Screen(this.title) {
            @Override
            protected void init() {
                int y = 32;
                for (Option<Boolean> option : YetAnotherConfigLib.this.options) {
                    this.addRenderableWidget(Button.builder(label(option), button -> {
                        option.pendingValue = !option.pendingValue;
                        button.setMessage(label(option));
                    }).bounds(this.width / 2 - 100, y, 200, 20));
                    y += 24;
                }
                this.addRenderableWidget(Button.builder(Component.literal("Save Changes"), button -> {
                    YetAnotherConfigLib.this.options.forEach(option -> option.binding.setter().accept(option.pendingValue));
                    YetAnotherConfigLib.this.save.run();
                }).bounds(this.width / 2 - 154, this.height - 28, 150, 20));
                this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> this.minecraft.gui.setScreen(parent))
                        .bounds(this.width / 2 + 4, this.height - 28, 150, 20));
            }
        };
    }

    private static Component label(Option<Boolean> option) {
        return Component.literal(option.name.getString() + ": " + (option.pendingValue ? "ON" : "OFF"));
    }
}
