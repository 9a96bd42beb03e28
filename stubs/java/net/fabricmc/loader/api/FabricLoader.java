// Stands in for Fabric Loader's API.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
    private static FabricLoader instance;

    private final Path gameDir;
    private final List<Mod> mods;
    private final ClassLoader classLoader;

    public FabricLoader(Path gameDir, List<Mod> mods, ClassLoader classLoader) {
        this.gameDir = gameDir;
        this.mods = mods;
        this.classLoader = classLoader;
        instance = this;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getConfigDir() {
        // Only resolves the path, whereas Fabric Loader's own version also creates the folder.
        return this.gameDir.resolve("config");
    }

    // Entrypoints are created when asked for, so an optional API's classes load only when used.
    public <T> List<Entrypoint<T>> getEntrypoints(String key, Class<T> type) {
        List<Entrypoint<T>> entrypoints = new ArrayList<>();
        for (Mod mod : this.mods) {
            for (String className : mod.entrypoints().getOrDefault(key, List.of())) {
                try {
                    // A new instance is made on every call, whereas Fabric Loader reuses one per
                    // entrypoint. Failures here become IllegalStateException rather than
                    // EntrypointException.
                    Object entrypoint = Class.forName(className, true, this.classLoader).getConstructor().newInstance();
                    entrypoints.add(new Entrypoint<>(mod.name(), type.cast(entrypoint)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(className, e);
                }
            }
        }
        return entrypoints;
    }

    // The parts of a fabric.mod.json that this loader reads.
    public record Mod(String name, Map<String, List<String>> entrypoints, List<String> mixins) {
    }

    public record Entrypoint<T>(String modName, T instance) {
    }
}
