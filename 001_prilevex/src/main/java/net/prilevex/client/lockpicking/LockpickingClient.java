/*
 * Client-side lockpicking glue: register wires up three payload receivers, an end-of-tick target
 * tracker and a HUD overlay, and all of them share the static fields below. Each tick the
 * crosshair hit result is checked for a block of type class_2281, and its position becomes
 * targetedChest. While a target exists, an InspectPayload is sent to ask for its lock. A
 * LockStatePayload reply fills targetedDifficulty and hasLockState, and the HUD needs both before
 * it draws anything. The StatePayload and OpenScreenPayload receivers only forward server data to
 * a LockpickingScreen.
 */
package net.prilevex.client.lockpicking;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.prilevex.lockpicking.LockDifficulty;
import net.prilevex.lockpicking.LockpickingManager;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3965;

@Environment(EnvType.CLIENT)
public final class LockpickingClient {
    /**
     * Because of the post-decrement in the tick check, requests go out once every 11 ticks:
     * refreshTicks is reset to 10 and counts down through 0 before the next send.
     */
    private static final int REFRESH_INTERVAL_TICKS = 10;
    private static class_2338 targetedChest;
    private static LockDifficulty targetedDifficulty = LockDifficulty.NONE;
    /**
     * False until a reply for the current target arrives, so the HUD never shows a difficulty left
     * over from an earlier block.
     */
    private static boolean hasLockState;
    private static int refreshTicks;

    private LockpickingClient() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(LockpickingManager.OpenScreenPayload.ID,
                (payload, context) -> context.client().execute(() -> context.client().method_1507(
                        new LockpickingScreen(payload.pos(), LockDifficulty.byId(payload.difficulty())))));
        ClientPlayNetworking.registerGlobalReceiver(LockpickingManager.StatePayload.ID,
                (payload, context) -> context.client().execute(() -> {
                    // State updates are dropped unless a LockpickingScreen is the client's current
                    // field_1755.
                    if (context.client().field_1755 instanceof LockpickingScreen screen) {
                        screen.applyState(payload);
                    }
                }));
        ClientPlayNetworking.registerGlobalReceiver(LockpickingManager.LockStatePayload.ID,
                (payload, context) -> context.client().execute(() -> {
                    // Replies for a block the player has since looked away from are ignored; if no
                    // block is targeted, equals on null is false.
                    if (payload.pos().equals(targetedChest)) {
                        targetedDifficulty = LockDifficulty.byId(payload.difficulty());
                        hasLockState = true;
                    }
                }));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_2338 currentTarget = null;
            if (client.field_1687 != null && client.field_1765 != null
                    && client.field_1765.method_17783() == class_239.class_240.field_1332) {
                class_2338 pos = ((class_3965) client.field_1765).method_17777();
                if (client.field_1687.method_8320(pos).method_26204() instanceof class_2281) {
                    currentTarget = pos.method_10062();
                }
            }
            // This also runs when the target becomes null. Clearing hasLockState hides the HUD
            // until fresh data arrives, and refreshTicks = 0 makes the request go out on this same
            // tick.
            if (!Objects.equals(currentTarget, targetedChest)) {
                targetedChest = currentTarget;
                hasLockState = false;
                refreshTicks = 0;
            }
            if (targetedChest != null && refreshTicks-- <= 0) {
                ClientPlayNetworking.send(new LockpickingManager.InspectPayload(targetedChest));
                refreshTicks = REFRESH_INTERVAL_TICKS;
            }
        });
        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            class_310 client = class_310.method_1551();
            // The overlay is skipped while any screen is open, before the first reply, or when the
            // lock is NONE.
            if (client.field_1755 != null || targetedChest == null || !hasLockState
                    || targetedDifficulty == LockDifficulty.NONE) {
                return;
            }
            int centerX = client.method_22683().method_4486() / 2;
            // The three text lines start 14 px below the screen center and are 10 px apart.
            int top = client.method_22683().method_4502() / 2 + 14;
            class_2561 action = class_2561.method_43471("hud.prilevex.unlock");
            class_2561 chestName = client.field_1687.method_8320(targetedChest).method_26204().method_9518();
            class_2561 difficulty = class_2561.method_43469("hud.prilevex.lock_level",
                    class_2561.method_43471("lock.prilevex.difficulty." + targetedDifficulty.id()));
            context.method_27534(client.field_1772, action, centerX, top, 0xFFFFFF);
            context.method_27534(client.field_1772, chestName, centerX, top + 10, 0xFFFFFF);
            context.method_27534(client.field_1772, difficulty, centerX, top + 20, 0xB0B0B0);
        });
    }
}
