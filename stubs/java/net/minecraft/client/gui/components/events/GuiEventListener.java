// Stands in for Minecraft's input listener type, the screen's children.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
