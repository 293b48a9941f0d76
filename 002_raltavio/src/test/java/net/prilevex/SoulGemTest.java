/*
 * Tests soul gems. A mob killed soon after a soul trap hit, from a sword or through a bow's arrow,
 * fills the first gem with room. A charged gem repairs a damaged item when it is right-clicked in
 * the survival or creative inventory and the choice is confirmed. Crafting patterns make each gem
 * tier, and an upgrade carries the stored souls forward, while the tooltip, bar and creative tab
 * reflect the charge. The charge is an integer under MebahelSouls in the stack's custom data
 * component; gem() writes it and souls() reads it back. Each test starts with slots 0 to 40
 * emptied and the player at the origin facing forward, and teardown closes screens.
 */
package net.prilevex;

import static net.fabricmc.Play.clickSlot;
import static net.fabricmc.Play.game;
import static net.fabricmc.Play.hold;
import static net.fabricmc.Play.lastMessage;
import static net.fabricmc.Play.press;
import static net.fabricmc.Play.useBlock;
import static net.fabricmc.Play.useHeldItem;
import static net.fabricmc.Play.weakZombie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_481;
import net.minecraft.class_490;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.prilevex.item.ModItemGroups;
import net.prilevex.item.ModItems;

class SoulGemTest {
    private static int souls(class_1799 gem) {
        class_9279 data = gem.method_57824(class_9334.field_49628);
        // A stack with no custom data component reads as 0, so a plain new gem counts as empty.
        return data == null ? 0 : data.method_57461().method_10550("MebahelSouls");
    }

    private static class_1799 gem(class_1792 item, int souls) {
        class_1799 gem = new class_1799(item);
        // Writes the count under MebahelSouls, the same key souls() reads back.
        class_9279.method_57452(class_9334.field_49628, gem, nbt -> nbt.method_10569("MebahelSouls", souls));
        return gem;
    }

    private static class_1799 enchanted(class_1792 item) {
        class_1799 stack = new class_1799(item);
        // Looks up prilevex:soul_trap in the enchantment registry and applies it at level 1;
        // orElseThrow fails the test if it is not registered.
        stack.method_7978(game().server().method_30611().method_30530(class_7924.field_41265).method_55841(class_2960.method_60655("prilevex", "soul_trap")).orElseThrow(), 1);
        return stack;
    }

    @BeforeEach
    void emptyInventory() {
        // Clears slots 0 to 40, past the 36 main slots, so no gem or tool left anywhere changes
        // which gem fills or which item gets repaired.
        for (int slot = 0; slot < 41; slot++) game().player().method_31548().method_5447(slot, class_1799.field_8037);
        game().player().method_5814(0.5, 64, 0.5);
        game().player().method_36456(0.0F);
        game().player().method_36457(0.0F);
    }

    @AfterEach
    void closeScreen() {
        game().client().method_1507(null);
        // Clears the ability flag the repair test sets before it opens the creative screen.
        game().player().method_31549().field_7477 = false;
    }

    private static void hit(class_1642 zombie, boolean enchanted, boolean killing) {
        // Uses the same sword item either way; only the soul trap enchantment differs.
        hold(enchanted ? enchanted(class_1802.field_8371) : new class_1799(class_1802.field_8371));
        // Setting health to 1 first makes the attack lethal; a non-killing hit leaves whatever
        // health the test set.
        if (killing) zombie.method_6033(1.0F);
        game().client().field_1761.method_2918(game().clientPlayer(), zombie);
    }

    @Test
    void aMobKilledSoonAfterASoulTrapHitFillsTheFirstGemWithRoom() {
        // Slot 5 holds a lesser gem already at 80, its full charge per the tooltip test, so the
        // soul must skip it and go to the empty gem in slot 6.
        game().player().method_31548().method_5447(5, gem(ModItems.LESSER_SOUL_GEM, 80));
        game().player().method_31548().method_5447(6, new class_1799(ModItems.LESSER_SOUL_GEM));
        class_1642 zombie = weakZombie(0.5, 64, 1.5);
        // Twenty health keeps the enchanted hit from killing, so the kill comes from the second,
        // plain hit.
        zombie.method_6033(20.0F);
        hit(zombie, true, false);
        hit(zombie, false, true);
        assertTrue(zombie.method_29504());
        // One zombie gives 10 souls.
        assertEquals(10, souls(game().player().method_31548().method_5438(6)));

        class_1642 plain = weakZombie(0.5, 64, 1.5);
        plain.method_6033(20.0F);
        // This zombie never takes a soul trap hit, so its death adds nothing.
        hit(plain, false, false);
        hit(plain, false, true);
        class_1642 late = weakZombie(0.5, 64, 1.5);
        late.method_6033(20.0F);
        hit(late, true, false);
        // 201 ticks pass between the trap hit and the kill, past the window, so slot 6 must still
        // read 10 after both deaths.
        game().tick(201);
        hit(late, false, true);
        assertTrue(plain.method_29504() && late.method_29504());
        assertEquals(10, souls(game().player().method_31548().method_5438(6)));
    }

    @Test
    void anArrowFromASoulTrapBowCarriesItsLevel() {
        game().player().method_31548().method_5447(6, new class_1799(ModItems.COMMON_SOUL_GEM));
        hold(enchanted(class_1802.field_8102));
        class_1642 zombie = weakZombie(0.5, 64, 6.5);
        zombie.method_6033(20.0F);
        // Draws the bow for 20 ticks, then releases it through the client; five more ticks let the
        // arrow land.
        useHeldItem(20);
        game().client().field_1761.method_2897(game().clientPlayer());
        game().tick(5);
        assertTrue(zombie.method_6032() < 20.0F);
        // The kill is a plain melee hit, so the 10 souls can only come from the soul trap carried
        // by the arrow.
        hit(zombie, false, true);
        assertEquals(10, souls(game().player().method_31548().method_5438(6)));
    }

    @Test
    void aChargedGemRepairsADamagedItemFromTheTag() {
        var inventory = game().player().method_31548();
        // In the player inventory screen, inventory slot 9 is screen slot 9, hotbar slot 0 is
        // screen slot 36 and hotbar slot 1 is screen slot 37; the clicks below use these numbers.
        inventory.method_5447(9, gem(ModItems.GREATER_SOUL_GEM, 30));
        class_1799 sword = new class_1799(class_1802.field_8371);
        sword.method_7974(50);
        inventory.method_5447(0, sword);
        inventory.method_5447(1, new class_1799(class_1802.field_8279));
        game().tick(1);
        // Counts the sounds started so far so the repair sound can be found at that index
        // afterwards.
        int sounds = game().client().method_1483().started.size();

        game().client().method_1507(new class_490(game().clientPlayer()));
        // Right-clicking the gem and confirming starts a repair; picking the undamaged item in
        // screen slot 37 then cancels it with a message.
        clickSlot(9, 1);
        press("gui.yes");
        clickSlot(37, 0);
        assertEquals("message.prilevex.soul_repair_cancelled", ((class_5250) lastMessage()).key());

        clickSlot(9, 1);
        press("gui.yes");
        clickSlot(36, 0);
        press("gui.yes");
        // 50 damage minus 30 souls leaves 20, one soul per point, and the gem is emptied.
        assertEquals(20, inventory.method_5438(0).method_7919());
        assertEquals(0, souls(inventory.method_5438(9)));
        assertEquals("message.prilevex.soul_repair_applied", ((class_5250) lastMessage()).key());
        assertEquals(class_2960.method_60655("prilevex", "soul_recharge"), game().client().method_1483().started.get(sounds).method_4775());

        // Repeats the flow in the creative inventory tab, with the gem in hotbar slot 2 (screen
        // slot 38) and the sword reset to 50 damage.
        game().player().method_31549().field_7477 = true;
        inventory.method_5447(2, gem(ModItems.GREATER_SOUL_GEM, 30));
        inventory.method_5438(0).method_7974(50);
        game().tick(1);
        class_481 creative = new class_481(game().clientPlayer(), game().client().field_1687.method_45162(), false);
        game().client().method_1507(creative);
        creative.method_2466(class_7923.field_44687.method_10223(class_2960.method_60656("inventory")));
        clickSlot(38, 1);
        press("gui.yes");
        clickSlot(36, 0);
        press("gui.yes");
        assertEquals(20, inventory.method_5438(0).method_7919());
        assertEquals(0, souls(inventory.method_5438(2)));
    }

    @Test
    void withThePopupsOffTheRepairSkipsTheScreens() {
        // Turns off every popup key in soul_trap.json by replacing each Popup": true with false;
        // the last line of the test turns them back on.
        net.fabricmc.Play.editConfig("soul_trap.json", json -> json.replace("Popup\": true", "Popup\": false"));
        var inventory = game().player().method_31548();
        inventory.method_5447(9, gem(ModItems.LESSER_SOUL_GEM, 5));
        class_1799 axe = new class_1799(class_1802.field_8475);
        axe.method_7974(7);
        inventory.method_5447(0, axe);
        game().tick(1);
        game().client().method_1507(new class_490(game().clientPlayer()));
        clickSlot(9, 1);
        clickSlot(36, 0);
        // 5 souls on an axe with 7 damage leave 2, with no confirm screens in between.
        assertEquals(2, inventory.method_5438(0).method_7919());
        net.fabricmc.Play.editConfig("soul_trap.json", json -> json.replace("Popup\": false", "Popup\": true"));
    }

    /**
     * Crafts one item from a 3 by 3 pattern, read row by row, in the open crafting table screen.
     * Each entry fills inventory slot 9+i only if it is empty, is moved from screen slot 10+i into
     * grid slot 1+i, and the result is taken from screen slot 0. A null entry works only where its
     * slot is already filled, as the centre slot 13 is in the upgrade crafts.
     */
    private static class_1799 craft(class_1792... pattern) {
        for (int slot = 0; slot < 9; slot++) {
            if (game().player().method_31548().method_5438(9 + slot).method_7960()) game().player().method_31548().method_5447(9 + slot, new class_1799(pattern[slot]));
        }
        game().tick(1);
        for (int slot = 0; slot < 9; slot++) {
            clickSlot(10 + slot, 0);
            clickSlot(1 + slot, 0);
        }
        clickSlot(0, 0);
        // The result is read from the cursor right after it is taken from the result slot.
        class_1799 result = game().player().field_7512.method_34255().method_7972();
        int free = 0;
        while (!game().player().method_31548().method_5438(free).method_7960()) free++;
        clickSlot(37 + free, 0);
        return result;
    }

    @Test
    void theFourPatternsCraftTheGemsAndAnUpgradeKeepsTheSouls() {
        class_2338 table = new class_2338(20, 64, 20);
        game().server().method_30002().method_8501(table, class_2246.field_9980.method_9564());
        useBlock(table);
        class_1792 lapis = class_1802.field_8759, shard = class_1802.field_27063, block = class_1802.field_27064;
        // Lapis in the corners, shards on the edges and one item in the centre.
        class_1799 lesser = craft(lapis, shard, lapis, shard, class_1802.field_8696, shard, lapis, shard, lapis);
        assertTrue(lesser.method_31574(ModItems.LESSER_SOUL_GEM));

        // A lesser gem with 42 souls in slot 13 becomes the centre of the next grid.
        game().player().method_31548().method_5447(13, gem(ModItems.LESSER_SOUL_GEM, 42));
        class_1792 gold = class_1802.field_8434, obsidian = class_1802.field_22421, echo = class_1802.field_37523, tear = class_1802.field_8070;
        class_1799 common = craft(gold, shard, gold, shard, null, shard, gold, shard, gold);
        assertTrue(common.method_31574(ModItems.COMMON_SOUL_GEM));
        // The upgraded gem keeps all 42 souls.
        assertEquals(42, souls(common));

        game().player().method_31548().method_5447(13, common);
        class_1799 greater = craft(obsidian, block, obsidian, block, null, block, obsidian, block, obsidian);
        assertTrue(greater.method_31574(ModItems.GREATER_SOUL_GEM));
        game().player().method_31548().method_5447(13, greater);
        class_1799 sublime = craft(echo, block, echo, tear, null, tear, echo, block, echo);
        assertTrue(sublime.method_31574(ModItems.SUBLIME_SOUL_GEM));
        assertEquals(42, souls(sublime));
    }

    @Test
    void theGemShowsItsChargeAndTheTabHoldsEmptyAndFullGems() {
        class_1799 gem = gem(ModItems.LESSER_SOUL_GEM, 20);
        List<class_2561> tooltip = gem.method_7950(class_1792.class_9635.field_51353, game().clientPlayer(), class_1836.field_41070);
        // The second tooltip entry shows the charge against the lesser gem's capacity of 80.
        assertEquals("Souls: 20 / 80", tooltip.get(1).getString());
        assertTrue(ModItems.LESSER_SOUL_GEM.method_31567(gem));
        assertEquals(3, ModItems.LESSER_SOUL_GEM.method_31569(gem));
        List<class_1799> entries = ModItemGroups.ELDER_SCROLLS_CORE.method_45414();
        // The tab must offer the sublime gem both empty and at 640.
        assertTrue(entries.stream().anyMatch(stack -> stack.method_31574(ModItems.SUBLIME_SOUL_GEM) && souls(stack) == 0));
        assertTrue(entries.stream().anyMatch(stack -> stack.method_31574(ModItems.SUBLIME_SOUL_GEM) && souls(stack) == 640));
    }
}
