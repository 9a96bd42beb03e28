// Stands in for Minecraft's window: a hidden GLFW window on the null platform, needing no display.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public final class Window {
    private final long handle;
    private final int width;
    private final int height;

    public Window(int width, int height) {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        this.handle = GLFW.glfwCreateWindow(width, height, "Minecraft", 0, 0);
        this.width = width;
        this.height = height;
    }

    public long handle() {
        return this.handle;
    }

    // The GUI is drawn at scale 2.
    public int getGuiScaledWidth() {
        return this.width / 2;
    }

    public int getGuiScaledHeight() {
        return this.height / 2;
    }
}
