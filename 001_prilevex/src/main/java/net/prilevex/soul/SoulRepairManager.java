/*
 * Server side of repairing items with souls stored in soul gems, driven by three packets. A client
 * sends RequestPayload naming a gem source, and the server answers with OpenScreenPayload carrying
 * the same source. The client then sends ApplyPayload with that source and a target slot, and
 * repair() checks both again before turning souls into restored durability. A source is either an
 * inventory slot or, for creative players, a gem stack sent in the packet.
 */
package net.prilevex.soul;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.prilevex.item.SoulGemItem;
import net.prilevex.sound.ModSounds;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class SoulRepairManager {
    /**
     * Items must carry this tag, and method_7963 and method_7986 must both be true, for
     * isRepairable to accept them.
     */
    public static final class_6862<class_1792> SOUL_RECHARGEABLE = class_6862.method_40092(class_7924.field_41197, id("soul_rechargeable"));
    /**
     * Null until register() runs; the getters below then report no menu pause and show both
     * popups.
     */
    private static SoulConfig config;

    private SoulRepairManager() {
    }

    public static void reloadConfig() {
        config = SoulConfig.load();
    }

    public static void register() {
        config = SoulConfig.load();

        // Payload types are registered before the receivers, since Fabric needs a registered type
        // for each receiving id.
        PayloadTypeRegistry.playC2S().register(RequestPayload.ID, RequestPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ApplyPayload.ID, ApplyPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenScreenPayload.ID, OpenScreenPayload.CODEC);

        // execute runs each handler on the server thread, so the inventory is read and changed
        // there.
        ServerPlayNetworking.registerGlobalReceiver(RequestPayload.ID, (payload, context) -> context.server().execute(() -> {
            // An invalid request gets no reply, so the client's screen never opens.
            if (isValidSource(context.player(), payload.source())) {
                ServerPlayNetworking.send(context.player(), new OpenScreenPayload(payload.source()));
            }
        }));
        // An apply packet is not tied to an earlier request, so repair validates the source
        // itself.
        ServerPlayNetworking.registerGlobalReceiver(ApplyPayload.ID, (payload, context) -> context.server().execute(() -> {
            repair(context.player(), payload.source(), payload.targetSlot());
        }));
    }

    public static boolean isChargedSoulGem(class_1799 stack) {
        return stack.method_7909() instanceof SoulGemItem gem && gem.getStoredSouls(stack) > 0;
    }

    public static boolean isRepairable(class_1799 stack) {
        return stack.method_31573(SOUL_RECHARGEABLE) && stack.method_7963() && stack.method_7986();
    }

    public static boolean shouldPauseMenus() {
        return config != null && config.shouldPauseRepairMenus();
    }

    public static boolean shouldShowRepairConfirmationPopup() {
        return config == null || config.shouldShowRepairConfirmationPopup();
    }

    public static boolean shouldShowRepairTargetConfirmationPopup() {
        return config == null || config.shouldShowRepairTargetConfirmationPopup();
    }

    private static void repair(class_3222 player, GemSource source, int targetSlot) {
        // An invalid source or a target slot outside the inventory returns silently, without the
        // message below.
        if (!isValidSource(player, source) || targetSlot < 0 || targetSlot >= player.method_31548().method_5439()) {
            return;
        }

        class_1799 gemStack = getSourceStack(player, source);
        class_1799 targetStack = player.method_31548().method_5438(targetSlot);
        if (!(gemStack.method_7909() instanceof SoulGemItem gem) || !isRepairable(targetStack)) {
            player.method_7353(class_2561.method_43471("message.prilevex.invalid_soul_repair_target"), true);
            return;
        }

        // The target's current damage is the most asked of the gem, and the amount removeSouls
        // reports is taken off that damage, e.g. damage 40 with 25 reported leaves damage 15. For
        // a creative source the gem stack is the packet's decoded copy, so the player's inventory
        // is not touched.
        int repaired = gem.removeSouls(gemStack, targetStack.method_7919());
        if (repaired <= 0) {
            return;
        }
        targetStack.method_7974(targetStack.method_7919() - repaired);
        // For a random value r the pitch is 0.8 + 0.3r, e.g. r = 0.5 gives 0.95.
        float pitch = 0.8F + player.method_59922().method_43057() * 0.3F;
        player.method_37908().method_43129(null, player, ModSounds.SOUL_RECHARGE, class_3419.field_15248, 0.65F, pitch);
        player.method_7353(class_2561.method_43469("message.prilevex.soul_repair_applied", repaired), true);
    }

    private static boolean isValidSource(class_3222 player, GemSource source) {
        // A creative copy is accepted only if the player's abilities have field_7477 set and the
        // copy holds souls; its slot is ignored.
        if (source.isCreativeCopy()) {
            return player.method_31549().field_7477 && isChargedSoulGem(source.creativeStack());
        }
        return source.slot() >= 0 && source.slot() < player.method_31548().method_5439()
                && isChargedSoulGem(player.method_31548().method_5438(source.slot()));
    }

    private static class_1799 getSourceStack(class_3222 player, GemSource source) {
        return source.isCreativeCopy() ? source.creativeStack() : player.method_31548().method_5438(source.slot());
    }

    /**
     * Wire format: a boolean creative flag, then either the encoded stack or the slot; readSource
     * must read them back in this same order.
     */
    private static void writeSource(class_9129 buffer, GemSource source) {
        buffer.method_52964(source.isCreativeCopy());
        if (source.isCreativeCopy()) {
            class_1799.field_49268.encode(buffer, source.creativeStack());
        } else {
            buffer.method_10804(source.slot());
        }
    }

    private static GemSource readSource(class_9129 buffer) {
        boolean creativeCopy = buffer.readBoolean();
        // Slot sources decode with an empty stack, so isCreativeCopy reports false; a creative
        // flag whose stack decodes empty gets slot -1 and fails the bounds check.
        return creativeCopy
                ? new GemSource(-1, class_1799.field_49268.decode(buffer))
                : new GemSource(buffer.method_10816(), class_1799.field_8037);
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("prilevex", path);
    }

    public record GemSource(int slot, class_1799 creativeStack) {
        public boolean isCreativeCopy() {
            return !this.creativeStack.method_7960();
        }
    }

    public record RequestPayload(GemSource source) implements class_8710 {
        public static final class_8710.class_9154<RequestPayload> ID = new class_8710.class_9154<>(id("request_soul_repair"));
        public static final class_9139<class_9129, RequestPayload> CODEC = class_8710.method_56484(
                (payload, buffer) -> writeSource(buffer, payload.source),
                buffer -> new RequestPayload(readSource(buffer))
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record OpenScreenPayload(GemSource source) implements class_8710 {
        public static final class_8710.class_9154<OpenScreenPayload> ID = new class_8710.class_9154<>(id("open_soul_repair_screen"));
        public static final class_9139<class_9129, OpenScreenPayload> CODEC = class_8710.method_56484(
                (payload, buffer) -> writeSource(buffer, payload.source),
                buffer -> new OpenScreenPayload(readSource(buffer))
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record ApplyPayload(GemSource source, int targetSlot) implements class_8710 {
        public static final class_8710.class_9154<ApplyPayload> ID = new class_8710.class_9154<>(id("apply_soul_repair"));
        public static final class_9139<class_9129, ApplyPayload> CODEC = class_8710.method_56484(
                (payload, buffer) -> {
                    writeSource(buffer, payload.source);
                    buffer.method_10804(payload.targetSlot);
                },
                buffer -> new ApplyPayload(readSource(buffer), buffer.method_10816())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
