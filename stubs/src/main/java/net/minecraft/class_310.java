// Stand-in for Minecraft 1.21.1's client.MinecraftClient: the client of the single-player game
// in this process: its world and player, screens, sounds, particles and tasks.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    private final class_1041 window = new class_1041();
    private final class_1144 soundManager = new class_1144();
    private final class_776 blockRenderManager = new class_776();
    private final class_1092 bakedModelManager = new class_1092();
    private final class_918 itemRenderer = new class_918(bakedModelManager);
    private final class_702 particleManager = new class_702();
    public final class_636 field_1761 = new class_636(this);
    private final class_634 networkHandler = new class_634(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private class_3222 serverPlayer;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public class_1144 method_1483() { return soundManager; }
    public class_776 method_1541() { return blockRenderManager; }
    public class_1092 method_1554() { return bakedModelManager; }
    public class_918 method_1480() { return itemRenderer; }
    public class_702 particleManager() { return particleManager; }
    public class_634 method_1562() { return networkHandler; }
    public class_1041 method_22683() { return window; }

    /** The server player this client plays, as single player joins them. */
    public class_3222 serverPlayer() { return serverPlayer; }

    public void join(class_638 world, class_746 player, class_3222 serverPlayer) {
        this.field_1687 = world;
        this.field_1724 = player;
        this.serverPlayer = serverPlayer;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        // A null screen stays null here, while the game swaps in the title screen when there is no
        // world, or the death screen for a dead player.
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    /**
     * Tasks always wait for the next tick here, while the game runs a task at once when called on
     * its own thread outside other tasks.
     */
    public void execute(Runnable task) { tasks.add(task); }

    /** The block the client player looks at, within reach. */
    private void updateCrosshair() {
        if (field_1724 == null || field_1687 == null) return;
        class_243 look = field_1724.method_5828(1.0F);
        // The eye height is fixed at 1.62 here, while the game uses the player's current eye
        // height, which is lower when sneaking.
        double x = field_1724.method_23317(), y = field_1724.method_23318() + 1.62, z = field_1724.method_23321();
        field_1765 = null;
        for (double distance = 0; distance <= 4.5 && field_1765 == null; distance += 0.05) {
            class_243 point = new class_243(x + look.field_1352 * distance, y + look.field_1351 * distance, z + look.field_1350 * distance);
            class_2338 pos = new class_2338((int) Math.floor(point.field_1352), (int) Math.floor(point.field_1351), (int) Math.floor(point.field_1350));
            // Any non-air cell counts as a whole-cube hit on one fixed side, found in 0.05 steps;
            // the game raycasts block outlines exactly, finds the side entered and can also hit
            // entities.
            if (!field_1687.method_8320(pos).method_26215()) field_1765 = new class_3965(point, class_2350.field_11036, pos, false);
        }
    }

    /** What the last frame drew of the world: entities and block entities. */
    public class_4597 worldDrawn = new class_4597();

    /** Draws a frame: the world's entities and block entities, the open screen, or else the HUD. */
    public class_332 method_1523(boolean tick) {
        worldDrawn = new class_4597();
        if (field_1687 != null) {
            for (class_1297 entity : new java.util.ArrayList<>(field_1687.entities())) renderEntity(entity);
            for (class_2818 chunk : field_1687.chunks.values()) {
                for (class_2586 blockEntity : chunk.blockEntities.values()) renderBlockEntity(blockEntity);
            }
        }
        class_332 context = new class_332();
        // With a screen open the HUD is skipped, while the game draws the HUD first and the screen
        // over it.
        if (field_1755 != null) field_1755.method_25394(context, 0, 0, 1.0F);
        else HudRenderCallback.EVENT.invoker().onHudRender(context, ignoreFreeze -> 1.0F);
        return context;
    }

    private <E extends class_1297> void renderEntity(E entity) {
        class_897<E> renderer = EntityRendererRegistry.get(entity);
        // Every entity is drawn full-bright, while the game passes the light at the entity's
        // position.
        if (renderer != null) renderer.method_3936(entity, entity.method_36454(), 1.0F, new class_4587(), worldDrawn, 0xF000F0);
    }

    private <T extends class_2586> void renderBlockEntity(T blockEntity) {
        class_827<T> renderer = class_5616.get(blockEntity);
        if (renderer != null) renderer.method_3569(blockEntity, 1.0F, new class_4587(), worldDrawn, 0xF000F0, class_4608.field_21444);
    }

    /** The renderer of the first-person held item. */
    public final class_759 heldItemRenderer = new class_759(itemRenderer);

    /** What the server sends each tick: the player's inventory and the open handler's slots. */
    private void syncFromServer() {
        if (serverPlayer == null || field_1724 == null) return;
        field_1724.method_31549().field_7477 = serverPlayer.method_31549().field_7477;
        field_1724.method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        field_1724.method_36456(serverPlayer.method_36454());
        field_1724.method_36457(serverPlayer.method_36455());
        field_1724.copyUseFrom(serverPlayer);
        for (int slot = 0; slot < serverPlayer.method_31548().method_5439(); slot++) {
            field_1724.method_31548().method_5447(slot, serverPlayer.method_31548().method_5438(slot).method_7972());
        }
        if (field_1755 instanceof class_465<?> screen && screen.method_17577().method_17358() != null && serverPlayer.field_7512.field_7763 == screen.method_17577().field_7763) {
            var clientSlots = screen.method_17577().field_7761;
            var serverSlots = serverPlayer.field_7512.field_7761;
            for (int i = 0; i < Math.min(clientSlots.size(), serverSlots.size()); i++) {
                class_1735 slot = clientSlots.get(i);
                slot.field_7871.method_5447(slot.method_34266(), serverSlots.get(i).method_7677().method_7972());
            }
        }
    }

    /** One client tick: queued tasks, the screen, sounds, particles, then END_CLIENT_TICK. */
    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        while (!tasks.isEmpty()) tasks.poll().run();
        if (field_1687 != null) field_1687.tick();
        syncFromServer();
        updateCrosshair();
        if (field_1755 != null) field_1755.method_25393();
        if (field_1687 != null && field_1724 != null) field_1687.method_2941((int) field_1724.method_23317(), (int) field_1724.method_23318(), (int) field_1724.method_23321());
        soundManager.tick();
        particleManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
