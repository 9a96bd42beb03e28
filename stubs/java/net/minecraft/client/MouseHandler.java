// Stands in for Minecraft's mouse handler.
package net.minecraft.client;

public class MouseHandler {
    public boolean mouseGrabbed;

    public void grabMouse() {
        this.mouseGrabbed = true;
    }
}
