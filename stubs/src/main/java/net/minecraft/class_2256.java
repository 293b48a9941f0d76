// Stand-in for Minecraft 1.21.1's block.Fertilizable.
package net.minecraft;

public interface class_2256 {
    boolean method_9651(class_4538 world, class_2338 pos, class_2680 state);
}
