// Stand-in for Minecraft 1.21.1's component.type.AttributeModifiersComponent.
package net.minecraft;

import java.util.List;

public record class_9285(List<class_9287> comp_2393) {
    /** Stand-in for AttributeModifiersComponent.Entry. */
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_1304 comp_2397) { }
}
