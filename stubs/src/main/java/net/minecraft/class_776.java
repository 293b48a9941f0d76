// Stand-in for Minecraft 1.21.1's client.render.block.BlockRenderManager: records the state drawn.
package net.minecraft;

public class class_776 {
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        vertexConsumers.drawn.add("block " + state + " at " + matrices.peek().getTranslation(new org.joml.Vector3f()));
    }
}
