/*
 * Client entry point that loads the shared settings once, when the client initializes.
 */
package me.braveto.revertgamemenu.client;

import net.fabricmc.api.ClientModInitializer;

public class RevertgamemenuClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        RevertGameMenuConfig.load();
    }
}
