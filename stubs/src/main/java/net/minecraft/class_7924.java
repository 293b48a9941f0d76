// Stand-in for Minecraft 1.21.1's registry.RegistryKeys.
package net.minecraft;

/**
 * Only six of the game's registry keys are declared in this stub.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.ofRegistry("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.ofRegistry("enchantment");
    public static final class_5321<class_2378<class_52>> field_50079 = class_5321.ofRegistry("loot_table");
    public static final class_5321<class_2378<class_3195>> field_41246 = class_5321.ofRegistry("worldgen/structure");
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.ofRegistry("creative_mode_tab");

    private class_7924() { }
}
