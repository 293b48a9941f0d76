// Stand-in for Minecraft 1.21.1's util.shape.VoxelShapes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private class_259() { }

    public static class_265 method_1077() { return new class_265(List.of(new class_265.Box(0, 0, 0, 1, 1, 1))); }

    public static class_265 method_1073() { return new class_265(List.of()); }

    /**
     * Only concatenates the box lists; Minecraft merges the shapes into one.
     */
    public static class_265 method_1084(class_265 first, class_265 second) {
        List<class_265.Box> boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        return new class_265(boxes);
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        class_265 result = first;
        for (class_265 other : others) result = method_1084(result, other);
        return result;
    }
}
