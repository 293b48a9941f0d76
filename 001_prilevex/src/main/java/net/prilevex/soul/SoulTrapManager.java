/*
 * Marks entities with trap() and, when a marked entity dies before its mark runs out, adds souls
 * to the first soul gem in the marking player's inventory that accepts them. A static map keyed by
 * the target's UUID holds the marks; trap() writes to it and the after-death callback installed by
 * register() takes from it. register() must run before any death is handled, because capture()
 * reads config, and only reloadConfig() or register() sets it.
 */
package net.prilevex.soul;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.prilevex.item.SoulGemItem;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class SoulTrapManager {
    /**
     * Keyed by target UUID, so a second trap on the same target replaces the earlier owner and
     * expiry.
     */
    private static final Map<UUID, TrappedSoul> TRAPPED = new HashMap<>();
    private static SoulConfig config;

    private SoulTrapManager() {}

    public static void reloadConfig() {
        config = SoulConfig.load();
    }

    public static void register() {
        config = SoulConfig.load();
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> capture(entity));
    }

    /**
     * Marks the target so its soul goes to the player if it dies in time. Duration is level * 10 seconds.
     */
    public static void trap(class_1309 target, class_1657 player, int level) {
        if (level <= 0 || target.method_37908().field_9236) {
            return;
        }

        // Expired marks are pruned only here, so a mark on a target that never dies stays until
        // some later trap() call.
        TRAPPED.values().removeIf(soul -> target.method_37908().method_8510() > soul.expiresAt());
        // Expiry is the current world time plus level * 200; for example, level 3 at time 1000
        // expires at 1600.
        TRAPPED.put(target.method_5667(), new TrappedSoul(player.method_5667(), target.method_37908().method_8510() + level * 200L));
    }

    private static void capture(class_1309 entity) {
        // Removing before the checks means a mark is used at most once, even when the death comes
        // too late or the player is not found.
        TrappedSoul trapped = TRAPPED.remove(entity.method_5667());
        if (trapped == null || entity.method_37908().method_8510() > trapped.expiresAt()) {
            return;
        }

        class_1657 player = entity.method_37908().method_18470(trapped.playerId());
        if (!(player instanceof class_3222 serverPlayer)) {
            return;
        }

        int souls = config.soulsFor(entity);
        // Stops at the first gem whose addSouls returns more than zero; if no gem accepts, the
        // souls are dropped.
        for (int slot = 0; slot < serverPlayer.method_31548().method_5439(); slot++) {
            class_1799 stack = serverPlayer.method_31548().method_5438(slot);
            if (stack.method_7909() instanceof SoulGemItem gem && gem.addSouls(stack, souls) > 0) {
                return;
            }
        }
    }

    private record TrappedSoul(UUID playerId, long expiresAt) {}
}
