// Stand-in for Minecraft 1.21.1's item.ToolMaterial: what a tool is made of.
package net.minecraft;

public interface class_1832 {
    int method_8025();
    float method_8028();
}
