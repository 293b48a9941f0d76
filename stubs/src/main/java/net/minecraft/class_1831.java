// Stand-in for Minecraft 1.21.1's item.ToolItem: a tool takes its material's durability unless its
// settings give one.
package net.minecraft;

public class class_1831 extends class_1792 {
    public class_1831(class_1832 material, class_1792.class_1793 settings) {
        super(settings.components.method_57832(class_9334.field_50072) ? settings : settings.method_7895(material.method_8025()));
    }
}
