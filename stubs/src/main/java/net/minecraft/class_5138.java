// Stand-in for Minecraft 1.21.1's world.gen.StructureAccessor: the structure starts a world holds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5138 {
    private final List<class_3449> starts = new ArrayList<>();

    public class_3449 method_38854(class_2338 pos, class_3195 structure) {
        for (class_3449 start : starts) if (start.structure() == structure && start.contains(pos)) return start;
        return class_3449.field_16713;
    }

    /** Holds a generated structure start. */
    public void add(class_3449 start) { starts.add(start); }
}
