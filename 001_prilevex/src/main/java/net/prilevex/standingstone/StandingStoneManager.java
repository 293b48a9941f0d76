/*
 * Wires the blessing feature into the server. register loads the config, clears blessings on join
 * when disabled, registers the two payload types, and carries the stored blessing over to a
 * player's replacement object. openScreen sends the stone's position, blessing id and resolved
 * description to the client. The client answers with an activate payload holding only the
 * position, and activate re-checks the config, the distance and the block there before applying
 * that block's blessing. reloadConfig reloads the file and re-runs restore for every online player
 * so new amounts apply at once.
 */
package net.prilevex.standingstone;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.prilevex.block.block.StandingStoneBlock;
import net.prilevex.sound.ModSounds;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class StandingStoneManager {
    private StandingStoneManager() {
    }

    public static void reloadConfig(MinecraftServer server) {
        StandingStoneConfig.load();
        // restore removes and then re-adds each player's modifier, or clears everything if the new
        // config is disabled.
        server.method_3760().method_14571().forEach(StandingStoneBlessing::restore);
    }

    public static void register() {
        StandingStoneConfig.load();
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Nothing is done here when the config is enabled. removeAll also clears the stored
            // id.
            if (!StandingStoneConfig.enabled()) {
                StandingStoneBlessing.removeAll(handler.field_14140);
            }
        });

        PayloadTypeRegistry.playC2S().register(ActivatePayload.ID, ActivatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenScreenPayload.ID, OpenScreenPayload.CODEC);
        // The handler only queues activate on the server's executor, which then runs the world
        // access and attribute changes.
        ServerPlayNetworking.registerGlobalReceiver(ActivatePayload.ID, (payload, context) ->
                context.server().execute(() -> activate(context.player(), payload.pos())));

        // The alive flag is ignored, so the blessing id is copied whatever caused the copy.
        // restore then re-adds the modifier on the new object.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            String blessing = ((StandingStoneBlessingHolder) oldPlayer).mebahel$getStandingStoneBlessing();
            ((StandingStoneBlessingHolder) newPlayer).mebahel$setStandingStoneBlessing(blessing);
            StandingStoneBlessing.restore(newPlayer);
        });
    }

    public static void openScreen(class_1657 player, class_2338 pos, StandingStoneBlessing blessing) {
        if (StandingStoneConfig.enabled() && player instanceof class_3222 serverPlayer) {
            // The description is built on the server, so the client shows the configured value.
            ServerPlayNetworking.send(serverPlayer,
                    new OpenScreenPayload(pos, blessing.id(), blessing.description()));
        }
    }

    private static void activate(class_3222 player, class_2338 pos) {
        if (!StandingStoneConfig.enabled()) {
            return;
        }
        // Ignore requests from players more than 8 blocks from the stone's center
        if (player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) > 64D) {
            return;
        }
        // The blessing comes from the block at the sent position, not from the client. A request
        // only counts if that block is still a standing stone.
        class_2680 state = player.method_37908().method_8320(pos);
        if (!(state.method_26204() instanceof StandingStoneBlock stone)) {
            return;
        }
        StandingStoneBlessing blessing = stone.getBlessing();
        blessing.apply(player);
        // A random float scaled by 0.3 is added to 0.8, so a float of 0.5 gives a pitch of 0.95.
        float pitch = 0.8F + player.method_59922().method_43057() * 0.3F;
        player.method_37908()
                .method_8396(
                        null,
                        pos,
                        ModSounds.STANDING_STONE_BLESSING,
                        class_3419.field_15245,
                        1.0F,
                        pitch);
        player.method_7353(
                class_2561.method_43469("message.prilevex.standing_stone.activated",
                        blessing.title()),
                true);
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("prilevex", path);
    }

    public record ActivatePayload(class_2338 pos) implements class_8710 {
        public static final class_8710.class_9154<ActivatePayload> ID =
                new class_8710.class_9154<>(id("activate_standing_stone"));
        /**
         * Only the position travels; the server reads everything else from the world.
         */
        public static final class_9139<class_9129, ActivatePayload> CODEC =
                class_8710.method_56484(
                        (payload, buffer) -> buffer.method_10807(payload.pos),
                        buffer -> new ActivatePayload(buffer.method_10811()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record OpenScreenPayload(class_2338 pos, String blessingId, class_2561 description)
            implements class_8710 {
        public static final class_8710.class_9154<OpenScreenPayload> ID =
                new class_8710.class_9154<>(id("open_standing_stone_screen"));
        public static final class_9139<class_9129, OpenScreenPayload> CODEC =
                class_8710.method_56484(
                        (payload, buffer) -> {
                            // The write order (pos, string, text) must match the read order below,
                            // or decoding misreads the buffer.
                            buffer.method_10807(payload.pos);
                            buffer.method_10814(payload.blessingId);
                            class_8824.field_48540.encode(buffer, payload.description);
                        },
                        buffer -> new OpenScreenPayload(
                                buffer.method_10811(),
                                buffer.method_19772(),
                                class_8824.field_48540.decode(buffer)));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
