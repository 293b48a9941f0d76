/*
 * Checks that start-up with the mod loaded registers its content and applies its mixins. One id is
 * looked up in each of five registries, and the mixin map for mod prilevex must have exactly 17
 * entries, all applied. The server player, the client player and a freshly placed chest's block
 * entity must each implement one of the mod's interfaces.
 */
package net.prilevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.fabricmc.Play;
import net.fabricmc.loader.impl.Knot;
import net.fabricmc.loader.impl.MixinAgent;
import net.fabricmc.loader.impl.ModMetadata;
import net.minecraft.class_2338;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.prilevex.alchemy.AlchemyDiscoveryHolder;
import net.prilevex.block.block.StandingStoneBlock;
import net.prilevex.lockpicking.LockableChest;
import net.prilevex.standingstone.StandingStoneBlessingHolder;

class PrileVexStartTest {
    @Test
    void startRegistersPrileVexAndAppliesEveryMixin() throws Exception {
        Knot.SinglePlayer game = Play.game();
        // orElseThrow fails the test if no loaded mod has the id prilevex.
        ModMetadata mod = Knot.mods().stream().filter(m -> m.id().equals("prilevex")).findFirst().orElseThrow();

        assertInstanceOf(StandingStoneBlock.class, class_7923.field_41175.method_10223(class_2960.method_60655("prilevex", "lover_standing_stone")));
        assertTrue(class_7923.field_41178.method_10250(class_2960.method_60655("prilevex", "sublime_soul_gem")));
        assertTrue(class_7923.field_41179.method_10250(class_2960.method_60655("prilevex", "long_nirnroot")));
        assertTrue(class_7923.field_41174.method_10250(class_2960.method_60655("prilevex", "cure_poison")));
        assertTrue(class_7923.field_41189.method_10250(class_2960.method_60655("prilevex", "soul_gem")));

        Map<String, Boolean> mixins = MixinAgent.appliedMixins(mod);
        // The exact count pins the mixin set, so adding or removing a mixin means updating the 17
        // here.
        assertEquals(17, mixins.size());
        // The map is passed as the failure message, so a failure shows which mixin was not
        // applied.
        assertTrue(mixins.values().stream().allMatch(applied -> applied), mixins.toString());
        assertInstanceOf(AlchemyDiscoveryHolder.class, game.player());
        assertInstanceOf(StandingStoneBlessingHolder.class, game.clientPlayer());
        class_2338 chestPos = new class_2338(0, 64, 0);
        // Places a chest at (0, 64, 0) so its block entity exists to be checked.
        game.server().method_30002().method_8501(chestPos, class_2246.field_10034.method_9564());
        assertInstanceOf(LockableChest.class, game.server().method_30002().method_8321(chestPos));
    }
}
