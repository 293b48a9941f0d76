// Stand-in for Minecraft 1.21.1's client.util.Window: the scaled size screens lay out in.
package net.minecraft;

public class class_1041 {
    public int method_4486() { return 427; }
    public int method_4502() { return 240; }
}
