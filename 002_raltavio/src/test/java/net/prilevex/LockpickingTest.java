/*
 * Tests lockpicking end to end through the shared game harness. Operators lock chests by command,
 * and a chest that still has loot inside a listed structure gets a rolled lock when its chunk
 * loads. Using a locked chest opens the picking screen, where dragging the pick toward an angle
 * either opens the chest or breaks lockpicks. Each test starts from a fresh chest at CHEST, the
 * player placed beside it and slots 0 to 35 emptied. Teardown closes any screen and clears CHEST
 * and its east neighbour. The helpers read a chest's tier through the LockableChest interface and
 * count lockpicks across the inventory.
 */
package net.prilevex;

import static net.fabricmc.Play.game;
import static net.fabricmc.Play.lastMessage;
import static net.fabricmc.Play.useBlock;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.Play;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2745;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3449;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_265;
import net.minecraft.class_7924;
import net.prilevex.client.lockpicking.LockpickingScreen;
import net.prilevex.item.ModItems;
import net.prilevex.lockpicking.LockDifficulty;
import net.prilevex.lockpicking.LockableChest;

class LockpickingTest {
    /**
     * Fixed position every test builds on. It lies in chunk (2, 2), since 40 >> 4 is 2, which is
     * the chunk the structure test unloads and reloads.
     */
    private static final class_2338 CHEST = new class_2338(40, 64, 40);

    private static class_3218 world() {
        return game().server().method_30002();
    }

    private static LockDifficulty lock(class_2338 pos) {
        // Reads the tier through the LockableChest interface on the block entity at pos. The cast
        // throws if that block entity does not implement it.
        return ((LockableChest) world().method_8321(pos)).mebahel$getLockDifficulty();
    }

    private static int lockpicks() {
        int count = 0;
        // Adds up stack sizes, not stacks, over slots 0 to 35 only. For example, 16 picks in slot
        // 0 count as 16, and picks in any higher slot are not counted.
        for (int slot = 0; slot < 36; slot++) if (game().player().method_31548().method_5438(slot).method_31574(ModItems.LOCKPICK)) count += game().player().method_31548().method_5438(slot).method_7947();
        return count;
    }

    private static int command(int permission, String command) {
        // Runs the command as the player at the given permission level and returns its result. The
        // tests treat 0 as a refused or failed command and anything above 0 as success.
        return game().server().runCommand(new class_2168(game().player(), permission), command);
    }

    /** Moves the mouse to the pick angle and holds the button; true once the chest opened. */
    private static boolean force(double angle, int ticks) {
        class_437 screen = game().client().field_1755;
        // Pivot of the pick: the panel is taken as 256 by 256, centred in the window, with the
        // pivot at (148, 128) inside it. The halving is integer division, so an 855-wide window
        // gives an x origin of 299 and a centerX of 447.
        double centerX = (screen.field_22789 - 256) / 2 + 148, centerY = (screen.field_22790 - 256) / 2 + 128;
        // Puts the cursor 100 pixels from the pivot, with 0 degrees straight up and positive
        // angles to the right. For example, 30 degrees gives an offset of (+50, -86.6) and -90
        // gives (-100, 0).
        screen.method_16014(centerX + 100 * Math.sin(Math.toRadians(angle)), centerY - 100 * Math.cos(Math.toRadians(angle)));
        screen.method_25402(0, 0, 0);
        // Holds the button for at most ticks ticks, stopping early once the lockpicking screen is
        // gone, as it is when the chest opens or the session ends.
        for (int tick = 0; tick < ticks && game().client().field_1755 instanceof LockpickingScreen; tick++) game().tick(1);
        // Sends the release only if the lockpicking screen is still the current one.
        if (game().client().field_1755 instanceof LockpickingScreen open) open.method_25406(0, 0, 0);
        // Twenty more ticks let the outcome reach the client before the screen type is checked; a
        // class_476 screen counts as opened.
        game().tick(20);
        return game().client().field_1755 instanceof class_476;
    }

    @BeforeEach
    void standBesideTheChest() {
        // Puts the player 1.5 blocks from the chest along z with yaw 0 and pitch 30, the pose the
        // HUD test relies on to face the chest.
        game().player().method_5814(40.5, 64, 38.5);
        game().player().method_36456(0.0F);
        game().player().method_36457(30.0F);
        // Empties slots 0 to 35 so lockpicks() starts from 0 in every test.
        for (int slot = 0; slot < 36; slot++) game().player().method_31548().method_5447(slot, class_1799.field_8037);
        // A fresh default chest each time, so no lock or loot table from an earlier test carries
        // over.
        world().method_8501(CHEST, class_2246.field_10034.method_9564());
    }

    @AfterEach
    void removeTheChest() {
        // Closes any open screen so no lockpicking session stays open into the next test.
        game().client().method_1507(null);
        world().method_8501(CHEST, class_2246.field_10124.method_9564());
        // The east neighbour is cleared as well, because the command test builds a double chest
        // there.
        world().method_8501(CHEST.method_10093(class_2350.field_11034), class_2246.field_10124.method_9564());
    }

    @Test
    void operatorsLockEveryChestNearbyWithASuggestedDifficulty() throws Exception {
        class_2338 right = CHEST.method_10093(class_2350.field_11034);
        world().method_8501(CHEST, class_2246.field_10034.method_9564().method_11657(class_2281.field_10770, class_2745.field_12574));
        world().method_8501(right, class_2246.field_10034.method_9564().method_11657(class_2281.field_10770, class_2745.field_12571));
        // Suggestions list the five tiers in this order; NONE is not offered.
        assertEquals(List.of("novice", "apprentice", "adept", "expert", "master"), game().server().getCommandDispatcher().getCompletionSuggestions("lockchests ", new class_2168(game().player(), 2)));
        // Permission level 0 is refused with result 0, and the chest stays unlocked.
        assertEquals(0, command(0, "/lockchests expert"));
        assertEquals(LockDifficulty.NONE, lock(CHEST));
        assertTrue(command(2, "/lockchests expert") > 0);
        // Both halves of the double chest get the tier.
        assertEquals(LockDifficulty.EXPERT, lock(CHEST));
        assertEquals(LockDifficulty.EXPERT, lock(right));
        // lastMessage() is the latest feedback; casting it to class_5250 gives access to its
        // translation key.
        assertEquals("command.prilevex.lockchests.success", ((class_5250) lastMessage()).key());
        // An unknown tier name fails with 0 and reports the invalid key rather than success.
        assertEquals(0, command(2, "/lockchests legendary"));
        assertEquals("command.prilevex.lockchests.invalid", ((class_5250) lastMessage()).key());
    }

    @Test
    void chestsThatStillHaveLootInAListedStructureAreLockedOnceWhenTheirChunkLoads() {
        // Forces the crypt's lock chance to 100 so the roll cannot miss. The regex keeps the
        // captured prefix through $1 and swaps only the number, in the first match only, so
        // "chancePercent": 35 becomes "chancePercent": 100.0.
        Play.editConfig("lockpicking.json", json -> json.replaceFirst("(\"raltavio:draugr_crypt\": \\{\\s*\"chancePercent\": )[0-9.]+", "$1100.0"));
        var structure = world().method_30349().method_30530(class_7924.field_41246).method_10223(class_2960.method_60655("raltavio", "draugr_crypt"));
        // Adds a structure start whose box spans x and z from 32 to 47 and y from 60 to 70, which
        // contains CHEST at (40, 64, 40).
        world().method_27056().add(new class_3449(structure, List.of(new class_265.Box(32, 60, 32, 47, 70, 47))));
        ((class_2595) world().method_8321(CHEST)).method_11285(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("chests/simple_dungeon")), 7L);
        // The chest was just given a loot table, so it still counts as holding loot; reloading
        // chunk (2, 2) is what triggers the lock roll.
        world().unloadChunk(2, 2);
        world().loadChunk(2, 2);
        game().tick(1);
        LockDifficulty rolled = lock(CHEST);
        // The tier is random, so only NONE is ruled out.
        assertTrue(rolled != LockDifficulty.NONE);
        ((LockableChest) world().method_8321(CHEST)).mebahel$unlockFor(game().player().method_5667());
        // After the player unlocks the chest, a second load of the same chunk must not lock it
        // again.
        world().unloadChunk(2, 2);
        world().loadChunk(2, 2);
        game().tick(1);
        assertEquals(LockDifficulty.NONE, lock(CHEST));
    }

    @Test
    void pickingNearTheSecretAngleUnlocksTheChestAndFillsItsBonusLoot() {
        command(2, "/lockchests novice");
        // Puts 16 picks in slot 0; the sweep may break some, and the final check only needs more
        // than zero left.
        game().player().method_31548().method_5447(0, new class_1799(ModItems.LOCKPICK, 16));
        // A second server player with one lockpick, standing on the far side of the chest, who
        // tries the lock while the first player holds it.
        class_3222 other = new class_3222(game().server(), world());
        other.method_5814(40.5, 64, 41.5);
        other.method_31548().method_5447(0, new class_1799(ModItems.LOCKPICK));
        useBlock(CHEST);
        assertInstanceOf(LockpickingScreen.class, game().client().field_1755);
        // The second player uses the chest with an empty hand, hitting the centre of its top face;
        // the last message it received must be lock_in_use.
        other.field_13974.method_14262(other, world(), class_1799.field_8037, class_1268.field_5808, new class_3965(class_243.method_24953(CHEST), class_2350.field_11036, CHEST, false));
        assertEquals("message.prilevex.lock_in_use", ((class_5250) other.messages.get(other.messages.size() - 1)[0]).key());
        assertFalse(game().client().field_1761.method_2899(CHEST));

        boolean opened = false;
        // Sweeps from -90 to 90 in 20 degree steps, ten angles in all, and stops at the first one
        // that opens the chest. The test relies on one of these being close enough to the secret
        // angle at novice difficulty.
        for (double angle = -90; angle <= 90 && !opened; angle += 20) opened = force(angle, 40);
        assertTrue(opened);
        assertEquals(LockDifficulty.NONE, lock(CHEST));
        // A non-empty chest after opening shows the bonus loot was filled.
        assertFalse(((class_2595) world().method_8321(CHEST)).method_5442());
        assertTrue(lockpicks() > 0);
    }

    @Test
    void forcingFarFromTheSecretAngleBreaksLockpicksAndClosingEndsTheSession() {
        int before = 0;
        boolean broke = false;
        // Each try relocks the chest at master and resets slot 0 to 3 picks, so before is measured
        // afresh. The two opposite extremes are forced in turn, and a break at either one ends the
        // loop.
        for (int attempt = 0; attempt < 3 && !broke; attempt++) {
            command(2, "/lockchests master");
            game().player().method_31548().method_5447(0, new class_1799(ModItems.LOCKPICK, 3));
            before = lockpicks();
            useBlock(CHEST);
            force(-90, 150);
            broke = lockpicks() < before;
            if (!broke) force(90, 150);
            broke = lockpicks() < before;
        }
        assertTrue(broke);
        // Closes the screen and ticks once so the session ends before the second player tries the
        // chest.
        game().client().field_1755.method_25419();
        game().tick(1);
        class_3222 other = new class_3222(game().server(), world());
        other.method_31548().method_5447(0, new class_1799(ModItems.LOCKPICK));
        other.field_13974.method_14262(other, world(), class_1799.field_8037, class_1268.field_5808, new class_3965(class_243.method_24953(CHEST), class_2350.field_11036, CHEST, false));
        // The second player gets no message at all, so in particular no lock_in_use: the closed
        // session no longer holds the lock.
        assertTrue(other.messages.isEmpty());
    }

    @Test
    void lookingAtALockedChestShowsItsLockOnTheHud() {
        command(2, "/lockchests adept");
        // Twelve ticks let the HUD update for the chest the player faces from the setup pose.
        game().tick(12);
        List<String> hud = game().client().method_1523(true).drawn;
        // The three drawn lines are the action prompt, the block's translation key and the tier.
        assertEquals(List.of("Pick the lock", "block.minecraft.chest", "Lock: Adept"), hud);
    }
}
