/*
 * Client-only GeckoLib model for DraugrAltarBlockEntity that returns fixed identifiers in the
 * raltavio namespace for geometry, texture and animation. Every method ignores its
 * animatable argument, so all altars share one look and one animation set, and each path spells
 * out folder and extension.
 */
package net.raltavio.block.draugr_altar;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.raltavio.block.entity.custom.DraugrAltarBlockEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class DraugrAltarModel extends GeoModel<DraugrAltarBlockEntity> {
    @Override
    public class_2960 getModelResource(DraugrAltarBlockEntity animatable) {
        // Use the full path from the resources folder
        return class_2960.method_60655("raltavio", "geo/draugr_altar.geo.json");
    }

    @Override
    public class_2960 getTextureResource(DraugrAltarBlockEntity animatable) {
        return class_2960.method_60655("raltavio", "textures/block/draugr_altar_2.png");
    }

    @Override
    public class_2960 getAnimationResource(DraugrAltarBlockEntity animatable) {
        return class_2960.method_60655("raltavio", "animations/draugr_altar.animation.json");
    }
}
