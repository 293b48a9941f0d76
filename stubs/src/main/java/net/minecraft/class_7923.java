// Stand-in for Minecraft 1.21.1's registry.Registries: the static registries.
package net.minecraft;

/**
 * Only twelve of the game's static registries are declared in this stub.
 */
public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_5321.ofRegistry("block"), "air");
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_5321.ofRegistry("item"), "air");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_5321.ofRegistry("entity_type"), "pig");
    public static final class_2378<class_1842> field_41179 = new class_2378<>(class_5321.ofRegistry("potion"));
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_5321.ofRegistry("mob_effect"));
    public static final class_2378<class_3414> field_41172 = new class_2378<>(class_5321.ofRegistry("sound_event"));
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>(class_5321.ofRegistry("particle_type"));
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_5321.ofRegistry("block_entity_type"));
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_5321.ofRegistry("menu"));
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(class_5321.ofRegistry("recipe_serializer"));
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_5321.ofRegistry("creative_mode_tab"));
    public static final class_2378<class_1320> field_41190 = new class_2378<>(class_5321.ofRegistry("attribute"));

    private class_7923() { }
}
