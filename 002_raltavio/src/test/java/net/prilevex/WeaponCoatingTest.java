/*
 * Drives weapon coating end to end through the Play harness: tests put potions and weapons in the
 * player's inventory, click slots and confirmation buttons, then read the coating from the
 * weapon's custom data under "prilevex:weapon_coating". The helpers build a potion stack from a
 * registry id, fetch that compound or null, and read a message's translation key. All tests share
 * one game, so @AfterEach closes any screen and clears field_7477, and the config test puts
 * weapon_coatings.json back the way later tests expect it.
 */
package net.prilevex;

import static net.fabricmc.Play.clickSlot;
import static net.fabricmc.Play.game;
import static net.fabricmc.Play.lastMessage;
import static net.fabricmc.Play.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.Play;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1844;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_481;
import net.minecraft.class_490;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.prilevex.client.coating.CoatingConfirmScreen;
import net.prilevex.item.ModItemGroups;

class WeaponCoatingTest {
    /**
     * orElseThrow makes an id that is not registered fail here at setup, not later as an uncoated
     * weapon.
     */
    private static class_1799 potion(String id) {
        return class_1844.method_57400(class_1802.field_8574, class_7923.field_41179.method_55841(class_2960.method_60654(id)).orElseThrow());
    }

    private static class_2487 coating(class_1799 weapon) {
        class_9279 data = weapon.method_57824(class_9334.field_49628);
        // Null when there is no custom data, or when the key is absent or not a compound (10 is
        // NBT's compound tag id), so tests can assertNull an uncoated weapon.
        return data == null ? null : data.method_57461().method_10573("prilevex:weapon_coating", 10) ? data.method_57461().method_10562("prilevex:weapon_coating") : null;
    }

    private static String key(class_2561 text) {
        return ((class_5250) text).key();
    }

    @AfterEach
    void closeScreens() {
        game().client().method_1507(null);
        game().player().method_31549().field_7477 = false;
    }

    @Test
    void rightClickingAPoisonAndChoosingASwordCoatsItInSurvival() {
        var inventory = game().player().method_31548();
        // Potion in slot 9, weapons in slots 0 and 1; slots 2 to 8 are emptied so the leftover
        // item lands in a known slot.
        inventory.method_5447(9, potion("prilevex:deathbell"));
        inventory.method_5447(0, new class_1799(class_1802.field_8371));
        inventory.method_5447(1, new class_1799(class_1802.field_8279));
        for (int slot = 2; slot < 9; slot++) inventory.method_5447(slot, class_1799.field_8037);
        game().tick(1);
        // Sound count before the test acts, so started.get(sounds) at the end reads the first new
        // sound.
        int sounds = game().client().method_1483().started.size();

        game().client().method_1507(new class_490(game().clientPlayer()));
        // Button 1 on the potion must open CoatingConfirmScreen, and gui.no must leave no screen
        // open.
        clickSlot(9, 1);
        assertInstanceOf(CoatingConfirmScreen.class, game().client().field_1755);
        press("gui.no");
        assertNull(game().client().field_1755);

        game().client().method_1507(new class_490(game().clientPlayer()));
        clickSlot(9, 1);
        press("gui.yes");
        // Screen slots 36 and 37 show inventory slots 0 and 1, as the asserts on method_5438 bear
        // out; slot 1's item is refused with invalid_coating_target and stays uncoated.
        clickSlot(37, 0);
        assertEquals("message.prilevex.invalid_coating_target", key(lastMessage()));
        assertNull(coating(inventory.method_5438(1)));

        clickSlot(9, 1);
        press("gui.yes");
        // The player screen must still be open for picking the target, and choosing it then needs
        // a second gui.yes.
        assertInstanceOf(class_490.class, game().client().field_1755);
        clickSlot(36, 0);
        press("gui.yes");
        class_2487 coating = coating(inventory.method_5438(0));
        assertEquals("prilevex:deathbell", coating.method_10558("Potion"));
        assertTrue(coating.method_10550("Uses") > 0);
        // The potion leaves slot 9 and a class_1802.field_8469 stack lands in slot 2, the first
        // slot emptied at setup.
        assertTrue(inventory.method_5438(9).method_7960());
        assertTrue(inventory.method_5438(2).method_31574(class_1802.field_8469));
        assertEquals("message.prilevex.coating_applied", key(lastMessage()));
        assertEquals(class_2960.method_60655("prilevex", "coating_use"), game().client().method_1483().started.get(sounds).method_4775());
    }

    @Test
    void theCreativeInventoryCoatsWithACopyAndKeepsThePotion() {
        // Sets the flag that the @AfterEach hook clears again.
        game().player().method_31549().field_7477 = true;
        var inventory = game().player().method_31548();
        inventory.method_5447(0, new class_1799(class_1802.field_8475));
        game().tick(1);
        class_481 screen = new class_481(game().clientPlayer(), game().client().field_1687.method_45162(), false);
        game().client().method_1507(screen);
        screen.method_2466(ModItemGroups.ELDER_SCROLLS_CORE);
        var slots = screen.method_17577().field_7761;
        int potionSlot = -1;
        // Scans the 45 visible slots for the potion whose component holds strong_deathbell,
        // scrolling by -1 after each miss for at most 20 passes; potionSlot stays -1 if it never
        // turns up, which the assert then reports.
        for (int scrolls = 0; scrolls < 20 && potionSlot < 0; scrolls++) {
            for (int slot = 0; slot < 45 && potionSlot < 0; slot++) {
                class_1799 stack = slots.get(slot).method_7677();
                if (stack.method_31574(class_1802.field_8574) && stack.method_57824(class_9334.field_49651).comp_2378().get().comp_349() == class_7923.field_41179.method_10223(class_2960.method_60654("prilevex:strong_deathbell"))) potionSlot = slot;
            }
            if (potionSlot < 0) screen.method_25401(0, 0, 0, -1);
        }
        assertTrue(potionSlot >= 0);
        clickSlot(potionSlot, 1);
        press("gui.yes");
        // Slot 45 of this screen must hold inventory slot 0, since slot 0 is where the coating is
        // read.
        clickSlot(45, 0);
        press("gui.yes");
        assertEquals("prilevex:strong_deathbell", coating(inventory.method_5438(0)).method_10558("Potion"));
        // The group slot must still hold a stack, so the tab's potion is not used up.
        assertTrue(slots.get(potionSlot).method_7681());

        inventory.method_5447(2, potion("prilevex:long_deathbell"));
        game().tick(1);
        screen = new class_481(game().clientPlayer(), game().client().field_1687.method_45162(), false);
        game().client().method_1507(screen);
        // A fresh screen on the tab with id "inventory", where slots 38 and 36 are clicked for
        // inventory slots 2 and 0.
        screen.method_2466(class_7923.field_44687.method_10223(class_2960.method_60656("inventory")));
        clickSlot(38, 1);
        press("gui.yes");
        clickSlot(36, 0);
        press("gui.yes");
        assertEquals("prilevex:long_deathbell", coating(inventory.method_5438(0)).method_10558("Potion"));
    }

    @Test
    void popupsTurnedOffAreSkippedAndAPotionNotAllowedIsRefused() {
        var inventory = game().player().method_31548();
        // Plain text replacement: the JSON must contain these exact strings, one space after each
        // colon, or the replace silently changes nothing.
        Play.editConfig("weapon_coatings.json", json -> json.replace("\"showCoatingConfirmationPopup\": true", "\"showCoatingConfirmationPopup\": false")
                .replace("\"showWeaponSelectionConfirmationPopup\": true", "\"showWeaponSelectionConfirmationPopup\": false"));
        inventory.method_5447(9, potion("prilevex:deathbell"));
        inventory.method_5447(0, new class_1799(class_1802.field_8371));
        game().tick(1);
        game().client().method_1507(new class_490(game().clientPlayer()));
        clickSlot(9, 1);
        // With both popups off, two clicks coat slot 0 with no gui.yes presses.
        clickSlot(36, 0);
        assertEquals("prilevex:deathbell", coating(inventory.method_5438(0)).method_10558("Potion"));

        // Drops deathbell from the allowed ids by deleting it together with its trailing comma, so
        // it must not be the last entry in its list.
        Play.editConfig("weapon_coatings.json", json -> json.replace("\"prilevex:deathbell\",", ""));
        inventory.method_5447(9, potion("prilevex:deathbell"));
        inventory.method_5447(1, new class_1799(class_1802.field_8371));
        game().tick(1);
        game().client().method_1507(new class_490(game().clientPlayer()));
        clickSlot(9, 1);
        clickSlot(37, 0);
        // A refused potion leaves the weapon uncoated and the potion stack in slot 9.
        assertNull(coating(inventory.method_5438(1)));
        assertTrue(inventory.method_5438(9).method_31574(class_1802.field_8574));
        // Puts deathbell back just before long_deathbell and turns both popups on again for later
        // tests.
        Play.editConfig("weapon_coatings.json", json -> json.replace("\"prilevex:long_deathbell\"", "\"prilevex:deathbell\",\n    \"prilevex:long_deathbell\"")
                .replace("\"showCoatingConfirmationPopup\": false", "\"showCoatingConfirmationPopup\": true").replace("\"showWeaponSelectionConfirmationPopup\": false", "\"showWeaponSelectionConfirmationPopup\": true"));
    }

    @Test
    void coatedHitsPoisonTheTargetAndUseUpTheCoating() {
        class_1799 sword = new class_1799(class_1802.field_8371);
        class_2487 coating = new class_2487();
        coating.method_10582("Potion", "prilevex:long_deathbell");
        coating.method_10569("Uses", 2);
        // Writes the compound in the same layout coating() reads: a Potion id and Uses of 2.
        class_9279.method_57452(class_9334.field_49628, sword, nbt -> nbt.method_10566("prilevex:weapon_coating", coating));
        game().player().method_31548().method_5447(0, sword);
        game().player().method_31548().field_7545 = 0;
        class_1642 zombie = class_1299.field_6051.method_5883(game().server().method_30002());
        zombie.method_5996(net.minecraft.class_5134.field_23716).method_6192(100.0);
        zombie.method_6033(100.0F);
        game().server().method_30002().method_8649(zombie);

        List<String> tooltip = sword.method_7950(class_1792.class_9635.field_51353, game().clientPlayer(), class_1836.field_41070).stream().map(class_2561::getString).toList();
        // The expected lines hold translation keys, and 0:10 as the effect duration.
        assertTrue(tooltip.contains("Coated with item.minecraft.potion.effect.long_deathbell (2 uses)"), tooltip.toString());
        assertTrue(tooltip.contains(" effect.minecraft.poison (0:10)"), tooltip.toString());

        game().client().field_1761.method_2918(game().clientPlayer(), zombie);
        var poison = zombie.method_6112(class_7923.field_41174.method_55841(class_2960.method_60654("minecraft:poison")).orElseThrow());
        // 200 ticks is the tooltip's 0:10 at 20 ticks a second.
        assertEquals(200, poison.method_5584());
        // Each hit takes one use; after the second hit the whole compound is gone rather than left
        // with Uses 0.
        assertEquals(1, coating(sword).method_10550("Uses"));
        game().client().field_1761.method_2918(game().clientPlayer(), zombie);
        assertNull(coating(sword));
        zombie.method_31472();
    }
}
