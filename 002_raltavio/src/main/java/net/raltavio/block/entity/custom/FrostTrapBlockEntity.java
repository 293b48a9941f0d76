/*
 * The frost trap's block entity. While its crystal shows, each server tick it picks the nearest
 * target within 8 blocks (a survival player for the dungeon trap, a hostile mob for a player's own
 * trap) and every 20 ticks casts frost at it: slowness and snowflakes; a player's own trap uses one
 * soul of its gem per cast. Players near it are told when the casting starts and stops, so their
 * clients can loop the frost sound.
 */
package net.raltavio.block.entity.custom;

import java.util.Comparator;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.prilevex.item.SoulGemItem;
import net.raltavio.block.ModBlockEntities;
import net.raltavio.block.block.custom.base.AbstractSpellCasterTrapBlock;
import net.raltavio.block.entity.custom.base.AbstractSpellCasterTrapBlockEntity;
import net.raltavio.network.FrostTrapStartSoundPayload;
import net.raltavio.network.FrostTrapStopSoundPayload;
import net.raltavio.particle.ModParticles;
import net.raltavio.sound.ModSounds;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_8710;

public class FrostTrapBlockEntity extends AbstractSpellCasterTrapBlockEntity {
    /**
     * Targets are gathered from a box reaching 8 blocks past the trap on each side. isTarget then
     * trims that box to a sphere: the squared distance to the block's centre must be at most 64.
     */
    private static final double RANGE = 8.0;
    /**
     * Players within 32 blocks of the centre (squared, 1024) get the start and stop payloads.
     */
    private static final double LISTENER_RANGE = 32.0;
    private static final int CAST_INTERVAL_TICKS = 20;
    /**
     * Slowness lasts 60 ticks, three seconds at 20 ticks a second, at amplifier 1, which is level
     * II.
     */
    private static final int SLOWNESS_TICKS = 60;

    /**
     * The casting state last told to listeners; setCasting sends a payload only when this flips.
     */
    private boolean casting;
    /**
     * Counts down once per tick while casting. A cast happens when it reaches 0 or below, and it
     * is then reset to CAST_INTERVAL_TICKS.
     */
    private int castCooldown;

    public FrostTrapBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.FROST_TRAP, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, FrostTrapBlockEntity trap) {
        // Runs only on the server, where FrostTrapBlock hands out the ticker, so the cast to a
        // server world holds. Trace: a target appears, setCasting(true) zeroes the cooldown, the
        // decrement takes it to -1 and the first cast happens at once; the next one comes 20 ticks
        // later.
        class_1309 target = showsCrystal(state) ? trap.findTarget((class_3218) world) : null;
        if (target == null) {
            // With no crystal or no target, casting stops, and listeners are told once to stop the
            // sound.
            trap.setCasting(false);
            return;
        }
        trap.setCasting(true);
        if (--trap.castCooldown <= 0) {
            trap.castCooldown = CAST_INTERVAL_TICKS;
            trap.cast(target);
        }
    }

    /** The crystal shows while active, and for a player's own trap only with a gem that holds souls. */
    private static boolean showsCrystal(class_2680 state) {
        if (!state.method_11654(AbstractSpellCasterTrapBlock.ACTIVE)) return false;
        // A dungeon trap needs only ACTIVE, which breakCrystal clears.
        if (!state.method_11654(AbstractSpellCasterTrapBlock.PLAYER_OWNED)) return true;
        // GEM_TYPE 0 means no soul gem is in the slot.
        return state.method_11654(AbstractSpellCasterTrapBlock.GEM_TYPE) != 0 && !state.method_11654(AbstractSpellCasterTrapBlock.GEM_DEPLETED);
    }

    private class_1309 findTarget(class_3218 world) {
        class_238 area = new class_238(field_11867).method_1014(RANGE);
        // Of all matching entities, the one with the least squared distance to the block centre
        // wins; if there are none, the result is null.
        return world.method_8390(class_1309.class, area, this::isTarget).stream()
                .min(Comparator.comparingDouble(entity -> entity.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5)))
                .orElse(null);
    }

    private boolean isTarget(class_1309 entity) {
        if (entity.method_29504() || entity.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) > RANGE * RANGE) {
            return false;
        }
        // Traps with the gem inventory, the player's own, hit hostile mobs. Dungeon traps hit
        // players who are not in creative mode.
        return hasTrapInventory() ? entity instanceof class_1588 : entity instanceof class_1657 player && !player.method_31549().field_7477;
    }

    private void cast(class_1309 target) {
        target.method_6092(new class_1293(class_1294.field_5909, SLOWNESS_TICKS, 1));
        ((class_3218) field_11863).method_14199(ModParticles.SNOWFLAKE_PARTICLE, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 8, 0.3, 0.5, 0.3, 0.01);
        // The sound plays at the trap, not at the target.
        field_11863.method_8396(null, field_11867, ModSounds.DRAUGR_FROST_SPELL, class_3419.field_15245, 1.0F, 1.0F);
        // Only a player's own trap pays for casts; a dungeon trap casts for free.
        if (hasTrapInventory()) {
            class_1799 gem = method_5438(0);
            if (gem.method_7909() instanceof SoulGemItem soulGem) {
                // One soul is spent per cast. The block entity is then marked dirty and the block
                // state refreshed. When the last soul goes, GEM_DEPLETED turns true, showsCrystal
                // fails on the next tick and casting stops.
                soulGem.removeSouls(gem, 1);
                method_5431();
                updateGemState();
            }
        }
    }

    @Override
    public void onUseServer(class_1657 player) {
        // A use casts once at the using player whenever the crystal shows, outside the cooldown
        // and target rules; on a player's own trap this also costs a soul.
        if (showsCrystal(method_11010())) {
            cast(player);
        }
    }

    private void setCasting(boolean casting) {
        // This early return is what limits payloads to changes; without it every tick would send
        // one to every nearby player.
        if (this.casting == casting) return;
        this.casting = casting;
        // Zeroing the cooldown on each change makes the first tick of a new casting cast at once.
        castCooldown = 0;
        tellListeners(casting ? new FrostTrapStartSoundPayload(field_11867) : new FrostTrapStopSoundPayload(field_11867));
    }

    private void tellListeners(class_8710 payload) {
        // Goes through every player in this world, measuring each one's distance to the trap, not
        // to the target.
        for (class_3222 player : ((class_3218) field_11863).method_18456()) {
            if (player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= LISTENER_RANGE * LISTENER_RANGE) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }

    @Override
    public void method_11012() {
        super.method_11012();
        // When the block entity is removed on the server, a running loop is stopped for nearby
        // clients; on the client nothing is sent.
        if (field_11863 instanceof class_3218) setCasting(false);
    }
}
