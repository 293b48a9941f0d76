/*
 * Tests standing stones, two-block stones whose use opens a screen that grants a blessing. place()
 * sets a floor block at FLOOR and uses the held stone item on it; half() reports which half stands
 * at a position, or null. The blessing is a string kept on the player through the
 * StandingStoneBlessingHolder interface, with "" meaning none. The tests follow its effects on max
 * health, attack, step height, speed, arrow damage and tooltips, its survival across reconnect and
 * respawn, and its clearing when the config disables stones. Setup resets the blessing, and
 * teardown closes screens and clears the column above FLOOR.
 */
package net.prilevex;

import static net.fabricmc.Play.game;
import static net.fabricmc.Play.hold;
import static net.fabricmc.Play.lastMessage;
import static net.fabricmc.Play.press;
import static net.fabricmc.Play.useBlock;
import static net.fabricmc.Play.useHeldItem;
import static net.fabricmc.Play.weakZombie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.Play;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.prilevex.block.ModBlocks;
import net.prilevex.block.block.StandingStoneBlock;
import net.prilevex.client.standingstone.StandingStoneScreen;
import net.prilevex.item.ModItems;
import net.prilevex.standingstone.StandingStoneBlessingHolder;

class StandingStoneTest {
    /**
     * The floor is at y 63, so a stone's lower half sits at 64 and its upper half at 65; y 66 is
     * used by the lone-half check.
     */
    private static final class_2338 FLOOR = new class_2338(-20, 63, -20);

    private static class_3218 world() {
        return game().server().method_30002();
    }

    private static String blessing() {
        return ((StandingStoneBlessingHolder) game().player()).mebahel$getStandingStoneBlessing();
    }

    private static class_2756 half(class_2338 pos) {
        class_2680 state = world().method_8320(pos);
        // Returns null when no standing stone is at pos, which is how the tests detect a failed
        // placement.
        return state.method_26204() instanceof StandingStoneBlock ? state.method_11654(StandingStoneBlock.HALF) : null;
    }

    private static class_2338 place(class_1792 stone) {
        world().method_8501(FLOOR, class_2246.field_10340.method_9564());
        hold(new class_1799(stone));
        useBlock(FLOOR);
        // Returns the position above the floor, where the lower half is expected.
        return FLOOR.method_10084();
    }

    @BeforeEach
    void standBesideTheFloor() {
        // Places the player next to the stone column; the next line resets the blessing to "", the
        // value the tests read as none.
        game().player().method_5814(-19.5, 64, -18.5);
        ((StandingStoneBlessingHolder) game().player()).mebahel$setStandingStoneBlessing("");
    }

    @AfterEach
    void clearTheStone() {
        game().client().method_1507(null);
        // Clears y 64, 65 and 66 in the stone's column.
        for (int y = 64; y < 67; y++) world().method_8652(new class_2338(-20, y, -20), class_2246.field_10124.method_9564(), 16);
    }

    @Test
    void placingWritesBothHalvesAndBreakingEitherRemovesBoth() {
        // A block at y 65 leaves no room for the upper half, so placing must fail and no stone
        // appears.
        world().method_8501(FLOOR.method_10084().method_10084(), class_2246.field_10340.method_9564());
        class_2338 lower = place(ModItems.LOVER_STANDING_STONE);
        assertNull(half(lower));
        world().method_8501(lower.method_10084(), class_2246.field_10124.method_9564());

        place(ModItems.LOVER_STANDING_STONE);
        // With room above, placing writes the lower half at 64 and the upper half at 65.
        assertEquals(class_2756.field_12607, half(lower));
        assertEquals(class_2756.field_12609, half(lower.method_10084()));
        // Breaking the upper half must clear the lower one as well.
        game().client().field_1761.method_2899(lower.method_10084());
        assertTrue(world().method_8320(lower).method_26215());

        place(ModItems.LOVER_STANDING_STONE);
        // The upper half is removed with flag 16, and after one tick it is expected back; breaking
        // the lower half must then clear the upper one too.
        world().method_8652(lower.method_10084(), class_2246.field_10124.method_9564(), 16);
        game().tick(1);
        assertEquals(class_2756.field_12609, half(lower.method_10084()));
        game().client().field_1761.method_2899(lower);
        assertTrue(world().method_8320(lower.method_10084()).method_26215());

        class_2338 lone = new class_2338(-20, 66, -20);
        // A lone upper half at 66 with no stone beneath it; setting the block below it must make
        // it vanish.
        world().method_8652(lone, ModBlocks.LOVER_STANDING_STONE.method_9564().method_11657(StandingStoneBlock.HALF, class_2756.field_12609), 16);
        world().method_8501(lone.method_10074(), class_2246.field_10566.method_9564());
        assertTrue(world().method_8320(lone).method_26215());
    }

    @Test
    void activatingAStoneAppliesItsBlessingAndCancelChangesNothing() {
        class_2338 lower = place(ModItems.LOVER_STANDING_STONE);
        float maxHealth = game().player().method_6063();
        useBlock(lower.method_10084());
        assertInstanceOf(StandingStoneScreen.class, game().client().field_1755);
        // Cancelling the screen leaves the blessing empty.
        press("gui.cancel");
        assertEquals("", blessing());

        useBlock(lower.method_10084());
        // Counts the sounds started so far so the blessing sound can be found at that index.
        int sounds = game().client().method_1483().started.size();
        press("screen.prilevex.standing_stone.activate");
        assertEquals("lover", blessing());
        // The lover blessing raises max health by 2.
        assertEquals(maxHealth + 2.0F, game().player().method_6063());
        assertEquals("message.prilevex.standing_stone.activated", ((class_5250) lastMessage()).key());
        assertEquals("prilevex:standing_stone_blessing", game().client().method_1483().started.get(sounds).method_4775().toString());

        // Runs teardown mid-test to clear the column so a second stone can be placed in the same
        // spot.
        clearTheStone();
        class_2338 warrior = place(ModItems.WARRIOR_STANDING_STONE);
        double attack = game().player().method_26825(class_5134.field_23721);
        useBlock(warrior);
        press("screen.prilevex.standing_stone.activate");
        assertEquals("warrior", blessing());
        // Switching to warrior drops the lover bonus, so max health is back to its starting value,
        // while attack rises by 0.5.
        assertEquals(maxHealth, game().player().method_6063());
        assertEquals(attack + 0.5, game().player().method_26825(class_5134.field_23721), 1e-9);
    }

    @Test
    void theBlessingIsSavedAndSurvivesRespawnAndDisablingClearsIt() {
        class_2338 lower = place(ModItems.LOVER_STANDING_STONE);
        useBlock(lower);
        press("screen.prilevex.standing_stone.activate");
        float blessed = game().player().method_6063();
        // reconnect() hands back a new player object; the blessing and the raised max health must
        // carry over, and again through a respawn.
        class_3222 rejoined = game().server().method_3760().reconnect(game().player());
        assertEquals("lover", ((StandingStoneBlessingHolder) rejoined).mebahel$getStandingStoneBlessing());
        assertEquals(blessed, rejoined.method_6063());
        class_3222 respawned = game().server().method_3760().method_14556(rejoined, false);
        assertEquals("lover", ((StandingStoneBlessingHolder) respawned).mebahel$getStandingStoneBlessing());
        assertEquals(blessed, respawned.method_6063());

        // With stones disabled, using the stone opens no screen and the next join clears the
        // stored blessing; the last edit turns stones back on.
        Play.editConfig("standing_stones.json", json -> json.replace("\"enabled\": true", "\"enabled\": false"));
        useBlock(lower);
        assertNull(game().client().field_1755);
        class_3222 joined = game().server().method_3760().reconnect(game().player());
        assertEquals("", ((StandingStoneBlessingHolder) joined).mebahel$getStandingStoneBlessing());
        Play.editConfig("standing_stones.json", json -> json.replace("\"enabled\": false", "\"enabled\": true"));
    }

    @Test
    void blessingsChangeStepHeightSpeedArrowsAndTooltips() {
        var holder = (StandingStoneBlessingHolder) game().player();
        float step = game().player().method_49476();
        holder.mebahel$setStandingStoneBlessing("strider");
        // strider sets step height to exactly 1.0, and clearing the blessing restores the earlier
        // value.
        assertEquals(1.0F, game().player().method_49476());
        holder.mebahel$setStandingStoneBlessing("");
        assertEquals(step, game().player().method_49476());

        float walking = game().player().method_6029();
        holder.mebahel$setStandingStoneBlessing("traveler");
        // traveler multiplies the speed by 1.1, and thief, with the flag from method_5660(true)
        // set, by 1.2, both against the unblessed speed.
        assertEquals(walking * 1.1F, game().player().method_6029(), 1e-6);
        game().player().method_5660(true);
        holder.mebahel$setStandingStoneBlessing("thief");
        assertEquals(walking * 1.2F, game().player().method_6029(), 1e-6);
        game().player().method_5660(false);

        // Faces the zombie standing six blocks ahead before drawing the bow.
        game().player().method_5814(0.5, 64, 0.5);
        game().player().method_36456(0.0F);
        game().player().method_36457(0.0F);
        holder.mebahel$setStandingStoneBlessing("ranger");
        hold(new class_1799(class_1802.field_8102));
        class_1642 zombie = weakZombie(0.5, 64, 6.5);
        zombie.method_6033(20.0F);
        useHeldItem(20);
        game().client().field_1761.method_2897(game().clientPlayer());
        game().tick(5);
        // The ranger arrow leaves the zombie at 13.5 of 20 health, which is 6.5 damage.
        assertEquals(13.5F, zombie.method_6032());
        // Removes the zombie so it does not stay in the world for later tests.
        zombie.method_31472();

        // ranger is still active here, so the bow gets its line and the sword does not get the
        // warrior line.
        assertTrue(tooltip(new class_1799(class_1802.field_8102)).contains("Ranger Stone: more ranged damage"));
        assertFalse(tooltip(new class_1799(class_1802.field_8371)).contains("Warrior Stone: more melee damage"));
        holder.mebahel$setStandingStoneBlessing("warrior");
        // After the switch to warrior the lines swap: the sword gets its line and the bow loses
        // its own.
        assertTrue(tooltip(new class_1799(class_1802.field_8371)).contains("Warrior Stone: more melee damage"));
        assertFalse(tooltip(new class_1799(class_1802.field_8102)).contains("Ranger Stone: more ranged damage"));
        // Resets to no blessing for later tests.
        holder.mebahel$setStandingStoneBlessing("");
    }

    private static java.util.List<String> tooltip(class_1799 stack) {
        // Renders the tooltip as plain strings so the tests can match lines with contains.
        return stack.method_7950(class_1792.class_9635.field_51353, game().clientPlayer(), class_1836.field_41070).stream().map(class_2561::getString).toList();
    }
}
