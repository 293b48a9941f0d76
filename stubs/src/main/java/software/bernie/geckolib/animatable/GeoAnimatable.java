// Stand-in for GeckoLib's GeoAnimatable: something GeckoLib animates. It registers its animation
// controllers, keeps the cache of its animatable instances, and tells the time its animations run at.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    double getTick(Object object);
}
