/*
 * Client-only renderer that draws a BlockScanEntity as the block state it carries, rotated by the
 * entity's yaw and pitch, through the block render manager. The override never calls the
 * superclass, so the GeckoLib model passed to it is not drawn here.
 */
package net.raltavio.block.block_scan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.raltavio.block.entity.custom.BlockScanEntity;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Environment(EnvType.CLIENT)
public class BlockScanRenderer extends GeoEntityRenderer<BlockScanEntity> {

    public BlockScanRenderer(class_5617.class_5618 ctx) {
        super(ctx, new BlockScanModel());
    }

    @Override
    public void method_3936(BlockScanEntity entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        class_2680 blockState = entity.getBlockState();

        poseStack.method_22903();
        // Moving to the centre before rotating and back afterwards makes yaw and pitch pivot about
        // the block's middle rather than its corner.
        poseStack.method_22904(0.5, 0.5, 0.5);

        // Rotate based on entity rotation
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(entity.method_36454()));
        // Yaw is applied before pitch, so the pitch axis turns with the yaw.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(entity.method_36455()));

        poseStack.method_22904(-0.5, -0.5, -0.5);

        // Render the block's actual model directly
        class_310.method_1551().method_1541().method_3353(
                blockState,
                poseStack,
                bufferSource,
                15728640,
                class_4608.field_21444
        );

        // Pops the matrix pushed at the start, so the caller's stack is left unchanged.
        poseStack.method_22909();
    }
}
