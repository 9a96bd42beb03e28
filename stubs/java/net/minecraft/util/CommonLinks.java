// Stands in for Minecraft's list of web links.
package net.minecraft.util;

public class CommonLinks {
    public static final String SNAPSHOT_FEEDBACK = "https://feedback.minecraft.net";
    public static final String SNAPSHOT_BUGS_FEEDBACK = "https://bugs.mojang.com";
}
