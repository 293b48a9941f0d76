// Stand-in for Minecraft 1.21.1's item.Items: the vanilla items the mods and their data name.
// Where the mappings do not record a field's id, a distinct vanilla id was picked.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    /**
     * Unlike the game, the potion items carry no default potion contents component, and the splash
     * and lingering kinds are plain potion items, not their own subclasses.
     */
    public static final class_1792 field_8574 = register("potion", new class_1812(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8436 = register("splash_potion", new class_1812(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8150 = register("lingering_potion", new class_1812(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    /**
     * Redstone, the amethyst block and crying obsidian are plain items here, while the game makes
     * them block items.
     */
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8601 = register("glowstone_dust", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27064 = register("amethyst_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22421 = register("crying_obsidian", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_37523 = register("echo_shard", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8070 = register("ghast_tear", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8434 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8696 = register("diamond", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8279 = register("apple", new class_1792(new class_1792.class_1793().method_19265(new class_4174(4, 2.4F, false, 1.6F, Optional.empty(), List.of()))));
    public static final class_1792 field_8229 = register("bread", new class_1792(new class_1792.class_1793().method_19265(new class_4174(5, 6.0F, false, 1.6F, Optional.empty(), List.of()))));
    public static final class_1792 field_8423 = register("cookie", new class_1792(new class_1792.class_1793().method_19265(new class_4174(2, 0.4F, false, 1.6F, Optional.empty(), List.of()))));
    public static final class_1792 field_8371 = register("iron_sword", new class_1829(class_1834.field_8923, new class_1792.class_1793().method_57348(class_1829.method_57394(class_1834.field_8923, 3, -2.4F))));
    /**
     * The game's iron axe is an axe item whose modifiers also set attack speed; here it is a plain
     * tool with only the damage modifier.
     */
    public static final class_1792 field_8475 = register("iron_axe", new class_1831(class_1834.field_8923, new class_1792.class_1793().method_57348(weapon(8.0))));
    public static final class_1792 field_8102 = register("bow", new class_1753(new class_1792.class_1793().method_7895(384)));
    public static final class_1792 field_8399 = register("crossbow", new class_1764(new class_1792.class_1793().method_7895(465)));
    public static final class_1792 field_8547 = register("trident", new class_1835(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 field_8183 = register("blaze_powder", new class_1792(new class_1792.class_1793()));

    private class_1802() { }

    static void register() { }

    private static class_9285 weapon(double damage) {
        return new class_9285(List.of(new class_9285.class_9287(class_5134.field_23721,
                new class_1322(class_2960.method_60656("base_attack_damage"), damage, class_1322.class_1323.field_6328), class_1304.field_6173)));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
