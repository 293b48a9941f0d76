// Stand-in for Minecraft 1.21.1's world.World: block states by chunk, block entities with their
// tickers, entities, neighbour updates, sounds and time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> registryKey;
    protected final Map<Long, class_2818> chunks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private long time;

    protected class_1937(boolean client, class_5321<class_1937> registryKey) {
        this.field_9236 = client;
        this.registryKey = registryKey;
    }

    public class_5321<class_1937> method_27983() { return registryKey; }
    public long method_8510() { return time; }
    /**
     * Always null here, even for a server-side world, unlike Minecraft's server worlds, which
     * return their server.
     */
    public MinecraftServer method_8503() { return null; }
    @Override public class_7699 method_45162() { return new class_7699(Set.of("vanilla")); }

    protected class_2818 chunk(class_2338 pos) {
        int x = pos.method_10263() >> 4, z = pos.method_10260() >> 4;
        return chunks.computeIfAbsent(((long) x << 32) | (z & 0xFFFFFFFFL), key -> onChunkCreated(new class_2818(x, z)));
    }

    protected class_2818 onChunkCreated(class_2818 chunk) { return chunk; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = chunk(pos).states.get(pos);
        return state == null ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { return chunk(pos).blockEntities.get(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /** The top of the overworld's build height (exclusive); its bottom is -64. */
    public int method_31600() { return 320; }

    /** Sets a state as the game does, inside the build height: the old block is told (on the server), the new one added, neighbours updated. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        // The limits here are fixed for every dimension, not read from the dimension's height as
        // in Minecraft.
        if (old == state || pos.method_10264() < -64 || pos.method_10264() >= method_31600()) return false;
        class_2818 chunk = chunk(pos);
        if (state.method_26215()) chunk.states.remove(pos);
        else chunk.states.put(pos, state);
        // Only the server tells the old block; the client just drops a block entity that no longer belongs.
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
        else if (old.method_31709() && !old.method_27852(state.method_26204())) method_8544(pos);
        // This runs on the client as well; Minecraft tells the new block it was added only on the
        // server.
        state.method_26204().method_9615(state, this, pos, old, false);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 existing = chunk.blockEntities.get(pos);
            if (existing == null) {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) method_8438(created);
            } else {
                existing.method_31664(state);
            }
        }
        onBlockChanged(pos, state);
        if ((flags & 16) == 0) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighborPos = pos.method_10093(direction);
                class_2680 neighbor = method_8320(neighborPos);
                class_2680 updated = neighbor.method_26191(direction.method_10153(), state, this, neighborPos, pos);
                // A neighbour that turns to air is just set here, with no drops and no depth limit
                // on the nested updates; Minecraft breaks it, dropping its items, and stops
                // nesting after a set depth.
                if (updated != neighbor) method_8652(neighborPos, updated, flags);
            }
        }
        return true;
    }

    /** Called after a block changed; a server world tells the client. */
    protected void onBlockChanged(class_2338 pos, class_2680 state) { }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        chunk(blockEntity.method_11016()).blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public void method_8544(class_2338 pos) {
        class_2586 removed = chunk(pos).blockEntities.remove(pos);
        if (removed != null) removed.method_11012();
    }

    /** The entities of a type whose position lies in the box and that pass the predicate. */
    public <T extends class_1297> java.util.List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> predicate) {
        // Only the entity's position is tested here; Minecraft tests its bounding box, so an
        // entity merely overlapping the box is found there but not here.
        return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> box.method_1006(entity.method_19538()) && predicate.test(entity)).toList();
    }

    /** A block entity's data changed and must be saved. */
    void markBlockEntityDirty(class_2586 blockEntity) { }

    /** Comparators read their neighbours' inventories when updated; no block here reads them. */
    public void method_8455(class_2338 pos, class_2248 block) { }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    void removeEntity(class_1297 entity) {
        entities.remove(entity);
        if (!(entity instanceof class_1657) && entity.clientMirror() != null) entity.clientMirror().method_37908().entities.remove(entity.clientMirror());
    }

    public List<class_1297> entities() { return entities; }

    public List<? extends class_1657> method_18456() {
        return entities.stream().filter(entity -> entity instanceof class_1657).map(entity -> (class_1657) entity).toList();
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 player : method_18456()) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    /** Open sky: no block other than air above the position. */
    @Override
    public boolean method_8311(class_2338 pos) {
        for (class_2818 chunk : chunks.values()) {
            for (class_2338 other : chunk.states.keySet()) {
                if (other.method_10263() == pos.method_10263() && other.method_10260() == pos.method_10260() && other.method_10264() > pos.method_10264()) return false;
            }
        }
        return true;
    }

    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8465(except, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8465(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public abstract void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch);

    /** One tick: time, block entity tickers, entities, which age a tick. */
    public void tick() {
        time++;
        for (class_2818 chunk : new ArrayList<>(chunks.values())) {
            for (class_2586 blockEntity : new ArrayList<>(chunk.blockEntities.values())) {
                tickBlockEntity(blockEntity);
            }
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            entity.field_6012++;
            entity.method_5773();
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T blockEntity) {
        class_2680 state = method_8320(blockEntity.method_11016());
        if (!(state.method_26204() instanceof class_2343 provider)) return;
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
    }
}
