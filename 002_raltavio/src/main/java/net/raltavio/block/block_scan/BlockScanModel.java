/*
 * Client-only GeckoLib model for BlockScanEntity that resolves geometry, texture and animation
 * from the defaulted "block_scan_entity" base name in the raltavio namespace.
 */
package net.raltavio.block.block_scan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.raltavio.block.entity.custom.BlockScanEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

@Environment(EnvType.CLIENT)
public class BlockScanModel extends DefaultedEntityGeoModel<BlockScanEntity> {

    public BlockScanModel() {
        super(class_2960.method_60655("raltavio", "block_scan_entity"));
    }
}
