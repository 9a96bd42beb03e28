// Stands in for Minecraft's text component: literal text, or a translation key shown as is (no language file).
package net.minecraft.network.chat;

public record Component(String text) {
    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return this.text;
    }
}
