// Stand-in for Minecraft 1.21.1's server.network.ServerPlayerInteractionManager: breaking blocks.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected class_3218 field_14007;
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = player.method_51469();
    }

    /** Uses a stack on a block as the game does: Fabric's UseBlockCallback, the block, then the item. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_2680 state = world.method_8320(hit.method_17777());
        if (!player.method_5715() || stack.method_7960()) {
            result = state.method_55781(world, player, hit);
            if (result.method_23665()) return result;
        }
        if (stack.method_7909() instanceof class_1747 blockItem) return blockItem.method_7712(new class_1750(world, player, stack, hit));
        return class_1269.field_5811;
    }

    /** Uses a stack in the air. */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        return stack.method_7913(world, player, hand).comp_2353();
    }

    /** Breaks a block as a player does: the block's onBreak, then the world change. */
    public boolean method_14266(class_2338 pos) {
        class_2680 state = field_14007.method_8320(pos);
        if (state.method_26215()) return false;
        class_2680 broken = state.method_26204().method_9576(field_14007, pos, state, field_14008);
        return field_14007.method_8650(pos, false) && broken != null;
    }
}
