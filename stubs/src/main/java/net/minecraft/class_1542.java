// Stand-in for Minecraft 1.21.1's entity.ItemEntity: a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    public static final class_1299<class_1542> field_6052 = class_1299.class_1300.<class_1542>method_5902(class_1311.field_17715).method_17687(0.25F, 0.25F).method_5905("item");
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    @Override protected void method_5693(class_2945.class_9222 builder) { }
    /**
     * Saves and reads nothing, while the game stores the stack and its age.
     */
    @Override protected void method_5749(class_2487 nbt) { }
    @Override protected void method_5652(class_2487 nbt) { }
}
