// Stand-in for Minecraft 1.21.1's client.gui.widget.Widget.
package net.minecraft;

public interface class_8021 {
    int method_46426();
    int method_46427();
}
