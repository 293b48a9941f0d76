/*
 * Drives the one shared running game through Play to check alchemy end to end: brewing configured
 * recipes, learning ingredient effects by taking a brewed potion or by eating, hiding unknown
 * effects in client text, and keeping discoveries across save, load and respawn. Discoveries are
 * an NBT compound on the player keyed by ingredient id, whose byte is a bit mask with one bit per
 * effect. Tests that read it clear the compound first, because every test here shares the same
 * game and player. One test instead starts separate game processes to check the config written on
 * first start and how a bad config is reported.
 */
package net.prilevex;

import static net.fabricmc.Play.clickSlot;
import static net.fabricmc.Play.game;
import static net.fabricmc.Play.hold;
import static net.fabricmc.Play.lastMessage;
import static net.fabricmc.Play.useBlock;
import static net.fabricmc.Play.useHeldItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.Play;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_1792;
import net.prilevex.alchemy.AlchemyDiscoveryHolder;
import net.prilevex.item.ModItems;

class AlchemyTest {
    /**
     * Builds a class_1802.field_8574 stack carrying the potion registered under id; orElseThrow
     * fails the test at once if no such potion exists.
     */
    private static class_1799 potion(String id) {
        return class_1844.method_57400(class_1802.field_8574, class_7923.field_41179.method_55841(class_2960.method_60654(id)).orElseThrow());
    }

    /**
     * Reverse of potion(): reads the stack's potion component and returns its registry id as text,
     * throwing if the stack has none.
     */
    private static String potionOf(class_1799 stack) {
        return class_7923.field_41179.method_10221(stack.method_57824(class_9334.field_49651).comp_2378().orElseThrow().comp_349()).toString();
    }

    /**
     * The ingredient's discovery mask; method_10571 yields 0 for an absent key, so 0 means nothing
     * is known.
     */
    private static byte known(class_3222 player, String ingredient) {
        return ((AlchemyDiscoveryHolder) player).mebahel$getAlchemyDiscoveries().method_10571(ingredient);
    }

    private static void clearDiscoveries() {
        ((AlchemyDiscoveryHolder) game().player()).mebahel$setAlchemyDiscoveries(new class_2487());
    }

    @Test
    void brewingStandBrewsConfiguredRecipesAndTakingThePotionDiscoversItsIngredients() {
        clearDiscoveries();
        // A brewing stand is placed at a fixed spot and the hotbar is filled with two awkward
        // potions, nirnroot, two vanilla items and bread before the stand is opened.
        class_2338 pos = new class_2338(10, 64, 10);
        game().server().method_30002().method_8501(pos, class_2246.field_10333.method_9564());
        var inventory = game().player().method_31548();
        inventory.method_5447(0, potion("minecraft:awkward"));
        inventory.method_5447(1, new class_1799(ModItems.NIRNROOT));
        inventory.method_5447(2, new class_1799(class_1802.field_8183));
        inventory.method_5447(3, new class_1799(class_1802.field_8725));
        inventory.method_5447(4, potion("minecraft:awkward"));
        inventory.method_5447(5, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654("minecraft:bread"))));
        useBlock(pos);
        // Menu slots 32 to 40 are the hotbar, so each pair picks up hotbar slot n and drops it
        // into a stand slot: the potion into bottle slot 0, nirnroot into slot 3, the next item
        // into slot 4.
        clickSlot(32, 0); clickSlot(0, 0);
        clickSlot(33, 0); clickSlot(3, 0);
        clickSlot(34, 0); clickSlot(4, 0);
        // 401 ticks is one more than a brew takes, after which the result is read from bottle slot
        // 0.
        game().tick(401);
        assertEquals("prilevex:nirnroot", potionOf(game().player().field_7512.field_7761.get(0).method_7677()));

        // Hotbar slot 3 goes into the ingredient slot to brew the nirnroot potion on into
        // long_nirnroot.
        clickSlot(35, 0); clickSlot(3, 0);
        game().tick(401);
        assertEquals("prilevex:long_nirnroot", potionOf(game().player().field_7512.field_7761.get(0).method_7677()));
        // Brewing alone teaches nothing: the mask stays 0 until the potion is taken out of slot 0,
        // which sets all four bits, 0b1111.
        assertEquals(0, known(game().player(), "prilevex:nirnroot"));
        clickSlot(0, 0);
        assertEquals(0b1111, known(game().player(), "prilevex:nirnroot"));
        // Puts the held potion back into hotbar slot 0 so the cursor is empty for the next clicks.
        clickSlot(32, 0);

        // The second awkward potion and the bread brew only because Play.game() wrote bread into
        // alchemy.json; the result's id is prilevex:alchemy/ followed by the ingredient's
        // namespace and path.
        clickSlot(36, 0); clickSlot(1, 0);
        clickSlot(37, 0); clickSlot(3, 0);
        game().tick(401);
        assertEquals("prilevex:alchemy/minecraft/bread", potionOf(game().player().field_7512.field_7761.get(1).method_7677()));
        // Closes the stand's screen so the next test starts with none open.
        game().client().method_1507(null);
    }

    @Test
    void theFirstStartWritesTheDefaultsAndAnUnknownEffectFallsBackToThem(@TempDir Path gameDir) throws Exception {
        // Each startProcess runs its own game in the temporary folder, so the shared game and its
        // config stay untouched.
        Play.startProcess(gameDir);
        assertTrue(Files.readString(gameDir.resolve("config/prilevex/alchemy.json")).contains("\"prilevex:combined_nirnroot\""));

        Files.writeString(gameDir.resolve("config/prilevex/alchemy.json"), """
                {"ingredients": {"minecraft:cookie": {"effect_1": {"effect": "minecraft:no_such_effect", "duration": 20}}}}
                """);
        // An unknown effect must fail the load with a message naming it, while potions 31 in the
        // output shows the defaults were used instead.
        String output = Play.startProcess(gameDir);
        assertTrue(output.contains("Failed to load") && output.contains("Unknown status effect: minecraft:no_such_effect"), output);
        assertTrue(output.contains("potions 31"), output);

        Files.writeString(gameDir.resolve("config/prilevex/alchemy.json"), """
                {"recipes": [{"input": "minecraft:awkward", "ingredient": "prilevex:nirnroot", "output": "prilevex:long_nirnroot"},
                             {"input": "minecraft:awkward", "ingredient": "prilevex:nirnroot", "output": "prilevex:nirnroot"}]}
                """);
        // Two recipes with the same input and ingredient but different outputs must load without a
        // failure.
        output = Play.startProcess(gameDir);
        assertFalse(output.contains("Failed to load"), output);
    }

    @Test
    void eatingAnIngredientTastesOneEffectBrieflyAndNamesIt() {
        clearDiscoveries();
        hold(new class_1799(ModItems.NIRNROOT, 2));
        useHeldItem(40);
        // Eating sets exactly one bit; its index, counted by trailing zeros, picks the effect from
        // the list below, and that effect must be on the player for at most 100 ticks.
        byte known = known(game().player(), "prilevex:nirnroot");
        assertEquals(1, Integer.bitCount(known));
        List<String> effects = List.of("minecraft:night_vision", "minecraft:regeneration", "minecraft:invisibility", "minecraft:water_breathing");
        class_1293 tasted = game().player().method_6112(class_7923.field_41174.method_55841(class_2960.method_60654(effects.get(Integer.numberOfTrailingZeros(known)))).orElseThrow());
        assertNotNull(tasted);
        assertTrue(tasted.method_5584() <= 100);
        assertEquals("message.prilevex.alchemy.discovered", ((net.minecraft.class_5250) lastMessage()).key());

        // A second edible gets its own single bit under its own key.
        hold(new class_1799(class_1802.field_8279));
        useHeldItem(40);
        assertEquals(1, Integer.bitCount(known(game().player(), "minecraft:apple")));

        // The third item must change neither the compound nor the number of client messages.
        int messages = game().clientPlayer().messages.size();
        class_2487 before = ((AlchemyDiscoveryHolder) game().player()).mebahel$getAlchemyDiscoveries();
        hold(new class_1799(class_1802.field_8423));
        useHeldItem(40);
        assertEquals(before, ((AlchemyDiscoveryHolder) game().player()).mebahel$getAlchemyDiscoveries());
        assertEquals(messages, game().clientPlayer().messages.size());
    }

    @Test
    void theClientHidesUndiscoveredEffectsAndNamesDiscoveredPotions() {
        clearDiscoveries();
        // One tick lets the cleared discoveries reach the client before tooltips are read.
        game().tick(1);
        class_1799 nirnroot = new class_1799(ModItems.NIRNROOT);
        List<class_2561> tooltip = nirnroot.method_7950(class_1792.class_9635.field_51353, game().clientPlayer(), class_1836.field_41070);
        // With nothing known, each of the four effects shows as ???.
        assertEquals(List.of("Nirnroot", "Effects:", " ???", " ???", " ???", " ???"), tooltip.stream().map(class_2561::getString).toList());

        class_1799 potion = potion("prilevex:strong_nirnroot");
        assertEquals("Unknown Potion", potion.method_7964().getString());
        assertEquals(List.of("Unknown Potion", "Unknown effects"), potion.method_7950(class_1792.class_9635.field_51353, game().clientPlayer(), class_1836.field_41070).stream().map(class_2561::getString).toList());
        assertTrue(potion.method_7958());
        assertFalse(potion("minecraft:awkward").method_7958());

        // Setting all four nirnroot bits reveals the strong potion's name and adds a last tooltip
        // line to the ingredient; the vanilla potion still lacks the class_9334.field_49631
        // component.
        class_2487 all = new class_2487();
        all.method_10567("prilevex:nirnroot", (byte) 0b1111);
        ((AlchemyDiscoveryHolder) game().player()).mebahel$setAlchemyDiscoveries(all);
        assertEquals("Potion of Nirnroot (Strong)", potion.method_7964().getString());
        assertEquals("Brews Potion of Nirnroot", nirnroot.method_7950(class_1792.class_9635.field_51353, game().clientPlayer(), class_1836.field_41070).getLast().getString());
        assertNull(potion("minecraft:awkward").method_57824(class_9334.field_49631));
    }

    @Test
    void discoveriesAreSavedWithThePlayerAndSurviveRespawn() {
        clearDiscoveries();
        class_2487 known = new class_2487();
        known.method_10567("prilevex:deathbell", (byte) 0b0101);
        ((AlchemyDiscoveryHolder) game().player()).mebahel$setAlchemyDiscoveries(known);
        // The mask is written out, cleared in memory and then read back, so equality with known
        // shows it came through the saved data; the respawned player must carry it too.
        game().server().method_3760().method_14577(game().player());
        clearDiscoveries();
        game().server().method_3760().method_14600(game().player());
        assertEquals(known, ((AlchemyDiscoveryHolder) game().player()).mebahel$getAlchemyDiscoveries());

        class_3222 respawned = game().server().method_3760().method_14556(game().player(), false);
        assertEquals(known, ((AlchemyDiscoveryHolder) respawned).mebahel$getAlchemyDiscoveries());
    }
}
