/*
 * Checks client-side behaviour of the mod's items, particles and renderers: bow zoom, the
 * first-person transform while a staff is in use, which item model is drawn per display context,
 * snowflake fade and motion, and drawing plus NBT round trip of a block-scan entity beside an
 * altar. fovAfter and drawnMainHandItem read their value while the item is held or in use, and
 * each use is stopped and ticked past before the next begins.
 */
package net.raltavio;

import static net.fabricmc.Play.game;
import static net.fabricmc.Play.hold;
import static net.fabricmc.Play.useHeldItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.raltavio.block.ModBlocks;
import net.raltavio.block.entity.custom.BlockScanEntity;
import net.raltavio.entity.ModEntities;
import net.raltavio.item.ModItems;
import net.raltavio.particle.ModParticles;
import net.raltavio.particle.SnowFlakeParticle;

class RaltaVioClientTest {
    private static float fovAfter(class_1799 bow, int ticks) {
        hold(bow);
        useHeldItem(ticks);
        float fov = game().clientPlayer().method_3118();
        // Reads the value first, then stops the use and ticks once so the next call begins from
        // rest.
        game().client().field_1761.method_2897(game().clientPlayer());
        game().tick(1);
        return fov;
    }

    @Test
    void theModBowsZoomAlongTheirOwnCurve() {
        // Worked figures: 1 - 0.25 * 0.15 gives 0.9625 after 10 ticks, the value the ebony bow and
        // class_1802.field_8102 must both reach; 0.85 is 1 - 0.15, for the stalhrim bow after 30
        // ticks.
        assertEquals(0.9625F, fovAfter(new class_1799(ModItems.EBONY_BOW), 10), 1e-4);
        assertEquals(0.85F, fovAfter(new class_1799(ModItems.STALHRIM_BOW), 30), 1e-4);
        assertEquals(1.0F - 0.25F * 0.15F, fovAfter(new class_1799(class_1802.field_8102), 10), 1e-4);
    }

    /** The transform the main hand's first-person item is drawn with: the top of the stack when the renderer pops it. */
    private static Matrix4f drawnMainHandItem() {
        Matrix4f[] drawn = new Matrix4f[1];
        // Every pop records a copy of the top matrix before popping, so drawn[0] ends as the last
        // one popped; the array lets the anonymous class hand it back.
        class_4587 matrices = new class_4587() {
            @Override
            public void method_22909() {
                drawn[0] = new Matrix4f(peek());
                super.method_22909();
            }
        };
        game().client().heldItemRenderer.method_3228(game().clientPlayer(), 0.0F, 0.0F, class_1268.field_5808, 0.0F, game().clientPlayer().method_6047(), 0.0F, matrices, new class_4597(), 0xF000F0);
        return drawn[0];
    }

    @Test
    void chargingAStaffMovesTheFirstPersonItem() {
        // Expected change in y of the drawn item while in use: -0.09 for two staffs and 0.45 for
        // the frost-bite staff.
        Map<class_1792, Float> raised = Map.of(ModItems.ICE_SPIKE_STAFF, -0.09F, ModItems.FLAME_ATRONACH_SUMMONING_STAFF, -0.09F, ModItems.FROST_BITE_STAFF, 0.45F);
        raised.forEach((staff, y) -> {
            hold(new class_1799(staff));
            game().tick(1);
            // Inverted so that the used transform times this inverse leaves only what using moved;
            // its y translation is checked to within 0.01.
            Matrix4f resting = drawnMainHandItem().invert();
            useHeldItem(9);
            assertTrue(game().clientPlayer().method_6115(), staff.toString());
            assertEquals(y, drawnMainHandItem().mul(resting).getTranslation(new Vector3f()).y, 1e-2, staff.toString());
            game().client().field_1761.method_2897(game().clientPlayer());
            game().tick(1);
        });
        // A class_1802.field_8434 stack used for one tick must not count as in use.
        hold(new class_1799(class_1802.field_8434));
        useHeldItem(1);
        assertFalse(game().clientPlayer().method_6115());
    }

    @Test
    void theGreatswordUsesItsInventoryModelInTheGuiAndItsOwnElsewhere() {
        class_4597 drawn = new class_4597();
        class_1799 sword = new class_1799(ModItems.EBONY_GREATSWORD);
        game().client().method_1480().method_23178(sword, class_811.field_4317, 0xF000F0, 0, new class_4587(), drawn, null, 0);
        game().client().method_1480().method_23178(sword, class_811.field_4322, 0xF000F0, 0, new class_4587(), drawn, null, 0);
        // field_4317 draws the inv_ebony_greatsword model and field_4322 the plain
        // ebony_greatsword model, recorded in call order.
        assertEquals(List.of("item raltavio:item/weapon/ebony/inv_ebony_greatsword field_4317", "item raltavio:item/ebony_greatsword field_4322"), drawn.drawn);
    }

    @Test
    void snowflakesLiveTwentyTicksFading() {
        var particle = game().client().particleManager().method_3056(ModParticles.SNOWFLAKE_PARTICLE, 0, 70, 0, 0, 0, 0);
        assertTrue(particle instanceof SnowFlakeParticle);
        game().tick(10);
        // Half alpha after 10 of the 20 ticks, and after 21 ticks in all the particle is gone.
        assertEquals(0.5F, particle.alpha(), 1e-4);
        game().tick(11);
        assertTrue(!game().client().particleManager().particles.contains(particle));

        var splash = game().client().particleManager().method_3056(ModParticles.SNOWFLAKE_HAND_PARTICLE, 100, 70, 100, 0.01, 0, 0);
        game().tick(1);
        // One tick at x speed 0.01 moves it from 100 to 100.01, while y stays at 70 for that tick.
        assertEquals(100.01, splash.position().field_1352, 1e-6);
        assertEquals(70.0, splash.position().field_1351, 1e-6);
    }

    @Test
    void geckoLibDrawsTheBlockScanAndTheAltar() {
        BlockScanEntity scan = ModEntities.BLOCK_SCAN.method_5883(game().server().method_30002());
        scan.method_5814(200, 64, 200);
        scan.method_36456(90.0F);
        scan.setBlockState(class_2246.field_10340.method_9564());
        game().server().method_30002().method_8649(scan);
        // The altar sits two blocks along x from the scan entity, so one rendered frame draws
        // both.
        game().server().method_30002().method_8501(new class_2338(202, 64, 200), ModBlocks.DRAUGR_ALTAR.method_9564());
        game().client().method_1523(true);
        List<String> drawn = game().client().worldDrawn.drawn;
        assertTrue(drawn.stream().anyMatch(line -> line.startsWith("block Block{minecraft:stone}")), drawn.toString());
        // The altar must be drawn through its geo model with the draugr_altar_2 texture and its
        // animation file.
        assertTrue(drawn.contains("geo raltavio:geo/draugr_altar.geo.json raltavio:textures/block/draugr_altar_2.png raltavio:animations/draugr_altar.animation.json"), drawn.toString());

        class_2487 saved = scan.method_5647(new class_2487());
        BlockScanEntity loaded = ModEntities.BLOCK_SCAN.method_5883(game().server().method_30002());
        // Saving the scan to NBT and loading it into a new entity must keep the block state.
        loaded.method_5651(saved);
        assertEquals(class_2246.field_10340.method_9564(), loaded.getBlockState());
        scan.method_31472();
        game().server().method_30002().method_8501(new class_2338(202, 64, 200), class_2246.field_10124.method_9564());
    }
}
