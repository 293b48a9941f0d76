/*
 * Defines a horizontally facing trap block with a block entity, whose five state properties decide
 * whether a crystal column sits on top of the pedestal. Every shape query reads those properties
 * to choose between two precomputed shapes. The projectile hook turns the hit point into
 * block-local pixels to tell whether the column was struck, then asks the block entity to break
 * the crystal. Server-side use either opens the block entity's screen or hands off to its use
 * handler. Removal drops the gem from slot 0 before the superclass discards the block entity.
 */
package net.raltavio.block.block.custom.base;

import net.raltavio.block.entity.custom.base.AbstractSpellCasterTrapBlockEntity;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Base for spell caster trap blocks: a pedestal with a crystal column on top.
 * The crystal is part of the shapes only while it is shown (see {@link #shouldShowCrystal}),
 * and a projectile hitting the crystal column can break it.
 * Traps with an inventory drop their stored gem when the block is removed.
 */

public abstract class AbstractSpellCasterTrapBlock extends class_2383 implements class_2343 {
    /**
     * When false, no crystal is shown and projectile hits are not checked, whatever the other
     * properties say.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");
    /**
     * Selects the crystal rule: a trap that is not player-owned shows its crystal whenever it is
     * active, while a player-owned one also needs a gem that isn't depleted.
     */
    public static final class_2746 PLAYER_OWNED = class_2746.method_11825("player_owned");
    /**
     * Values run from 0 to 4; shouldShowCrystal treats 0 as no gem, so any of 1 to 4 counts as a
     * gem being present.
     */
    public static final class_2758 GEM_TYPE = class_2758.method_11867("gem_type", 0, 4);
    public static final class_2746 GEM_DEPLETED = class_2746.method_11825("gem_depleted");

    /** Shape of the pedestal */
    protected static final class_265 PEDESTAL_SHAPE = class_259.method_17786(
            class_2248.method_9541(4, 0, 4, 12, 4, 12),
            new class_265[] {
                    class_2248.method_9541(5.575, 3, 5.575, 10.425, 11, 10.425),
                    class_2248.method_9541(4, 10.75, 4, 12, 14.75, 12),
                    class_2248.method_9541(4.75, 14.75, 4.75, 11.25, 15.75, 11.25)
            });

    /** Hitbox bounds for the crystal (thin column), in pixels */
    protected static final double CRYSTAL_MIN_X = 7.1, CRYSTAL_MIN_Y = 16.4, CRYSTAL_MIN_Z = 7.1;
    /**
     * CRYSTAL_MAX_Y of 22 exceeds the 16-pixel block height, so the column reaches about 6 pixels
     * into the space above the block. CRYSTAL_SHAPE and isCrystalHit share these six bounds, so
     * the two stay in step.
     */
    protected static final double CRYSTAL_MAX_X = 8.9, CRYSTAL_MAX_Y = 22.0, CRYSTAL_MAX_Z = 8.9;

    protected static final class_265 CRYSTAL_SHAPE = class_2248.method_9541(CRYSTAL_MIN_X, CRYSTAL_MIN_Y, CRYSTAL_MIN_Z, CRYSTAL_MAX_X, CRYSTAL_MAX_Y, CRYSTAL_MAX_Z);
    /**
     * Union of the pedestal and the crystal, used whenever shouldShowCrystal is true.
     */
    protected static final class_265 ACTIVE_SHAPE = class_259.method_1084(PEDESTAL_SHAPE, CRYSTAL_SHAPE);

    /** Initial PLAYER_OWNED value for this block's states. */
    private final boolean defaultPlayerOwned;

    /**
     * defaultPlayerOwned is fixed per block instance and is applied to both the default state and
     * every placed state.
     */
    protected AbstractSpellCasterTrapBlock(class_4970.class_2251 settings, boolean defaultPlayerOwned) {
        super(settings.method_22488());
        this.defaultPlayerOwned = defaultPlayerOwned;

        // Each property registered in method_9515 gets an explicit default here: a new trap faces
        // field_11043, is active, has no gem and is not depleted.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(ACTIVE, true)
                .method_11657(PLAYER_OWNED, defaultPlayerOwned)
                .method_11657(GEM_TYPE, 0)
                .method_11657(GEM_DEPLETED, false));
    }

    /** Each subclass returns its registered BlockEntityType */
    protected abstract class_2591<? extends AbstractSpellCasterTrapBlockEntity> getTrapBlockEntityType();

    /* ================= State wiring ================= */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All five properties must be listed here, because setting a property the state was not
        // built with makes method_11657 throw. Adding a property means updating this list and both
        // state builders.
        builder.method_11667(field_11177, ACTIVE, PLAYER_OWNED, GEM_TYPE, GEM_DEPLETED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Placement resets the same values as the constructor, except facing, which is the
        // opposite of the context's horizontal direction so the front turns toward the placer.
        return this.method_9564()
                .method_11657(field_11177, context.method_8042().method_10153())
                .method_11657(ACTIVE, true)
                .method_11657(PLAYER_OWNED, defaultPlayerOwned)
                .method_11657(GEM_TYPE, 0)
                .method_11657(GEM_DEPLETED, false);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11456; }

    /** Show crystal if active and either non‑player‑owned or gem present and not depleted. */
    private boolean shouldShowCrystal(class_2680 state, class_1922 world, class_2338 pos) {
        // Example: ACTIVE true, PLAYER_OWNED true, GEM_TYPE 2 and GEM_DEPLETED false give true;
        // with GEM_TYPE 0 or GEM_DEPLETED true the result is false and only the pedestal remains.
        if (!state.method_11654(ACTIVE)) return false;
        if (!state.method_11654(PLAYER_OWNED)) return true;
        return state.method_11654(GEM_TYPE) != 0 && !state.method_11654(GEM_DEPLETED);
    }

    /* ================= Shapes / Hitboxes ================= */
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // All three shape queries make the same choice, so while the crystal is hidden nothing can
        // collide with or target the column.
        return shouldShowCrystal(state, world, pos) ? ACTIVE_SHAPE : PEDESTAL_SHAPE;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shouldShowCrystal(state, world, pos) ? ACTIVE_SHAPE : PEDESTAL_SHAPE;
    }

    @Override
    protected class_265 method_9584(class_2680 state, class_1922 world, class_2338 pos) {
        return shouldShowCrystal(state, world, pos) ? ACTIVE_SHAPE : PEDESTAL_SHAPE;
    }

    /* ================= Hit effects ================= */
    /** Breaks the crystal and discards the projectile when a projectile hits the crystal column. */
    @Override
    protected void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
        // The superclass handling always runs first; the crystal check only adds to it, on the
        // server side and only while ACTIVE is set.
        super.method_19286(world, state, hit, projectile);
        if (!world.field_9236 && state.method_11654(ACTIVE)) {
            // The block entity is looked up at the hit block's position rather than from the
            // state.
            class_2586 be = world.method_8321(hit.method_17777());
            if (be instanceof AbstractSpellCasterTrapBlockEntity trap) {
                if (!trap.isBroken() && trap.canCrystalBeBrokenByProjectile()) {
                    if (isCrystalHit(hit)) {
                        trap.breakCrystal();
                        if (world instanceof class_3218) {
                            // Removing the projectile after a crystal hit stops it from continuing
                            // or landing; this happens only in a server world.
                            projectile.method_31472();
                        }
                    }
                }
            }
        }
    }

    protected boolean isCrystalHit(class_3965 hit) {
        class_2338 pos = hit.method_17777();
        // Converts the hit point into pixels relative to the block corner. Example: for a block at
        // x 100, a hit at x 100.5 gives 0.5 * 16 = 8.0, inside 7.1..8.9; for a block at y 64, a
        // hit at y 65.2 gives 19.2, inside 16.4..22.0. The bounds are inclusive and axis-aligned,
        // so facing does not change the test.
        double localX = (hit.method_17784().field_1352 - pos.method_10263()) * 16.0;
        double localY = (hit.method_17784().field_1351 - pos.method_10264()) * 16.0;
        double localZ = (hit.method_17784().field_1350 - pos.method_10260()) * 16.0;
        return localX >= CRYSTAL_MIN_X && localX <= CRYSTAL_MAX_X
                && localY >= CRYSTAL_MIN_Y && localY <= CRYSTAL_MAX_Y
                && localZ >= CRYSTAL_MIN_Z && localZ <= CRYSTAL_MAX_Z;
    }

    /* ================= Use/Open ================= */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client reports success without touching the block entity; the screen and the use
        // handler run only on the server.
        if (world.field_9236) return class_1269.field_5812;

        class_2586 be = world.method_8321(pos);
        if (be instanceof AbstractSpellCasterTrapBlockEntity spellCasterTrapBlockEntity) {
            // Traps with an inventory open their screen.
            if (spellCasterTrapBlockEntity.hasTrapInventory()) {
                // The block entity itself serves as the screen factory.
                player.method_17355(spellCasterTrapBlockEntity);
                return class_1269.field_21466;
            }
            // Otherwise route to the block entity's use handler
            spellCasterTrapBlockEntity.onUseServer(player);
            return class_1269.field_21466;
        }
        // With no trap block entity at this position, the use is passed on.
        return class_1269.field_5811;
    }

    /* ================= Drops / Breaking ================= */
    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Early return - block is not changing type
        if (state.method_27852(newState.method_26204())) {
            // A change within the same block, such as toggling ACTIVE or changing GEM_TYPE, keeps
            // the block entity and its gem, so nothing is dropped.
            super.method_9536(state, world, pos, newState, moved);
            return;
        }

        // Actual block removal
        class_2586 be = world.method_8321(pos);
        if (be instanceof AbstractSpellCasterTrapBlockEntity trap) {
            // Drop the stored gem if any
            if (!world.field_9236 && trap.hasTrapInventory()) {
                // Slot 0 holds the gem. A copy is scattered at the block's corner coordinates,
                // then the slot is emptied so the block entity no longer holds the stack.
                class_1799 gem = trap.method_5438(0);
                if (!gem.method_7960()) {
                    class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), gem.method_7972());
                    trap.method_5447(0, class_1799.field_8037);
                }
            }

            // Comparator outputs around the block are refreshed because the inventory has just
            // changed.
            world.method_8455(pos, this);
        }

        // Call super ONCE at the end
        super.method_9536(state, world, pos, newState, moved);
    }
}
