/*
 * An entity that shows a block state, turned by its yaw and pitch. The state is tracked data, so
 * the client's copy shows it, and it is saved in the entity's NBT.
 */
package net.raltavio.block.entity.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_7924;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BlockScanEntity extends class_1297 implements GeoEntity {
    private static final String BLOCK_NBT = "BlockState";
    /**
     * Tracked data entry for the shown state. Tracked values are sent from the server to the
     * client copy, which is how the client sees which block to show.
     */
    private static final class_2940<class_2680> BLOCK_STATE = class_2945.method_12791(BlockScanEntity.class, class_2943.field_38826);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BlockScanEntity(class_1299<? extends BlockScanEntity> type, class_1937 world) {
        super(type, world);
    }

    /** The entity has no animation of its own. */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public class_2680 getBlockState() {
        // Reads the tracked value, so on the client this is the state the server sent last.
        return this.method_5841().method_12789(BLOCK_STATE);
    }

    public void setBlockState(class_2680 blockState) {
        // Writing tracked data marks it for sending to clients.
        this.method_5841().method_12778(BLOCK_STATE, blockState);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Until a state is set, the entity shows air.
        builder.method_56912(BLOCK_STATE, class_2246.field_10124.method_9564());
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Type id 10 is an NBT compound. Without that key the state stays as it was, which is air
        // for a new entity.
        if (nbt.method_10573(BLOCK_NBT, 10)) {
            // The state is decoded using the world's block registry lookup, since the NBT names
            // the block by its id.
            setBlockState(class_2512.method_10681(method_37908().method_45448(class_7924.field_41254), nbt.method_10562(BLOCK_NBT)));
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Saved as a compound under BlockState, the form the read above expects.
        nbt.method_10566(BLOCK_NBT, class_2512.method_10686(getBlockState()));
    }
}
