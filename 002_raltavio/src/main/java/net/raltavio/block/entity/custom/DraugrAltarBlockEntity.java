/*
 * The block entity of the draugr altar, which GeckoLib draws; it registers no animation of its own.
 */
package net.raltavio.block.entity.custom;

import net.raltavio.block.ModBlockEntities;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A bare block entity with a GeckoLib instance cache. It stores no data, and DraugrAltarBlock
 * gives it no ticker.
 */
public class DraugrAltarBlockEntity extends class_2586 implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public DraugrAltarBlockEntity(class_2338 pos, class_2680 state) {
        // Uses the DRAUGR_ALTAR type, so it belongs on the altar block that type was built with.
        super(ModBlockEntities.DRAUGR_ALTAR, pos, state);
    }

    /**
     * No controllers are registered, so the model shows without animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
