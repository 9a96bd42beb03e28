// Stands in for Fabric Loader's launcher: finds the mods, applies their mixins, calls entrypoints, runs the game.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        int gameDir = options.indexOf("--gameDir");
        ClassLoader parent = Launcher.class.getClassLoader();
        MixinBootstrap.init();
        // Every fabric.mod.json on the class path is a mod.
        List<FabricLoader.Mod> mods = new ArrayList<>();
        for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
                // Unlike Fabric Loader, this checks no ids, versions or dependencies and reads
                // nothing from a mods folder. Each entrypoint and mixin entry must be a plain
                // string, not an object.
                FabricLoader.Mod mod = new Gson().fromJson(reader, FabricLoader.Mod.class);
                mods.add(mod);
                mod.mixins().forEach(Mixins::addConfiguration);
            }
        }
        // Without the side the client mixins are skipped; without the phase nothing is applied.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        ClassLoader gameClassLoader = new GameClassLoader(parent, LoaderMixinService.transformerFactory.createTransformer(),
                options.contains("--noModMenu"));
        FabricLoader loader = new FabricLoader(Path.of(gameDir < 0 ? "." : args[gameDir + 1]), mods, gameClassLoader);
        loader.getEntrypoints("main", ModInitializer.class).forEach(entrypoint -> entrypoint.instance().onInitialize());
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(entrypoint -> entrypoint.instance().onInitializeClient());
        Class.forName("net.minecraft.client.main.Main", true, gameClassLoader).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
