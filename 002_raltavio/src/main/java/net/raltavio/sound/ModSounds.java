/*
 * Holds the mod's sound objects, each created while the class initializes by registerSoundEvent.
 * registerSoundEvent builds an id in the raltavio namespace from a short name, wraps
 * it with class_3414.method_47908 and passes both to class_2378.method_10230. Fields register in
 * declaration order, one per line, so adding a sound means adding a field with a new name string.
 * registerSounds only logs; calling it is what makes the class initialize and run every
 * registration.
 */
package net.raltavio.sound;

import net.raltavio.RaltaVio;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    /**
     * Here the field name and the id differ: SWING is registered as raltavio:swing1.
     */
    public static class_3414 SWING = registerSoundEvent("swing1");
    public static class_3414 MUMMY_SPAWN = registerSoundEvent("mummy_spawn");

    /**
     * These ids are the lowercase field names, so DRAUGR_HURT_3 is draugr_hurt_3.
     */
    public static class_3414 DRAUGR_AMBIENT_1 = registerSoundEvent("draugr_ambient_1");
    public static class_3414 DRAUGR_AMBIENT_2 = registerSoundEvent("draugr_ambient_2");
    public static class_3414 DRAUGR_AMBIENT_3 = registerSoundEvent("draugr_ambient_3");
    public static class_3414 DRAUGR_AMBIENT_4 = registerSoundEvent("draugr_ambient_4");
    public static class_3414 DRAUGR_AMBIENT_5 = registerSoundEvent("draugr_ambient_5");
    public static class_3414 DRAUGR_TAUNT_1 = registerSoundEvent("draugr_taunt_1");
    public static class_3414 DRAUGR_TAUNT_2 = registerSoundEvent("draugr_taunt_2");
    public static class_3414 DRAUGR_DEATH_1 = registerSoundEvent("draugr_death_1");
    public static class_3414 DRAUGR_HURT_1 = registerSoundEvent("draugr_hurt_1");
    public static class_3414 DRAUGR_HURT_2 = registerSoundEvent("draugr_hurt_2");
    public static class_3414 DRAUGR_HURT_3 = registerSoundEvent("draugr_hurt_3");
    public static class_3414 DRAUGR_HURT_4 = registerSoundEvent("draugr_hurt_4");
    public static class_3414 DRAUGR_WALK_1 = registerSoundEvent("draugr_walk_1");
    public static class_3414 DRAUGR_FROST_SPELL = registerSoundEvent("draugr_frost_spell");
    public static class_3414 DRAUGR_ICE_SPIKE = registerSoundEvent("draugr_ice_spike");
    /**
     * WINNING_RAID_1, STARTING_RAID_1 and FROST_SPIKE_BREAK also use their lowercase names as ids.
     */
    public static class_3414 WINNING_RAID_1 = registerSoundEvent("winning_raid_1");
    public static class_3414 STARTING_RAID_1 = registerSoundEvent("starting_raid_1");
    public static class_3414 FROST_SPIKE_BREAK = registerSoundEvent("frost_spike_break");

    /**
     * FROST_SPELL_3 is the sound that FrostLoopSoundInstance plays for its loop.
     */
    public static class_3414 FROST_SPELL_3 = registerSoundEvent("frost_spell_3");
    public static class_3414 FROST_CHARGE = registerSoundEvent("frost_charge");

    /**
     * The WEAPON_ prefix is not part of these ids: WEAPON_SWORD_BLOCK registers as sword_block.
     */
    public static class_3414 WEAPON_CRACKED_GROUND = registerSoundEvent("cracked_ground");
    public static class_3414 WEAPON_GROUND_IMPACT = registerSoundEvent("ground_impact");
    public static class_3414 WEAPON_SWORD_IMPACT = registerSoundEvent("sword_impact");
    public static class_3414 WEAPON_SWORD_SLASH = registerSoundEvent("sword_slash");
    public static class_3414 WEAPON_SWORD_SLASH_RING = registerSoundEvent("sword_slash_ring");
    public static class_3414 WEAPON_SWORD_BLOCK = registerSoundEvent("sword_block");


    /**
     * These ids again match the field names in lowercase.
     */
    public static class_3414 FLAME_ATRONACH_ATTACK_1 = registerSoundEvent("flame_atronach_attack_1");
    public static class_3414 FLAME_ATRONACH_INJURED_1 = registerSoundEvent("flame_atronach_injured_1");
    public static class_3414 FLAME_ATRONACH_INJURED_2 = registerSoundEvent("flame_atronach_injured_2");
    public static class_3414 FLAME_ATRONACH_IDLE_1 = registerSoundEvent("flame_atronach_idle_1");
    public static class_3414 FLAME_ATRONACH_DEATH_1 = registerSoundEvent("flame_atronach_death_1");
    public static class_3414 FLAME_ATRONACH_WALK_1 = registerSoundEvent("flame_atronach_walk_1");

    public static class_3414 FLAME_ATRONACH_SUMMON = registerSoundEvent("flame_atronach_summon");
    public static class_3414 FLAME_ATRONACH_SUMMON_CHARGE = registerSoundEvent("flame_atronach_summon_charge");
    public static class_3414 FLAME_ATRONACH_SUMMON_CHARGED = registerSoundEvent("flame_atronach_summon_charged");
    public static class_3414 FIREBOLT_FIRE = registerSoundEvent("firebolt_fire");
    public static class_3414 FIREBOLT_IMPACT = registerSoundEvent("firebolt_impact");
    /**
     * RUIN_PUZZLE_CLAW registers with the longer id ruin_puzzle_claw_turn.
     */
    public static class_3414 RUIN_PUZZLE_CLAW = registerSoundEvent("ruin_puzzle_claw_turn");


    /**
     * The hurt ids are numbered 2 and 3 with no 1, while the ambient and death ids run 1 and 2.
     */
    public static class_3414 SKELETON_WARRIOR_AMBIENT_1 = registerSoundEvent("skeleton_warrior_ambient_1");
    public static class_3414 SKELETON_WARRIOR_AMBIENT_2 = registerSoundEvent("skeleton_warrior_ambient_2");
    public static class_3414 SKELETON_WARRIOR_DEATH_1 = registerSoundEvent("skeleton_warrior_death_1");
    public static class_3414 SKELETON_WARRIOR_DEATH_2 = registerSoundEvent("skeleton_warrior_death_2");
    public static class_3414 SKELETON_WARRIOR_HURT_2 = registerSoundEvent("skeleton_warrior_hurt_2");
    public static class_3414 SKELETON_WARRIOR_HURT_3 = registerSoundEvent("skeleton_warrior_hurt_3");
    public static class_3414 SKELETON_WARRIOR_WALK_1 = registerSoundEvent("skeleton_warrior_walk_1");


    /**
     * Each field stores the result of method_10230. For example, "frost_charge" becomes the id
     * raltavio:frost_charge.
     */
    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = class_2960.method_60655("raltavio", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * As the first static call, this one initializes the class, so every field initializer above
     * runs before the log line; the log line itself registers nothing.
     */
    public static void registerSounds() {
        RaltaVio.LOGGER.info("[Mebahel's Creatures - Draugr] Registering sounds formebahelcreaturesdraugr.");
    }
}
