// Stand-in for Minecraft 1.21.1's sound.BlockSoundGroup.
package net.minecraft;

/**
 * Unlike Minecraft's sound groups, these carry no sounds, volume or pitch.
 */
public final class class_2498 {
    public static final class_2498 field_11544 = new class_2498();
    public static final class_2498 field_11535 = new class_2498();
    public static final class_2498 field_28692 = new class_2498();
}
