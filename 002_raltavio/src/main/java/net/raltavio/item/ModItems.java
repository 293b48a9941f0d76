/*
 * Registers the mod's items under the raltavio namespace, each as a static field created when the
 * class loads; register() only makes the class load.
 */
package net.raltavio.item;

import net.raltavio.block.ModBlocks;
import net.raltavio.item.staff.FlameAtronachSummoningStaff;
import net.raltavio.item.staff.FrostBiteStaff;
import net.raltavio.item.staff.IceSpikeStaff;
import net.minecraft.class_1747;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Fields are created and registered top to bottom when the class first loads, and the last three
 * read fields of ModBlocks, so loading this class also loads ModBlocks.
 */
public final class ModItems {
    /**
     * The three class_1753 items share one constructor call and differ only in the value passed to
     * method_7895: 384, 768 and 1024.
     */
    public static final class_1792 ANCIENT_NORD_BOW = register("ancient_nord_bow", new class_1753(new class_1792.class_1793().method_7895(384)));
    public static final class_1792 EBONY_BOW = register("ebony_bow", new class_1753(new class_1792.class_1793().method_7895(768)));
    public static final class_1792 STALHRIM_BOW = register("stalhrim_bow", new class_1753(new class_1792.class_1793().method_7895(1024)));
    /**
     * The same class_1834.field_8930 goes both to the constructor and to method_57394 with 3 and
     * -2.4F, so the attribute values passed to method_57348 are derived from that material.
     */
    public static final class_1792 EBONY_GREATSWORD = register("ebony_greatsword", new class_1829(class_1834.field_8930, new class_1792.class_1793().method_7895(1800).method_57348(class_1829.method_57394(class_1834.field_8930, 3, -2.4F))));
    /**
     * All three staves get the same settings, method_7889(1), and each extends ChargedStaff, so
     * they differ here only in their class.
     */
    public static final class_1792 ICE_SPIKE_STAFF = register("ice_spike_staff", new IceSpikeStaff(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 FLAME_ATRONACH_SUMMONING_STAFF = register("flame_atronach_summoning_staff", new FlameAtronachSummoningStaff(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 FROST_BITE_STAFF = register("frost_bite_staff", new FrostBiteStaff(new class_1792.class_1793().method_7889(1)));

    /**
     * Each class_1747 wraps the ModBlocks field of the same path and reads that field during this
     * class's initialisation.
     */
    public static final class_1792 FROST_TRAP = register("frost_trap", new class_1747(ModBlocks.FROST_TRAP, new class_1792.class_1793()));
    public static final class_1792 PLAYER_FROST_TRAP = register("player_frost_trap", new class_1747(ModBlocks.PLAYER_FROST_TRAP, new class_1792.class_1793()));
    public static final class_1792 DRAUGR_ALTAR = register("draugr_altar", new class_1747(ModBlocks.DRAUGR_ALTAR, new class_1792.class_1793()));

    /**
     * Private, so the class is only used through its static fields and methods.
     */
    private ModItems() {
    }

    public static void register() {
    }

    /**
     * Every id uses the fixed namespace raltavio, so each path passed in here must differ from the
     * others; the item handed back by method_10230 is what the field keeps.
     */
    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("raltavio", path), item);
    }
}
