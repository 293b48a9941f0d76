/*
 * Checks that starting the game registers the raltavio content and applies its mixins: registry
 * lookups by id must return the mod's own static instances, or at least contain the item, block,
 * block entity and entity ids. MixinAgent then reports which of the mod's mixins were applied, and
 * a mob created from class_1299.field_6051 is cast to MobEntityAccessor, which throws
 * ClassCastException unless that accessor mixin landed.
 */
package net.raltavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.fabricmc.Play;
import net.fabricmc.loader.impl.Knot;
import net.fabricmc.loader.impl.MixinAgent;
import net.fabricmc.loader.impl.ModMetadata;
import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_1642;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.raltavio.mixin.accessor.MobEntityAccessor;
import net.raltavio.particle.ModParticles;
import net.raltavio.screen.DraugrScreenHandlers;
import net.raltavio.sound.ModSounds;

class RaltaVioStartTest {
    @Test
    void startRegistersRaltaVioAndAppliesEveryMixin() throws Exception {
        Knot.SinglePlayer game = Play.game();
        ModMetadata mod = Knot.mods().stream().filter(m -> m.id().equals("raltavio")).findFirst().orElseThrow();

        assertSame(ModSounds.FROST_SPELL_3, class_7923.field_41172.method_10223(class_2960.method_60655("raltavio", "frost_spell_3")));
        // The registered id is flame_atronach_particle, though the field is
        // FLAME_ATRONACH_HAND_PARTICLE.
        assertSame(ModParticles.FLAME_ATRONACH_HAND_PARTICLE, class_7923.field_41180.method_10223(class_2960.method_60655("raltavio", "flame_atronach_particle")));
        // The screen handler is registered under the "mebahelsapi" namespace, not "raltavio".
        assertSame(DraugrScreenHandlers.SPELLCASTER_TRAP_SCREEN_HANDLER, class_7923.field_41187.method_10223(class_2960.method_60655("mebahelsapi", "spellcaster_trap")));
        assertTrue(class_7923.field_41178.method_10250(class_2960.method_60655("raltavio", "ebony_greatsword")));
        for (String block : new String[] {"frost_trap", "player_frost_trap", "draugr_altar"}) assertTrue(class_7923.field_41175.method_10250(class_2960.method_60655("raltavio", block)));
        assertTrue(class_7923.field_41181.method_10250(class_2960.method_60655("raltavio", "frost_trap")));
        assertTrue(class_7923.field_41177.method_10250(class_2960.method_60655("raltavio", "block_scan_entity")));

        Map<String, Boolean> mixins = MixinAgent.appliedMixins(mod);
        // Exactly six mixins, so adding or removing one breaks this assert.
        assertEquals(6, mixins.size());
        // mixins.toString on failure shows which mixin reported false.
        assertTrue(mixins.values().stream().allMatch(applied -> applied), mixins.toString());
        class_1308 zombie = class_1299.field_6051.method_5883(game.server().method_30002());
        assertInstanceOf(class_1355.class, ((MobEntityAccessor) zombie).getTargetSelector());
        assertInstanceOf(class_1642.class, zombie);
    }
}
