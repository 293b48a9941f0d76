// Stand-in for Minecraft 1.21.1's client.util.Window: the scaled size screens lay out in.
package net.minecraft;

public class class_1041 {
    private final int scaledWidth = 427;
    private final int scaledHeight = 240;

    public int method_4486() { return scaledWidth; }
    public int method_4502() { return scaledHeight; }
}
