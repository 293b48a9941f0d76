// Stand-in for Minecraft 1.21.1's util.shape.VoxelShape: a union of boxes in block units.
package net.minecraft;

import java.util.List;

public final class class_265 {
    /** One box, from its minimum to its maximum corner. */
    public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { }

    private final List<Box> boxes;

    class_265(List<Box> boxes) { this.boxes = List.copyOf(boxes); }

    public List<Box> boxes() { return boxes; }


    @Override public boolean equals(Object other) { return other instanceof class_265 shape && shape.boxes.equals(boxes); }
    @Override public int hashCode() { return boxes.hashCode(); }
    @Override public String toString() { return boxes.toString(); }
}
