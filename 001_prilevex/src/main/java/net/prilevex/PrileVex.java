/*
 * Entry point of the Fabric mod. When the loader calls onInitialize at startup, it runs each
 * subsystem's registration method once, in the order written. Blocks and block entities come
 * first, then items, recipes, item groups, effects, enchantments, potions, alchemy and sounds.
 * Structure ambience, weapon coatings, soul trapping and repair, standing stones, lockpicking and
 * the core config handler follow.
 */
package net.prilevex;

import net.fabricmc.api.ModInitializer;
import net.prilevex.alchemy.AlchemyManager;
import net.prilevex.block.ModBlockEntities;
import net.prilevex.block.ModBlocks;
import net.prilevex.coating.WeaponCoatingManager;
import net.prilevex.config.CoreConfigHandler;
import net.prilevex.effect.ModStatusEffects;
import net.prilevex.enchantment.ModEnchantments;
import net.prilevex.item.ModItemGroups;
import net.prilevex.item.ModItems;
import net.prilevex.lockpicking.LockpickingManager;
import net.prilevex.potion.ModPotions;
import net.prilevex.recipe.ModRecipes;
import net.prilevex.soul.SoulRepairManager;
import net.prilevex.soul.SoulTrapManager;
import net.prilevex.sound.ModSounds;
import net.prilevex.sound.StructureAmbienceManager;
import net.prilevex.standingstone.StandingStoneManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrileVex implements ModInitializer {
    /**
     * Namespace shared across the mod: AlchemyConfig builds its bundled resource paths, its config
     * folder and the required potion namespace from it, and the logger takes it as its name.
     */
    public static final String MOD_ID = "prilevex";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModBlocks.register();
        ModBlockEntities.register();

        ModItems.register();
        ModRecipes.register();
        ModItemGroups.register();
        ModStatusEffects.register();
        ModEnchantments.register();
        ModPotions.register();
        AlchemyManager.register();
        ModSounds.registerSounds();

        StructureAmbienceManager.register();

        WeaponCoatingManager.register();

        SoulTrapManager.register();
        SoulRepairManager.register();

        StandingStoneManager.register();
        LockpickingManager.register();

        CoreConfigHandler.register();
    }
}
