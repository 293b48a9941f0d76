/*
 * Creates the mod's sound events under the prilevex namespace and registers them, keeping each one
 * as a constant that other code can play. The static fields call registerSoundEvent in declaration
 * order while the class initialises, so registration happens the first time anything touches
 * ModSounds. registerSounds() itself only logs a message, and calling it at startup is what forces
 * that initialisation.
 */
package net.prilevex.sound;

import net.prilevex.PrileVex;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    public static final class_3414 NIRNROOT_AMBIENT_SOUND_1 = registerSoundEvent("nirnroot_ambient_sound_1");

    public static final class_3414 COATING_USE = registerSoundEvent("coating_use");
    public static final class_3414 SOUL_RECHARGE = registerSoundEvent("soul_recharge");
    public static final class_3414 STANDING_STONE_BLESSING = registerSoundEvent("standing_stone_blessing");
    public static final class_3414 LOCKPICK_ENTER = registerSoundEvent("lockpick_enter");
    public static final class_3414 LOCKPICK_MOVEMENT = registerSoundEvent("lockpick_movement");
    public static final class_3414 LOCKPICK_TENSION = registerSoundEvent("lockpick_tension");
    public static final class_3414 LOCKPICK_BREAK = registerSoundEvent("lockpick_break");
    public static final class_3414 LOCKPICK_UNLOCK = registerSoundEvent("lockpick_unlock");
    public static final class_3414 LOCKPICK_CYLINDER_SQUEAK = registerSoundEvent("lockpick_cylinder_squeak");
    public static final class_3414 LOCKPICK_CYLINDER_TURN = registerSoundEvent("lockpick_cylinder_turn");
    public static final class_3414 LOCKPICK_CYLINDER_STOP = registerSoundEvent("lockpick_cylinder_stop");

    /**
     * These crumble, spooky and wind events match the prilevex:ambient_* ids listed in the default
     * structure ambience config's sound groups.
     */
    public static final class_3414 AMBIENT_CRUMBLE_1 = registerSoundEvent("ambient_crumble_1");
    public static final class_3414 AMBIENT_CRUMBLE_2 = registerSoundEvent("ambient_crumble_2");
    public static final class_3414 AMBIENT_CRUMBLE_3 = registerSoundEvent("ambient_crumble_3");
    public static final class_3414 AMBIENT_CRUMBLE_4 = registerSoundEvent("ambient_crumble_4");
    public static final class_3414 AMBIENT_SPOOKY_1 = registerSoundEvent("ambient_spooky_1");
    public static final class_3414 AMBIENT_SPOOKY_2 = registerSoundEvent("ambient_spooky_2");
    public static final class_3414 AMBIENT_SPOOKY_3 = registerSoundEvent("ambient_spooky_3");
    public static final class_3414 AMBIENT_WIND_1 = registerSoundEvent("ambient_wind_1");
    public static final class_3414 AMBIENT_WIND_2 = registerSoundEvent("ambient_wind_2");
    public static final class_3414 AMBIENT_WIND_3 = registerSoundEvent("ambient_wind_3");

    /**
     * Builds the id prilevex:<name>, for example prilevex:coating_use, makes a sound event from
     * that id and registers it in class_7923.field_41172 under the same id, then returns the
     * registered value.
     */
    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = class_2960.method_60655("prilevex", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Has no work of its own beyond logging; the call matters because it loads the class, which
     * runs every field initialiser above.
     */
    public static void registerSounds() {
        PrileVex.LOGGER.info("[Mebahel's Elder Scrolls Core] Registering sounds.");
    }
}
