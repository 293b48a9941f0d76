/*
 * Sets up the client side of the mod. It first assigns six decorative blocks to the render layer
 * from class_1921.method_23581, then lets each client feature module register itself. Last, it
 * registers the core config screen with the config registry so the menu can open it.
 */
package net.prilevex.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.prilevex.block.ModBlocks;
import net.prilevex.client.coating.WeaponCoatingClient;
import net.prilevex.client.lockpicking.LockpickingClient;
import net.prilevex.client.soul.SoulRepairClient;
import net.prilevex.client.sound.NirnrootSoundManager;
import net.prilevex.client.standingstone.StandingStoneClient;
import net.prilevex.config.CoreConfigSnapshot;
import net.mebahelsapi.client.config.MebahelConfigRegistry;
import net.minecraft.class_1921;

@Environment(value = EnvType.CLIENT)
public class PrileVexClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GLOWING_WALL_MUSHROOM, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CRIMSON_NIRNROOT, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.NIRNROOT, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.DEATHBELL, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.HANGING_MOSS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.HANGING_MOSS_PLANT, class_1921.method_23581());
        NirnrootSoundManager.register();
        WeaponCoatingClient.register();
        SoulRepairClient.register();
        StandingStoneClient.register();
        LockpickingClient.register();
        // Binds the menu id to a factory that builds CoreConfigScreen from a parent screen, plus
        // the snapshot codec used for the edited config.
        MebahelConfigRegistry.register(CoreConfigSnapshot.MENU_ID, CoreConfigScreen::new,
                CoreConfigSnapshot.CODEC);
    }
}
