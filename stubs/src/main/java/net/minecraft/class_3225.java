// Stand-in for Minecraft 1.21.1's server.network.ServerPlayerInteractionManager: breaking blocks.
package net.minecraft;

public class class_3225 {
    protected class_3218 field_14007;
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = player.method_51469();
    }

    /** Breaks a block as a player does: the block's onBreak, then the world change. */
    public boolean method_14266(class_2338 pos) {
        class_2680 state = field_14007.method_8320(pos);
        if (state.method_26215()) return false;
        class_2680 broken = state.method_26204().method_9576(field_14007, pos, state, field_14008);
        return field_14007.method_8650(pos, false) && broken != null;
    }
}
