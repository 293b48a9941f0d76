// Stand-in for Minecraft 1.21.1's world.chunk.WorldChunk: the block states and block entities of
// one 16x16 column.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2818 {
    final int x;
    final int z;
    final Map<class_2338, class_2680> states = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();

    class_2818(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public Map<class_2338, class_2586> method_12214() { return blockEntities; }
}
