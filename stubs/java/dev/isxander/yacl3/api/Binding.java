// Stands in for YACL's binding.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Supplier;

public record Binding<T>(Supplier<T> getter, Consumer<T> setter) {
    public static <T> Binding<T> generic(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        // YACL keeps defaultValue, but this stub drops it.
        return new Binding<>(getter, setter);
    }
}
