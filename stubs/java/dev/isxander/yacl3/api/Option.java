// Stands in for YACL's option, its own builder: an on/off value.
package dev.isxander.yacl3.api;

import java.util.function.Function;

import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import net.minecraft.network.chat.Component;

public final class Option {
    Component name;
    Binding<Boolean> binding;
    // Shown on the settings screen, applied through the binding on save.
    boolean pendingValue;

    public static Option createBuilder() {
        return new Option();
    }

    public Option name(Component name) {
        this.name = name;
        return this;
    }

    public Option description(OptionDescription description) {
        return this;
    }

    public Option binding(Binding<Boolean> binding) {
        this.binding = binding;
        return this;
    }

    public Option controller(Function<Option, BooleanControllerBuilder> controller) {
        return this;
    }

    public Option build() {
        return this;
    }
}
