// Stands in for YACL's option, its own builder: an on/off value.
package dev.isxander.yacl3.api;

import java.util.function.Function;

import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import net.minecraft.network.chat.Component;

public final class Option<T> {
    Component name;
    Binding<T> binding;
    // Shown on the settings screen, applied through the binding on save.
    boolean pendingValue;

    public static <T> Option<T> createBuilder() {
        return new Option<>();
    }

    public Option<T> name(Component name) {
        this.name = name;
        return this;
    }

    public Option<T> description(OptionDescription description) {
        return this;
    }

    public Option<T> binding(Binding<T> binding) {
        this.binding = binding;
        return this;
    }

    public Option<T> controller(Function<Option<T>, BooleanControllerBuilder> controller) {
        return this;
    }

    public Option<T> build() {
        return this;
    }
}
