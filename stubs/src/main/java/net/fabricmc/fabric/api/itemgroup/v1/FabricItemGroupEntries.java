// Stand-in for Fabric API's FabricItemGroupEntries: the entries of a group being collected.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

public final class FabricItemGroupEntries implements class_1761.class_7704 {
    private final class_1761.class_7704 entries;

    public FabricItemGroupEntries(class_1761.class_7704 entries) { this.entries = entries; }

    @Override public void method_45420(class_1799 stack) { entries.method_45420(stack); }
}
