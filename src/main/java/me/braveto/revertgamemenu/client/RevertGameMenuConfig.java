/*
 * Keeps one shared set of three on/off settings and copies it to and from revertgamemenu.json in
 * the loader's config folder. load reads the file only if it exists and writes what it finds into
 * the shared instance. save writes the whole instance as indented JSON and creates the folder
 * first. Both print a message to standard error on failure instead of throwing, so the settings in
 * memory are still usable.
 */
package me.braveto.revertgamemenu.client;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The settings that the menus read and the settings screen edits.
 */
public class RevertGameMenuConfig {
    private static final RevertGameMenuConfig INSTANCE = new RevertGameMenuConfig();
    // Loading fills the shared instance, so settings missing from the file keep their defaults.
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting()
            .registerTypeAdapter(RevertGameMenuConfig.class, (InstanceCreator<RevertGameMenuConfig>) type -> INSTANCE)
            .create();

    public boolean enabled = true;
    public boolean confirmDisconnect = true;
    public boolean confirmExitMinecraft = true;

    public static RevertGameMenuConfig get() {
        return INSTANCE;
    }

    public static void load() {
        Path file = path();
        // A missing file is not an error: every setting keeps its default.
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // The returned object is INSTANCE itself, so nothing is lost by ignoring it.
                GSON.fromJson(reader, RevertGameMenuConfig.class);
            } catch (IOException | JsonParseException e) {
                // Gson sets fields as it reads them, so a file that breaks partway can leave
                // earlier settings changed and later ones at their defaults.
                System.err.println("Cannot read " + file + ": " + e);
            }
        }
    }

    public static void save() {
        Path file = path();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(INSTANCE));
        } catch (IOException e) {
            System.err.println("Cannot write " + file + ": " + e);
        }
    }

    private static Path path() {
        // Needs the loader instance to exist already, and the path is worked out again on each
        // call.
        return FabricLoader.getInstance().getConfigDir().resolve("revertgamemenu.json");
    }
}
