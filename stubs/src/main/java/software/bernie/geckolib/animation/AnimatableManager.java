// Stand-in for GeckoLib's AnimatableManager: made for one animatable instance, it has the animatable
// register its controllers and keeps when its animations were last brought up to date.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private double lastUpdateTime;

    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar()); }

    public void updatedAt(double updateTime) { this.lastUpdateTime = updateTime; }

    /** Stand-in for the registrar an animatable adds its controllers to; none here adds one. */
    public static final class ControllerRegistrar {
        ControllerRegistrar() { }
    }
}
