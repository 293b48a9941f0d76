// Stand-in for Minecraft 1.21.1's world.gen.structure.JigsawStructure: built from a start pool.
package net.minecraft;

public class class_5434 extends class_3195 {
    private final class_6880<class_3785> field_37795;
    private final int field_38268;

    public class_5434(class_6880<class_3785> startPool, int maxDistanceFromCenter) {
        this.field_37795 = startPool;
        this.field_38268 = maxDistanceFromCenter;
    }
}
