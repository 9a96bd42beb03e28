// Stands in for Minecraft's online options check; the friends list is on here.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class OnlineOptionsScreen {
    public static void confirmFriendsListEnabled(Minecraft minecraft, Runnable onEnabled, Screen lastScreen) {
        onEnabled.run();
    }
}
