// Stands in for YACL's category, its own builder: a list of options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;

import net.minecraft.network.chat.Component;

public final class ConfigCategory extends ArrayList<Option<Boolean>> {
    public static ConfigCategory createBuilder() {
        return new ConfigCategory();
    }

    public ConfigCategory name(Component name) {
        return this;
    }

    public ConfigCategory option(Option<Boolean> option) {
        this.add(option);
        return this;
    }

    public ConfigCategory build() {
        return this;
    }
}
