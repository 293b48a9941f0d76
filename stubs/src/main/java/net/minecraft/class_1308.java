// Stand-in for Minecraft 1.21.1's entity.mob.MobEntity.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6185 = new class_1355();
    private class_1799 mainHand = class_1799.field_8037;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }

    @Override protected void method_5693(class_2945.class_9222 builder) { }
    /**
     * Always EMPTY here; a mob in the game returns its equipped stack.
     */
    @Override public class_1799 method_6047() { return mainHand; }
}
