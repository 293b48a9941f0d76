// Stand-in for Minecraft 1.21.1's entity.effect.StatusEffects: the vanilla effects the mods and
// their data name.
package net.minecraft;

/**
 * Only these fourteen effects exist here; others the game registers, such as haste or
 * instant_health, are missing.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", new class_1291(class_4081.field_18271, 0x33EBFF).method_5566(class_5134.field_23719, class_2960.method_60656("effect.speed"), 0.2, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5924 = register("regeneration", new class_1291(class_4081.field_18271, 0xCD5CAB));
    public static final class_6880<class_1291> field_5910 = register("strength", new class_1291(class_4081.field_18271, 0xFFC700).method_5566(class_5134.field_23721, class_2960.method_60656("effect.strength"), 3.0, class_1322.class_1323.field_6328));
    public static final class_6880<class_1291> field_5918 = register("fire_resistance", new class_1291(class_4081.field_18271, 0xFF9900));
    public static final class_6880<class_1291> field_5925 = register("night_vision", new class_1291(class_4081.field_18271, 0xC2FF66));
    public static final class_6880<class_1291> field_5923 = register("water_breathing", new class_1291(class_4081.field_18271, 0x98DAC0));
    public static final class_6880<class_1291> field_5905 = register("invisibility", new class_1291(class_4081.field_18271, 0xF6F6F6));
    public static final class_6880<class_1291> field_5913 = register("jump_boost", new class_1291(class_4081.field_18271, 0xFDFF84));
    public static final class_6880<class_1291> field_5907 = register("resistance", new class_1291(class_4081.field_18271, 0x9146F0));
    public static final class_6880<class_1291> field_5909 = register("slowness", new class_1291(class_4081.field_18272, 0x8BAFE0).method_5566(class_5134.field_23719, class_2960.method_60656("effect.slowness"), -0.15, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5911 = register("weakness", new class_1291(class_4081.field_18272, 0x484D48).method_5566(class_5134.field_23721, class_2960.method_60656("effect.weakness"), -4.0, class_1322.class_1323.field_6328));
    public static final class_6880<class_1291> field_5899 = register("poison", new class_1291(class_4081.field_18272, 0x87A363));
    public static final class_6880<class_1291> field_5920 = register("wither", new class_1291(class_4081.field_18272, 0x736156));
    public static final class_6880<class_1291> field_5921 = register("instant_damage", new InstantDamage(class_4081.field_18272, 0xA9656A));

    private class_1294() { }

    static void register() { }

    private static class_6880<class_1291> register(String id, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), effect);
    }

    /** Instant damage: 6 << amplifier damage at once, scaled by proximity. */
    private static final class InstantDamage extends class_1289 {
        InstantDamage(class_4081 category, int color) {
            super(category, color);
        }

        @Override
        public void method_5564(class_1297 source, class_1297 attacker, class_1309 target, int amplifier, double proximity) {
            // The game rounds to a whole number and heals undead targets instead; here every
            // target takes the exact product, so amplifier 0 at proximity 0.75 deals 4.5, where
            // the game deals 5.
            target.method_5643(new class_1282(source, attacker), (float) ((6 << amplifier) * proximity));
        }
    }
}
