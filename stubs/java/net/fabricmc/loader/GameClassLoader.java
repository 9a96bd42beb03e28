// Stands in for Fabric Loader's class loader: child-first, each class through Mixin.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

class GameClassLoader extends ClassLoader {
    // The JDK, the loader and the libraries it shares with the game load in the parent.
    private static final String[] PARENT_PACKAGES = {"java", "jdk.", "sun.", "com.sun.", "org.", "com.google.", "net.fabricmc."};

    private final IMixinTransformer transformer;
    /**
     * Set by the launcher from --noModMenu. Fabric Loader's class loader has no such switch.
     */
    private final boolean withoutModMenu;

    GameClassLoader(ClassLoader parent, IMixinTransformer transformer, boolean withoutModMenu) {
        super(parent);
        this.transformer = transformer;
        this.withoutModMenu = withoutModMenu;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // As if Mod Menu were not installed.
        if (this.withoutModMenu && name.startsWith("com.terraformersmc.modmenu.")) {
            throw new ClassNotFoundException(name);
        }
        synchronized (this.getClassLoadingLock(name)) {
            Class<?> loaded = this.findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            for (String prefix : PARENT_PACKAGES) {
                if (name.startsWith(prefix)) {
                    return super.loadClass(name, resolve);
                }
            }
            try (InputStream in = this.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    return super.loadClass(name, resolve);
                }
                byte[] bytes = this.transformer.transformClassBytes(name, name, in.readAllBytes());
                return this.defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
