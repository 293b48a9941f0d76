/*
 * The mod's main entrypoint: registers the sounds, particles, screen handlers, payload types,
 * items, blocks, block entity types and entity types of this part of the mod.
 */
package net.raltavio;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.raltavio.block.ModBlockEntities;
import net.raltavio.block.ModBlocks;
import net.raltavio.entity.ModEntities;
import net.raltavio.item.ModItems;
import net.raltavio.network.FrostStopSoundPayload;
import net.raltavio.network.FrostTrapStartSoundPayload;
import net.raltavio.network.FrostTrapStopSoundPayload;
import net.raltavio.particle.ModParticles;
import net.raltavio.screen.DraugrScreenHandlers;
import net.raltavio.sound.ModSounds;

import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RaltaVio implements ModInitializer {
    public static final String MOD_ID = "raltavio";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModSounds.registerSounds();
        ModParticles.registerParticles();
        DraugrScreenHandlers.registerScreenHandlers();

        // The three frost sound payload types are registered with their codecs before the server
        // sends them. FrostTrapBlockEntity sends the start and stop payloads, and the death hook
        // below sends the third.
        PayloadTypeRegistry.playS2C().register(FrostTrapStartSoundPayload.ID, FrostTrapStartSoundPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(FrostTrapStopSoundPayload.ID, FrostTrapStopSoundPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(FrostStopSoundPayload.ID, FrostStopSoundPayload.CODEC);

        // Each player who dies is sent FrostStopSoundPayload, which the client answers with
        // FrostLoopSoundManager.stopAll, so a frost loop started by any trap does not keep playing
        // after death.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_3222 player) {
                ServerPlayNetworking.send(player, new FrostStopSoundPayload());
            }
        });

        // ModBlocks, ModBlockEntities and ModEntities register their entries in static field
        // initialisers, so their empty register calls only make the classes load. ModBlockEntities
        // reads ModBlocks fields, so blocks exist before their block entity types whatever the
        // order here.
        ModItems.register();
        ModBlocks.register();
        ModBlockEntities.register();
        ModEntities.register();
    }
}
