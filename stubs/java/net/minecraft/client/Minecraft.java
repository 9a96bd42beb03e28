// Stands in for Minecraft's client: window, screen, player, running state.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class Minecraft {
    public final Gui gui = new Gui(this);
    public final MouseHandler mouseHandler = new MouseHandler();
    public final Object options = new Object();
    public final Font font = new Font();
    public LocalPlayer player = new LocalPlayer();
    private final Window window;
    private boolean localServer;
    private boolean running = true;

    public Minecraft(Window window, boolean localServer) {
        this.window = window;
        this.localServer = localServer;
        this.mouseHandler.grabMouse();
    }

    public Window getWindow() {
        return this.window;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void stop() {
        this.running = false;
    }

    public boolean isLocalServer() {
        return this.localServer;
    }

    public boolean hasSingleplayerServer() {
        return this.localServer;
    }

    /**
     * The reason is never shown and no screen follows, whereas Minecraft opens another screen
     * after leaving a world.
     */
    public void disconnectFromWorld(Component reason) {
        this.player = null;
        this.localServer = false;
        this.gui.setScreen(null);
    }
}
