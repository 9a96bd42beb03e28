// Stands in for Minecraft's shared texts.
package net.minecraft.network.chat;

public class CommonComponents {
    public static Component disconnectButtonLabel(boolean localServer) {
        return Component.translatable(localServer ? "menu.returnToMenu" : "menu.disconnect");
    }
}
