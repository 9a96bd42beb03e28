// Stands in for Minecraft's player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;

/**
 * getStats gives a bare Object here, not Minecraft's stats counter.
 */
public class LocalPlayer {
    public final ClientPacketListener connection = new ClientPacketListener();
    private final Object stats = new Object();

    public Object getStats() {
        return this.stats;
    }
}
