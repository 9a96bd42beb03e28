// Stands in for Minecraft's client world, for its quit message.
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

public class ClientLevel {
    public static final Component DEFAULT_QUIT_MESSAGE = Component.literal("Quitting");
}
