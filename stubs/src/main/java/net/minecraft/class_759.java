// Stand-in for Minecraft 1.21.1's client.render.item.HeldItemRenderer: draws the first-person item.
package net.minecraft;

public class class_759 {
    private final class_918 itemRenderer;

    public class_759(class_918 itemRenderer) { this.itemRenderer = itemRenderer; }

    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (item.method_7960()) return;
        matrices.method_22903();
        // The right-hand offset is always used here, while the game mirrors it for the left hand
        // and also applies the swing.
        matrices.method_46416(0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
        itemRenderer.method_23178(item, class_811.field_4322, light, class_4608.field_21444, matrices, vertexConsumers, player.method_37908(), 0);
        matrices.method_22909();
    }
}
