/*
 * Resolves the mod's potions into static constants after a shared alchemy config has registered
 * them, and passes recipe registration on to that same config. Class initialization runs in
 * declaration order: CONFIG loads first, the static block registers the potions, and only then do
 * the field initializers look each one up by its prilevex id. Since any first static access
 * initializes the class, potions are registered before register() reaches registerRecipes.
 */
package net.prilevex.potion;

import net.prilevex.alchemy.AlchemyConfig;
import net.minecraft.class_1842;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModPotions {
    /**
     * Created once during class initialization; config() hands this same instance to other code.
     */
    private static final AlchemyConfig CONFIG = AlchemyConfig.load();

    // The config registers every potion; the fields below only look them up afterwards.
    static {
        CONFIG.registerPotions();
    }

    /**
     * Each lookup needs its id registered already, which is why these fields follow the static
     * block; placing them above it would run the lookups before registration.
     */
    public static final class_1842 CRIMSON_NIRNROOT = potion("crimson_nirnroot");
    public static final class_1842 LONG_CRIMSON_NIRNROOT = potion("long_crimson_nirnroot");
    public static final class_1842 STRONG_CRIMSON_NIRNROOT = potion("strong_crimson_nirnroot");

    public static final class_1842 NIRNROOT = potion("nirnroot");
    public static final class_1842 LONG_NIRNROOT = potion("long_nirnroot");
    public static final class_1842 STRONG_NIRNROOT = potion("strong_nirnroot");

    public static final class_1842 COMBINED_NIRNROOT = potion("combined_nirnroot");
    public static final class_1842 LONG_COMBINED_NIRNROOT = potion("long_combined_nirnroot");
    public static final class_1842 STRONG_COMBINED_NIRNROOT = potion("strong_combined_nirnroot");

    public static final class_1842 DWARVEN_OIL = potion("dwarven_oil");
    public static final class_1842 LONG_DWARVEN_OIL = potion("long_dwarven_oil");
    public static final class_1842 STRONG_DWARVEN_OIL = potion("strong_dwarven_oil");

    public static final class_1842 ECTOPLASM = potion("ectoplasm");
    public static final class_1842 LONG_ECTOPLASM = potion("long_ectoplasm");
    public static final class_1842 STRONG_ECTOPLASM = potion("strong_ectoplasm");

    public static final class_1842 GLOWING_MUSHROOM = potion("glowing_mushroom");
    public static final class_1842 LONG_GLOWING_MUSHROOM = potion("long_glowing_mushroom");
    public static final class_1842 STRONG_GLOWING_MUSHROOM = potion("strong_glowing_mushroom");

    public static final class_1842 FIRE_SALT = potion("fire_salt");
    public static final class_1842 LONG_FIRE_SALT = potion("long_fire_salt");
    public static final class_1842 STRONG_FIRE_SALT = potion("strong_fire_salt");

    public static final class_1842 HANGING_MOSS = potion("hanging_moss");
    public static final class_1842 LONG_HANGING_MOSS = potion("long_hanging_moss");
    public static final class_1842 STRONG_HANGING_MOSS = potion("strong_hanging_moss");

    public static final class_1842 ANTIDOTE = potion("antidote");

    public static final class_1842 DEATHBELL = potion("deathbell");
    public static final class_1842 LONG_DEATHBELL = potion("long_deathbell");
    public static final class_1842 STRONG_DEATHBELL = potion("strong_deathbell");

    private ModPotions() {
    }

    /**
     * Registers no potions itself; entering this method initializes the class, which has already
     * registered them.
     */
    public static void register() {
        CONFIG.registerRecipes();
    }

    public static AlchemyConfig config() {
        return CONFIG;
    }

    /**
     * Reads the potion's registry id and compares its namespace with prilevex, so it holds for
     * every constant above and for any other potion registered under that namespace.
     */
    public static boolean hasModPotionGlint(class_1842 potion) {
        return class_7923.field_41179.method_10221(potion).method_12836().equals("prilevex");
    }

    /**
     * Prefixes the path with prilevex:, e.g. potion("long_ectoplasm") looks up
     * prilevex:long_ectoplasm.
     */
    private static class_1842 potion(String path) {
        return class_7923.field_41179.method_10223(class_2960.method_60654("prilevex:" + path));
    }
}
