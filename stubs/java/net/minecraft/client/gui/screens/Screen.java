// Stands in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * Keeps one widget list and derives children by leaving out labels, unlike Minecraft, which
 * records children in addRenderableWidget, so here a non-label added through addRenderableOnly
 * still takes input.
 */
public abstract class Screen {
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final Component title;
    private final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    // Called each time the screen is shown; the widgets are laid out anew.
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        this.clearWidgets();
        this.init();
    }

    protected void init() {
    }

    public Component getTitle() {
        return this.title;
    }

    public List<AbstractWidget> renderables() {
        return this.renderables;
    }

    // Every widget but a label takes input.
    public List<? extends GuiEventListener> children() {
        return this.renderables.stream().filter(widget -> !(widget instanceof StringWidget)).toList();
    }

    protected void clearWidgets() {
        this.renderables.clear();
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        this.renderables.add(widget);
        return widget;
    }

    protected void addRenderableOnly(AbstractWidget widget) {
        this.renderables.add(widget);
    }

    protected void removeWidget(GuiEventListener widget) {
        this.renderables.remove(widget);
    }
}
