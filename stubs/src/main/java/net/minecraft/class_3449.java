// Stand-in for Minecraft 1.21.1's structure.StructureStart: a placed structure and the boxes of its
// pieces.
package net.minecraft;

import java.util.List;

public final class class_3449 {
    public static final class_3449 field_16713 = new class_3449(null, List.of());

    private final class_3195 structure;
    private final List<class_265.Box> children;

    public class_3449(class_3195 structure, List<class_265.Box> children) {
        this.structure = structure;
        this.children = List.copyOf(children);
    }

    public boolean method_16657() { return !children.isEmpty(); }

    boolean contains(class_2338 pos) {
        for (class_265.Box box : children) {
            if (pos.method_10263() >= box.minX() && pos.method_10263() <= box.maxX() && pos.method_10264() >= box.minY()
                    && pos.method_10264() <= box.maxY() && pos.method_10260() >= box.minZ() && pos.method_10260() <= box.maxZ()) return true;
        }
        return false;
    }

    class_3195 structure() { return structure; }
}
