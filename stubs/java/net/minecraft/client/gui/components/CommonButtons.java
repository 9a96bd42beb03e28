// Stands in for Minecraft's shared button makers.
package net.minecraft.client.gui.components;

public class CommonButtons {
    public static FriendsButton friends(int size, Button.OnPress onPress, boolean iconOnly) {
        return new FriendsButton(size, onPress);
    }
}
