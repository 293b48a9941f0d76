// Stand-in for Minecraft 1.21.1's client.render.item.ItemRenderer: records the model it draws.
package net.minecraft;

public class class_918 {
    private final class_763 field_4732;

    public class_918(class_1092 manager) { this.field_4732 = new class_763(manager); }

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
        // Empty stacks are recorded too, while the game draws nothing for them.
        method_23179(stack, mode, false, matrices, vertexConsumers, light, overlay, field_4732.method_3308(stack));
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        vertexConsumers.drawn.add("item " + model.id() + " " + mode);
    }
}
