// Stand-in for Minecraft 1.21.1's server.world.ServerChunkManager.
package net.minecraft;

public class class_3215 {
    private final class_3218 world;

    class_3215(class_3218 world) { this.world = world; }

    public boolean method_12123(int x, int z) { return world.chunks.containsKey(((long) x << 32) | (z & 0xFFFFFFFFL)); }
}
