/*
 * Checks, inside the shared running game, structure ambience sounds, the nirnroot's looping sound,
 * where the mod's plants can be placed and how they grow, and what the creative tabs hold. Sounds
 * are taken from the client sound manager's started list by recording its size first and keeping
 * only later entries, so earlier tests' sounds don't count. Tests that change shared state put it
 * back: the ambience config is edited back to its defaults, random tick speed returns to 3 and
 * creative mode is switched off.
 */
package net.prilevex;

import static net.fabricmc.Play.game;
import static net.fabricmc.Play.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.fabricmc.Play;
import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_1268;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2356;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3449;
import net.minecraft.class_3965;
import net.minecraft.class_481;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.prilevex.block.ModBlocks;
import net.prilevex.block.block.GlowingWallMushroomBlock;
import net.prilevex.item.ModItemGroups;
import net.prilevex.item.ModItems;

class AmbienceAndPlantsTest {
    private static class_3218 world() {
        return game().server().method_30002();
    }

    /**
     * Uses the held item on the given face of pos and ticks once so the server applies it.
     */
    private static void useOn(class_2338 pos, class_2350 side) {
        game().client().field_1761.method_2896(game().clientPlayer(), class_1268.field_5808, new class_3965(class_243.method_24953(pos), side, pos, false));
        game().tick(1);
    }

    /**
     * The size is recorded before ticking and only the tail is copied, so later starts can't
     * change the returned list.
     */
    private static List<class_1113> soundsAfter(int ticks) {
        int before = game().client().method_1483().started.size();
        game().tick(ticks);
        return List.copyOf(game().client().method_1483().started.subList(before, game().client().method_1483().started.size()));
    }

    @Test
    void aCoveredPlayerInsideAListedStructureHearsItsAmbience() {
        // An interval of 1 and a chance of 100 make a sound expected within two ticks; both
        // replacements match only while the file still holds the default values.
        Play.editConfig("structure_ambience.json", json -> json.replace("\"checkIntervalTicks\": 240", "\"checkIntervalTicks\": 1").replace("\"chancePercent\": 10.0", "\"chancePercent\": 100.0"));
        var crypt = world().method_30349().method_30530(class_7924.field_41246).method_10223(class_2960.method_60655("raltavio", "draugr_crypt"));
        // Adds a draugr_crypt start with one box from -64,60,64 to -49,70,79, so the player at
        // -56.5,64,70.5 stands inside it.
        world().method_27056().add(new class_3449(crypt, List.of(new class_265.Box(-64, 60, 64, -49, 70, 79))));
        game().player().method_5814(-56.5, 64, 70.5);
        // Stone at y 68 puts a roof over the player, which the ambience needs.
        class_2338 roof = new class_2338(-57, 68, 70);
        world().method_8501(roof, class_2246.field_10340.method_9564());
        List<class_1113> heard = soundsAfter(2);
        assertTrue(!heard.isEmpty() && heard.getFirst().method_4775().method_12832().startsWith("ambient_"), heard.toString());
        class_1102 sound = (class_1102) heard.getFirst();
        // The sound's horizontal distance from the player must fall between 2 and 10 blocks.
        double distance = Math.hypot(sound.method_4784() + 56.5, sound.method_4778() - 70.5);
        assertTrue(distance >= 2.0 && distance <= 10.0, "at " + distance);

        // Removing the roof silences it, and so does standing at x -19.5 outside the box, even
        // under a new roof at -20,68,70.
        world().method_8501(roof, class_2246.field_10124.method_9564());
        assertTrue(soundsAfter(3).isEmpty());
        world().method_8501(new class_2338(-20, 68, 70), class_2246.field_10340.method_9564());
        game().player().method_5814(-19.5, 64, 70.5);
        assertTrue(soundsAfter(3).isEmpty());

        // System.err is captured while the config names an unknown sound and restored in finally
        // even if the edit throws; the log must name the bad id.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Play.editConfig("structure_ambience.json", json -> json.replace("\"prilevex:ambient_crumble_1\"", "\"prilevex:no_such_sound\""));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("prilevex:no_such_sound"), log.toString());
        // Restores the sound id, interval 240 and chance 10 so later tests see the defaults.
        Play.editConfig("structure_ambience.json", json -> json.replace("\"prilevex:no_such_sound\"", "\"prilevex:ambient_crumble_1\"").replace("\"checkIntervalTicks\": 1,", "\"checkIntervalTicks\": 240,").replace("\"chancePercent\": 100.0", "\"chancePercent\": 10.0"));
    }

    @Test
    void aNirnrootLoopsItsSoundOncePerPlaceUntilItIsReplaced() {
        game().player().method_5814(80.5, 64, 80.5);
        class_2338 root = new class_2338(81, 64, 81);
        // Grass goes under the root first, and the count of started sounds is taken before the
        // root is placed.
        world().method_8501(root.method_10074(), class_2246.field_10219.method_9564());
        int before = game().client().method_1483().started.size();
        world().method_8501(root, ModBlocks.NIRNROOT.method_9564());
        game().tick(5);
        List<class_1113> started = game().client().method_1483().started.subList(before, game().client().method_1483().started.size());
        // Exactly one sound starts over five ticks and is still playing, so the loop isn't
        // restarted; replacing the root with class_2246.field_10566 stops it within a tick.
        assertEquals(1, started.size());
        class_1113 loop = started.getFirst();
        assertEquals("prilevex:nirnroot_ambient_sound_1", loop.method_4775().toString());
        assertTrue(game().client().method_1483().playing.contains(loop));
        world().method_8501(root, class_2246.field_10566.method_9564());
        game().tick(1);
        assertTrue(!game().client().method_1483().playing.contains(loop));
    }

    @Test
    void plantsGrowAndStandWhereTheirBlocksAllow() {
        class_2338 stone = new class_2338(100, 63, 100), grass = new class_2338(102, 63, 100);
        world().method_8501(stone, class_2246.field_10340.method_9564());
        world().method_8501(grass, class_2246.field_10219.method_9564());
        hold(new class_1799(ModItems.NIRNROOT, 2));
        // Nirnroot used on stone leaves air above it, while on grass it stands.
        useOn(stone, class_2350.field_11036);
        useOn(grass, class_2350.field_11036);
        assertTrue(world().method_8320(stone.method_10084()).method_26215());
        assertTrue(world().method_8320(grass.method_10084()).method_27852(ModBlocks.NIRNROOT));
        // DEATHBELL is only checked to be a class_2356, never placed.
        assertInstanceOf(class_2356.class, ModBlocks.DEATHBELL);

        class_2338 wall = new class_2338(104, 64, 100);
        world().method_8501(wall, class_2246.field_10340.method_9564());
        hold(new class_1799(ModItems.GLOWING_WALL_MUSHROOM));
        // The wall mushroom placed on the east face must face east and give 7 from method_26213.
        useOn(wall, class_2350.field_11034);
        var mushroom = world().method_8320(wall.method_10093(class_2350.field_11034));
        assertTrue(mushroom.method_27852(ModBlocks.GLOWING_WALL_MUSHROOM));
        assertEquals(class_2350.field_11034, mushroom.method_11654(GlowingWallMushroomBlock.field_11177));
        assertEquals(7, mushroom.method_26213());
        // Breaking the wall through the client also removes the mushroom, and so does replacing a
        // rebuilt wall with class_2246.field_28411.
        game().client().field_1761.method_2899(wall);
        assertTrue(world().method_8320(wall.method_10093(class_2350.field_11034)).method_26215());
        world().method_8501(wall, class_2246.field_10340.method_9564());
        hold(new class_1799(ModItems.GLOWING_WALL_MUSHROOM));
        useOn(wall, class_2350.field_11034);
        world().method_8501(wall, class_2246.field_28411.method_9564());
        assertTrue(world().method_8320(wall.method_10093(class_2350.field_11034)).method_26215());

        class_2338 ceiling = new class_2338(106, 70, 100);
        world().method_8501(ceiling, class_2246.field_10340.method_9564());
        world().method_8501(ceiling.method_10074(), ModBlocks.HANGING_MOSS.method_9564());
        // Random ticks are raised to 4096 and the loop runs up to 3000 ticks until the third block
        // below the ceiling is HANGING_MOSS; speed is reset to 3 before asserting, so even a
        // failed wait leaves the world normal.
        world().randomTickSpeed = 4096;
        for (int tick = 0; tick < 3000 && !world().method_8320(ceiling.method_10074().method_10074().method_10074()).method_27852(ModBlocks.HANGING_MOSS); tick++) game().tick(1);
        world().randomTickSpeed = 3;
        // After growing two blocks down, the upper two are HANGING_MOSS_PLANT and only the tip is
        // HANGING_MOSS.
        assertTrue(world().method_8320(ceiling.method_10074()).method_27852(ModBlocks.HANGING_MOSS_PLANT));
        assertTrue(world().method_8320(ceiling.method_10074().method_10074()).method_27852(ModBlocks.HANGING_MOSS_PLANT));
        assertTrue(world().method_8320(ceiling.method_10074().method_10074().method_10074()).method_27852(ModBlocks.HANGING_MOSS));
    }

    @Test
    void theCreativeInventoryShowsTheModTabAndTheVanillaGroupsHoldItsItems() {
        // Creative mode is turned on and a tick passes before the screen opens; both are undone at
        // the end.
        game().player().method_31549().field_7477 = true;
        game().tick(1);
        class_481 screen = new class_481(game().clientPlayer(), game().client().field_1687.method_45162(), false);
        game().client().method_1507(screen);
        screen.method_2466(ModItemGroups.ELDER_SCROLLS_CORE);
        assertEquals("Elder Scrolls Core", screen.method_25440().getString());
        List<class_1799> entries = ModItemGroups.ELDER_SCROLLS_CORE.method_45414();
        // The mod tab must start with the wall mushroom and include the lockpick.
        assertTrue(entries.getFirst().method_31574(ModItems.GLOWING_WALL_MUSHROOM));
        assertTrue(entries.stream().anyMatch(stack -> stack.method_31574(ModItems.LOCKPICK)));
        // Counts potions registered under prilevex; each of three vanilla items must appear that
        // many times in the tab, once per potion.
        long potions = class_7923.field_41179.method_10220().filter(potion -> class_7923.field_41179.method_10221(potion).method_12836().equals("prilevex")).count();
        for (var item : List.of(class_1802.field_8574, class_1802.field_8436, class_1802.field_8150)) assertEquals(potions, entries.stream().filter(stack -> stack.method_31574(item)).count());
        // Items from two vanilla groups are collected into sets to check that certain mod items
        // were added to them.
        Set<Object> natural = Set.copyOf(class_7923.field_44687.method_10223(class_7706.field_40743.method_29177()).method_45414().stream().map(class_1799::method_7909).toList());
        Set<Object> ingredients = Set.copyOf(class_7923.field_44687.method_10223(class_7706.field_41062.method_29177()).method_45414().stream().map(class_1799::method_7909).toList());
        assertTrue(natural.containsAll(List.of(ModItems.NIRNROOT, ModItems.TRAVELER_STANDING_STONE)));
        assertTrue(ingredients.containsAll(List.of(ModItems.FIRE_SALT, ModItems.SUBLIME_SOUL_GEM)));
        game().client().method_1507(null);
        game().player().method_31549().field_7477 = false;
    }
}
