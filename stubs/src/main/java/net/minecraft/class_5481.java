// Stand-in for Minecraft 1.21.1's text.OrderedText: one line of laid-out text.
package net.minecraft;

public interface class_5481 {
    /** The characters of the line, as the stand-in renderer records them. */
    String string();
}
