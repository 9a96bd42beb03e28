// Stands in for Minecraft's connection to the world's server.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    private final Object advancements = new Object();

    public Object getAdvancements() {
        return this.advancements;
    }
}
