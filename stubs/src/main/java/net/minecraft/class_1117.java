// Stand-in for Minecraft 1.21.1's client.sound.TickableSoundInstance.
package net.minecraft;

public interface class_1117 extends class_1113 {
    boolean method_4793();
    void method_16896();
}
