// Stands in for Minecraft's friends icon button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class FriendsButton extends Button {
    FriendsButton(int size, OnPress onPress) {
        super(size, size, Component.literal("Friends"), onPress);
    }
}
