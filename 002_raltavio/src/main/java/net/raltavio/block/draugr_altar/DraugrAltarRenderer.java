/*
 * Client-only GeckoLib block renderer that draws each DraugrAltarBlockEntity with a new
 * DraugrAltarModel, taking the constructor shape that a block entity renderer factory expects.
 */
package net.raltavio.block.draugr_altar;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.raltavio.block.entity.custom.DraugrAltarBlockEntity;
import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

@Environment(EnvType.CLIENT)
public class DraugrAltarRenderer extends GeoBlockRenderer<DraugrAltarBlockEntity> {
    public DraugrAltarRenderer(class_5614.class_5615 context) {
        super(new DraugrAltarModel());
    }
}
