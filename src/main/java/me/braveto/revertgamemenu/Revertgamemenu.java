/*
 * Common-side mod entry point whose initializer is empty, so nothing is registered here.
 */
package me.braveto.revertgamemenu;

import net.fabricmc.api.ModInitializer;

public class Revertgamemenu implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
