/*
 * Exercises the frost trap blocks through the Play harness: each test places a trap item onto a
 * floor block at FLOOR, ticks the game, then checks TRAP's blockstate properties, slowness on the
 * player or a mob, the client's sounds and particles, and the trap's block entity. The helpers
 * test for slowness, read the souls count in a gem's custom data, and filter the client's playing
 * sounds by id. @BeforeEach empties the inventory, places the player 5 blocks from the trap and
 * clears slowness; @AfterEach closes the screen, clears TRAP and removes every non-player entity,
 * so traps and mobs don't carry over.
 */
package net.raltavio;

import static net.fabricmc.Play.clickSlot;
import static net.fabricmc.Play.game;
import static net.fabricmc.Play.hold;
import static net.fabricmc.Play.useBlock;
import static net.fabricmc.Play.useHeldItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.prilevex.item.ModItems;
import net.raltavio.block.ModBlocks;
import net.raltavio.block.block.custom.base.AbstractSpellCasterTrapBlock;
import net.raltavio.block.entity.custom.FrostTrapBlockEntity;
import net.raltavio.particle.SnowFlakeParticle;
import net.raltavio.screen.SpellCasterTrapScreen;
import net.raltavio.screen.SpellCasterTrapScreenHandler;

class FrostTrapTest {
    private static final class_2338 FLOOR = new class_2338(-80, 63, -80);
    /**
     * One block above FLOOR, at (-80, 64, -80): where the placed trap ends up.
     */
    private static final class_2338 TRAP = FLOOR.method_10084();

    private static class_3218 world() {
        return game().server().method_30002();
    }

    private static boolean slowed(net.minecraft.class_1309 entity) {
        return entity.method_6112(class_7923.field_41174.method_55841(class_2960.method_60656("slowness")).orElseThrow()) != null;
    }

    private static void place(net.minecraft.class_1792 trap) {
        world().method_8501(FLOOR, class_2246.field_10340.method_9564());
        hold(new class_1799(trap));
        // Uses the held item on FLOOR's field_11036 face so the trap goes into TRAP.
        game().client().field_1761.method_2896(game().clientPlayer(), net.minecraft.class_1268.field_5808, new net.minecraft.class_3965(class_243.method_24953(FLOOR), class_2350.field_11036, FLOOR, false));
        game().tick(1);
    }

    private static int souls(class_1799 gem) {
        class_9279 data = gem.method_57824(class_9334.field_49628);
        // 0 when the gem has no custom data at all.
        return data == null ? 0 : data.method_57461().method_10550("MebahelSouls");
    }

    private static List<class_1113> playing(String id) {
        return game().client().method_1483().playing.stream().filter(sound -> sound.method_4775().toString().equals(id)).toList();
    }

    @BeforeEach
    void standNorthOfTheTrap() {
        // Inventory slots 0 to 40 are emptied so no gem or item carries over between tests.
        for (int slot = 0; slot < 41; slot++) game().player().method_31548().method_5447(slot, class_1799.field_8037);
        // x -79.5 is the trap's centre column, and z -84.5 is 5 blocks from its centre at z -79.5.
        game().player().method_5814(-79.5, 64, -84.5);
        game().player().method_36456(0.0F);
        game().player().method_36457(0.0F);
        game().player().method_6016(class_7923.field_41174.method_55841(class_2960.method_60656("slowness")).orElseThrow());
    }

    @AfterEach
    void removeTheTrap() {
        game().client().method_1507(null);
        world().method_8501(TRAP, class_2246.field_10124.method_9564());
        game().tick(2);
        // toList copies the matches first, so removing entities can't disturb the stream being
        // read.
        world().entities().stream().filter(entity -> !(entity instanceof net.minecraft.class_1657)).toList().forEach(net.minecraft.class_1297::method_31472);
    }

    @Test
    void aDungeonTrapFacesItsPlacerAndCastsFrostAtANearbySurvivalPlayer() {
        place(net.raltavio.item.ModItems.FROST_TRAP);
        class_2680 state = world().method_8320(TRAP);
        assertEquals(class_2350.field_11043, state.method_11654(AbstractSpellCasterTrapBlock.field_11177));
        game().tick(2);
        assertTrue(slowed(game().player()));
        // Within two ticks the trap must cast on the player 5 blocks away, with exactly one
        // frost_spell_3 loop playing.
        List<class_1113> loop = playing("raltavio:frost_spell_3");
        assertEquals(1, loop.size());
        assertEquals(-79.5, ((class_1102) loop.getFirst()).method_4784());
        assertTrue(game().client().particleManager().particles.stream().anyMatch(particle -> particle instanceof SnowFlakeParticle));

        // z -60.5 is 19 blocks from the trap's centre; two ticks later no loop may still play.
        game().player().method_5814(-79.5, 64, -60.5);
        game().tick(2);
        assertTrue(playing("raltavio:frost_spell_3").isEmpty());
    }

    @Test
    void anArrowBreaksTheCrystalButNotThePedestalAndUsingTheTrapCastsAtTheUser() {
        place(net.raltavio.item.ModItems.FROST_TRAP);
        // Moved out of range first, as in the first test, so only the arrows and useBlock involve
        // the trap.
        game().player().method_5814(-79.5, 64, -60.5);
        game().tick(1);
        class_1667 low = net.minecraft.class_1299.field_6122.method_5883(world());
        // Starts 0.1 above the block's bottom at y 64, sinking 0.05 a tick: this low hit must
        // leave the trap ACTIVE.
        low.method_5814(-79.5, 64.1, -79.5);
        low.method_18799(new class_243(0, -0.05, 0));
        world().method_8649(low);
        game().tick(2);
        assertTrue(world().method_8320(TRAP).method_11654(AbstractSpellCasterTrapBlock.ACTIVE));

        // Using the trap casts at the user even from z -60.5.
        useBlock(TRAP);
        assertTrue(slowed(game().player()));

        class_1667 high = net.minecraft.class_1299.field_6122.method_5883(world());
        // Starts at 65.2, above the block space that ends at y 65, and falls into it: this hit
        // must clear ACTIVE and mark the block entity broken.
        high.method_5814(-79.5, 65.2, -79.5);
        high.method_18799(new class_243(0, -0.05, 0));
        world().method_8649(high);
        game().tick(2);
        assertFalse(world().method_8320(TRAP).method_11654(AbstractSpellCasterTrapBlock.ACTIVE));
        assertTrue(((FrostTrapBlockEntity) world().method_8321(TRAP)).isBroken());
        assertTrue(high.method_31481());
    }

    @Test
    void aPlayersOwnTrapTakesOneGemThroughItsMenuAndSpendsSoulsOnHostileMobs() {
        place(net.raltavio.item.ModItems.PLAYER_FROST_TRAP);
        class_1799 gem = new class_1799(ModItems.COMMON_SOUL_GEM);
        // A gem holding 50 souls, so one cast should leave 49.
        class_9279.method_57452(class_9334.field_49628, gem, nbt -> nbt.method_10569("MebahelSouls", 50));
        game().player().method_31548().method_5447(1, gem);
        game().player().method_31548().method_5447(2, new class_1799(ModItems.LESSER_SOUL_GEM));
        game().player().method_31548().method_5447(3, new class_1799(class_1802.field_8279));
        int sounds = game().client().method_1483().started.size();
        useBlock(TRAP);
        assertInstanceOf(SpellCasterTrapScreenHandler.class, game().player().field_7512);
        assertInstanceOf(SpellCasterTrapScreen.class, game().client().field_1755);
        assertTrue(game().client().method_1523(true).drawn.contains("Spellcaster Trap"));

        // Screen slots 29 to 31 stand for inventory slots 1 to 3. Carrying slot 3's item to the
        // trap's slot 0 and back must leave slot 0 empty, so that item is refused.
        clickSlot(31, 0);
        clickSlot(0, 0);
        clickSlot(31, 0);
        assertTrue(game().player().field_7512.field_7761.get(0).method_7677().method_7960());
        clickSlot(29, 0);
        clickSlot(0, 0);
        assertEquals(2, world().method_8320(TRAP).method_11654(AbstractSpellCasterTrapBlock.GEM_TYPE));
        assertFalse(world().method_8320(TRAP).method_11654(AbstractSpellCasterTrapBlock.GEM_DEPLETED));
        assertEquals("raltavio:ruin_puzzle_claw_turn", game().client().method_1483().started.get(sounds).method_4775().toString());
        // A further move from slot 30 must not add the lesser gem: slot 0 stays at a count of 1
        // and inventory slot 2 keeps the gem.
        game().player().field_7512.method_7593(30, 0, true, game().player());
        assertEquals(1, game().player().field_7512.field_7761.get(0).method_7677().method_7947());
        assertTrue(game().player().method_31548().method_5438(2).method_31574(ModItems.LESSER_SOUL_GEM));
        game().client().method_1507(null);

        // The player's own trap leaves the player unslowed after three ticks.
        game().tick(3);
        assertFalse(slowed(game().player()));
        class_1642 zombie = net.minecraft.class_1299.field_6051.method_5883(world());
        // Two blocks from the trap's centre; one cast on this mob spends one soul, 50 to 49.
        zombie.method_5814(-79.5, 64, -77.5);
        world().method_8649(zombie);
        game().tick(2);
        assertTrue(slowed(zombie));
        assertEquals(49, souls(((FrostTrapBlockEntity) world().method_8321(TRAP)).method_5438(0)));

        // Chunk -5,-5 holds x and z -80, since -80 / 16 is -5; reloading it must keep the soul
        // count.
        world().unloadChunk(-5, -5);
        world().loadChunk(-5, -5);
        assertEquals(49, souls(((FrostTrapBlockEntity) world().method_8321(TRAP)).method_5438(0)));
        // After the client call on TRAP an item entity holding the common gem must exist.
        game().client().field_1761.method_2899(TRAP);
        assertTrue(world().entities().stream().anyMatch(entity -> entity instanceof class_1542 item && item.method_6983().method_31574(ModItems.COMMON_SOUL_GEM)));
    }

    @Test
    void aPlayerWhoDiesIsToldToStopEveryFrostLoop() {
        place(net.raltavio.item.ModItems.FROST_TRAP);
        game().tick(2);
        assertEquals(1, playing("raltavio:frost_spell_3").size());
        // 1000 damage from a source built with null arguments; one tick later no frost loop may
        // play.
        game().player().method_5643(new net.minecraft.class_1282(null, null), 1000.0F);
        game().tick(1);
        assertTrue(playing("raltavio:frost_spell_3").isEmpty());
        game().server().method_3760().method_14556(game().player(), false);
    }
}
