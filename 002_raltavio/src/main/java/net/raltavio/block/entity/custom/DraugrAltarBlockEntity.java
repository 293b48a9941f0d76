/*
 * The block entity of the draugr altar, which GeckoLib animates.
 */
package net.raltavio.block.entity.custom;

import net.raltavio.block.ModBlockEntities;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DraugrAltarBlockEntity extends class_2586 implements GeoAnimatable {
    public DraugrAltarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.DRAUGR_ALTAR, pos, state);
    }
}
