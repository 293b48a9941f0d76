/*
 * An entity that shows a block state, turned by its yaw and pitch; the state is saved in its NBT.
 */
package net.raltavio.block.entity.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class BlockScanEntity extends class_1297 implements GeoAnimatable {
    private static final String BLOCK_NBT = "BlockState";
    private class_2680 blockState = class_2246.field_10124.method_9564();

    public BlockScanEntity(class_1299<? extends BlockScanEntity> type, class_1937 world) {
        super(type, world);
    }

    public class_2680 getBlockState() {
        return blockState;
    }

    public void setBlockState(class_2680 blockState) {
        this.blockState = blockState;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558(BLOCK_NBT));
        if (id != null) {
            blockState = class_7923.field_41175.method_10223(id).method_9564();
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10582(BLOCK_NBT, class_7923.field_41175.method_10221(blockState.method_26204()).toString());
    }
}
