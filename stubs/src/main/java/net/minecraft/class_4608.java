// Stand-in for Minecraft 1.21.1's client.render.OverlayTexture.
package net.minecraft;

public final class class_4608 {
    public static final int field_21444 = 0xA0000;

    private class_4608() { }
}
