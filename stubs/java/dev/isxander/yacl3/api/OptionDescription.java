// Stands in for YACL's option description; the text screen shows none.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public final class OptionDescription {
    public static OptionDescription of(Component... description) {
        return new OptionDescription();
    }
}
