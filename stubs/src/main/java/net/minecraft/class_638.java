// Stand-in for Minecraft 1.21.1's client.world.ClientWorld: the client's copy of the world.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_310 client;
    private final class_5455 registryManager;

    public class_638(class_310 client, class_5455 registryManager) {
        super(true, null);
        this.client = client;
        this.registryManager = registryManager;
    }

    @Override public class_5455 method_30349() { return registryManager; }

    @Override
    public void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        if (except != client.field_1724) client.method_1483().method_4873(new class_1109(sound, category, volume, pitch, x, y, z));
    }

    /** Display ticks: blocks near the client player show their effects. */
    public void method_2941(int centerX, int centerY, int centerZ) {
        // Every stored block within 32 on each axis gets its display tick on each call, unlike the
        // game, which picks random positions around the player.
        for (class_2818 chunk : chunks.values()) {
            for (var entry : new java.util.ArrayList<>(chunk.states.entrySet())) {
                class_2338 pos = entry.getKey();
                if (Math.abs(pos.method_10263() - centerX) <= 32 && Math.abs(pos.method_10264() - centerY) <= 32 && Math.abs(pos.method_10260() - centerZ) <= 32) {
                    entry.getValue().method_26204().method_9496(entry.getValue(), this, pos, field_9229);
                }
            }
        }
    }
}
