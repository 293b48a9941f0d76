/*
 * The mod's client entrypoint: hands on what the client needs: the frost loop sound receivers and
 * their cleanup, the particle factories, the trap's gem menu screen, the greatsword's inventory
 * model and the GeckoLib renderers.
 */
package net.raltavio;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.raltavio.block.ModBlockEntities;
import net.raltavio.block.block_scan.BlockScanRenderer;
import net.raltavio.block.draugr_altar.DraugrAltarRenderer;
import net.raltavio.entity.ModEntities;
import net.raltavio.network.FrostStopSoundPayload;
import net.raltavio.network.FrostTrapStartSoundPayload;
import net.raltavio.network.FrostTrapStopSoundPayload;
import net.raltavio.particle.FallingFlameParticle;
import net.raltavio.particle.GroundFlameBurstParticle;
import net.raltavio.particle.ModParticles;
import net.raltavio.particle.SnowFlakeParticle;
import net.raltavio.particle.SnowRockSplashParticle;
import net.raltavio.screen.DraugrScreenHandlers;
import net.raltavio.screen.SpellCasterTrapScreen;
import net.raltavio.sound.FrostLoopSoundManager;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

/**
 * Marked for the client environment only, matching the client-side APIs it calls.
 */
@Environment(EnvType.CLIENT)
public class RaltaVioClient implements ClientModInitializer {
    /**
     * Id of the greatsword's inventory model, the resource item/weapon/ebony/inv_ebony_greatsword
     * in the raltavio namespace; the model loading plugin below asks for it by this id.
     */
    private static final class_2960 EBONY_GREATSWORD_INV_MODEL = class_2960.method_60655("raltavio", "item/weapon/ebony/inv_ebony_greatsword");

    @Override
    public void onInitializeClient() {
        // Each receiver queues its work with context.client().execute. Start and stop carry the
        // trap's position, so one trap's loop can be started or stopped without touching the
        // others.
        ClientPlayNetworking.registerGlobalReceiver(FrostTrapStartSoundPayload.ID, (payload, context) -> context.client().execute(() -> FrostLoopSoundManager.start(payload.pos())));
        ClientPlayNetworking.registerGlobalReceiver(FrostTrapStopSoundPayload.ID, (payload, context) -> context.client().execute(() -> FrostLoopSoundManager.stop(payload.pos())));
        // Stopping every loop needs no position; the server sends this payload when the player
        // dies.
        ClientPlayNetworking.registerGlobalReceiver(FrostStopSoundPayload.ID, (payload, context) -> context.client().execute(FrostLoopSoundManager::stopAll));
        // tickCleanup runs at the end of every client tick, whether or not any payload arrived.
        ClientTickEvents.END_CLIENT_TICK.register(client -> FrostLoopSoundManager.tickCleanup());

        // Each particle type from ModParticles gets the factory that builds its client particle.
        // The hand snowflake type is built by the rock splash particle, not by the plain snowflake
        // one.
        ParticleFactoryRegistry.getInstance().register(ModParticles.SNOWFLAKE_PARTICLE, SnowFlakeParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.SNOWFLAKE_HAND_PARTICLE, SnowRockSplashParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.FLAME_ATRONACH_HAND_PARTICLE, FallingFlameParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.GROUND_FLAME_PARTICLE, GroundFlameBurstParticle.Factory::new);

        // Links the trap's screen handler type to SpellCasterTrapScreen, so the gem menu made by
        // AbstractSpellCasterTrapBlockEntity.createMenu is shown with that screen.
        class_3929.method_17542(DraugrScreenHandlers.SPELLCASTER_TRAP_SCREEN_HANDLER, SpellCasterTrapScreen::new);
        ModelLoadingPlugin.register(pluginContext -> pluginContext.addModels(EBONY_GREATSWORD_INV_MODEL));

        // The block scan entity and the altar's block entity get their renderers here.
        EntityRendererRegistry.register(ModEntities.BLOCK_SCAN, BlockScanRenderer::new);
        class_5616.method_32144(ModBlockEntities.DRAUGR_ALTAR, DraugrAltarRenderer::new);
    }
}
