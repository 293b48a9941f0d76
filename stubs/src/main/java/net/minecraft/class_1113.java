// Stand-in for Minecraft 1.21.1's client.sound.SoundInstance.
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() { return class_5819.method_43047(); }

    class_2960 method_4775();
}
