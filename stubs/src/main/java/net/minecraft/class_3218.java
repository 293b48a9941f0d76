// Stand-in for Minecraft 1.21.1's server.world.ServerWorld: the server's world, whose block changes
// and sounds reach the client.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final long seed;
    private final class_3215 chunkManager = new class_3215(this);
    private final class_5138 structureAccessor = new class_5138();
    private class_1937 clientWorld;

    public class_3218(MinecraftServer server, long seed) {
        super(false, null);
        this.server = server;
        this.seed = seed;
    }

    @Override public MinecraftServer method_8503() { return server; }
    @Override public class_5455 method_30349() { return server.method_30611(); }
    public long method_8412() { return seed; }
    public class_3215 method_14178() { return chunkManager; }
    public class_5138 method_27056() { return structureAccessor; }

    @SuppressWarnings("unchecked")
    @Override
    public List<class_3222> method_18456() { return (List<class_3222>) super.method_18456(); }

    /** The world the client sees, which block changes are sent to. */
    public void setClientWorld(class_1937 clientWorld) { this.clientWorld = clientWorld; }

    /** Entities spawned here get their copy in the client world, which their tracked data reach. */
    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        if (clientWorld != null && !(entity instanceof class_1657) && entity.method_5864().method_5883(clientWorld) instanceof class_1297 copy) {
            copy.method_5826(entity.method_5667());
            copy.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
            copy.method_36456(entity.method_36454());
            copy.method_36457(entity.method_36455());
            copy.method_5841().copyFrom(entity.method_5841());
            entity.setClientMirror(copy);
            clientWorld.method_8649(copy);
        }
        return true;
    }

    /** Sends particles to the players' clients, spread by the offsets as the game does. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // A count of 0 spawns nothing here, while the game then spawns one particle at the point,
        // moving by the offsets times the speed.
        if (clientWorld == null) return 0;
        class_702 particles = class_310.method_1551().particleManager();
        for (int i = 0; i < count; i++) {
            particles.method_3056(particle, x + field_9229.method_43059() * dx, y + field_9229.method_43059() * dy, z + field_9229.method_43059() * dz,
                    field_9229.method_43059() * speed, field_9229.method_43059() * speed, field_9229.method_43059() * speed);
        }
        // This returns the count asked for, while the game returns how many players the particles
        // were sent to.
        return count;
    }

    @Override
    protected class_2818 onChunkCreated(class_2818 chunk) {
        server.execute(() -> ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk));
        return chunk;
    }

    private final java.util.Map<Long, java.util.Map<class_2338, Object[]>> savedChunks = new java.util.HashMap<>();

    /** Unloads a chunk: its block entities are saved as NBT with the chunk's block states. */
    public void unloadChunk(int chunkX, int chunkZ) {
        long key = ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
        // No Fabric CHUNK_UNLOAD event fires here, while Fabric fires it for each chunk the game
        // unloads.
        class_2818 chunk = chunks.remove(key);
        if (chunk == null) return;
        java.util.Map<class_2338, Object[]> saved = new java.util.HashMap<>();
        chunk.states.forEach((pos, state) -> saved.put(pos, new Object[] {state, null}));
        chunk.blockEntities.forEach((pos, blockEntity) -> saved.get(pos)[1] = blockEntity.method_38244(method_30349()));
        savedChunks.put(key, saved);
    }

    /** Loads a saved chunk back: block entities are made again from their NBT, then CHUNK_LOAD fires. */
    public class_2818 loadChunk(int chunkX, int chunkZ) {
        java.util.Map<class_2338, Object[]> saved = savedChunks.remove(((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL));
        class_2818 chunk = new class_2818(chunkX, chunkZ);
        if (saved != null) {
            saved.forEach((pos, entry) -> {
                class_2680 state = (class_2680) entry[0];
                chunk.states.put(pos, state);
                if (entry[1] != null && state.method_26204() instanceof class_2343 provider) {
                    class_2586 blockEntity = provider.method_10123(pos, state);
                    blockEntity.method_31662(this);
                    blockEntity.method_58690((class_2487) entry[1], method_30349());
                    chunk.blockEntities.put(pos, blockEntity);
                }
            });
        }
        chunks.put(((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL), chunk);
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk);
        return chunk;
    }

    @Override
    protected void onBlockChanged(class_2338 pos, class_2680 state) {
        if (clientWorld != null) clientWorld.method_8652(pos, state, 16);
    }

    @Override
    public void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        for (class_3222 player : method_18456()) {
            // The sound goes to every player but except, at any distance, while the game sends it
            // only to players within the sound's range in the same dimension.
            if (player != except) player.field_13987.method_14364(new class_2767(class_7923.field_41172.method_47983(sound), category, x, y, z, volume, pitch, field_9229.method_43055()));
        }
    }

    /** The randomTickSpeed game rule: random ticks per 16x16x16 section each tick. */
    public int randomTickSpeed = 3;

    @Override
    public void tick() {
        for (class_2818 chunk : new java.util.ArrayList<>(chunks.values())) {
            for (var entry : new java.util.ArrayList<>(chunk.states.entrySet())) {
                if (!entry.getValue().method_26229()) continue;
                // Each block here gets up to randomTickSpeed tries of 1 in 4096 and ticks at most
                // once, while the game picks randomTickSpeed random cells per section, so a block
                // can tick twice in one tick.
                for (int i = 0; i < randomTickSpeed; i++) {
                    if (field_9229.method_43048(4096) == 0 && method_8320(entry.getKey()) == entry.getValue()) {
                        entry.getValue().method_26204().method_9514(entry.getValue(), this, entry.getKey(), field_9229);
                        break;
                    }
                }
            }
        }
        super.tick();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
