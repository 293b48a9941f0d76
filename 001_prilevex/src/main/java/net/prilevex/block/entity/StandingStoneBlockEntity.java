/*
 * Keeps a two-block standing stone whole on the server. On each tick the lower half looks at the
 * cell directly above it and, if that cell is air, puts back the upper half. Client worlds and
 * upper-half entities return at once.
 */
package net.prilevex.block.entity;

import net.prilevex.block.ModBlockEntities;
import net.prilevex.block.block.StandingStoneBlock;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2756;

public final class StandingStoneBlockEntity extends class_2586 {

    public StandingStoneBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.STANDING_STONE, pos, state);
    }

    /**
     * Block ticker entry point. It ignores blockEntity and reads only the world, the position and
     * the passed state.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state,
                            StandingStoneBlockEntity blockEntity) {
        if (world.field_9236 || state.method_11654(StandingStoneBlock.HALF) != class_2756.field_12607) {
            return;
        }

        // Restore the upper half if the space above the lower half is empty
        class_2338 upperPos = pos.method_10084();
        class_2680 upperState = world.method_8320(upperPos);
        if (upperState.method_26215()) {
            // Copies every other property of the lower state, so facing or similar values stay
            // matched, and changes only HALF to the upper value.
            world.method_8501(upperPos, state.method_11657(StandingStoneBlock.HALF, class_2756.field_12609));
        }
    }
}
