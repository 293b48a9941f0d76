// Stand-in for Minecraft 1.21.1's util.ItemScatterer: drops stacks as item entities.
package net.minecraft;

public final class class_1264 {
    private class_1264() { }

    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        class_1542 item = new class_1542(world, x + 0.5, y + 0.5, z + 0.5, stack.method_7972());
        world.method_8649(item);
        stack.method_7939(0);
    }
}
