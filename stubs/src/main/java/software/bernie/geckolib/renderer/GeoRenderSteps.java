// Part of the GeckoLib stand-in: what its renderers do before drawing an animatable. The model's
// geometry must be among the resources, or GeckoLib fails; then the instance's animations are
// brought up to its tick.
package software.bernie.geckolib.renderer;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

final class GeoRenderSteps {
    private GeoRenderSteps() { }

    static <T extends GeoAnimatable> void prepare(GeoModel<T> model, T animatable, long instanceId) {
        class_2960 geometry = model.getModelResource(animatable);
        if (ClassLoader.getSystemResource("assets/" + geometry.method_12836() + "/" + geometry.method_12832()) == null) {
            throw new IllegalArgumentException("Unable to find model " + geometry);
        }
        animatable.getAnimatableInstanceCache().getManagerForId(instanceId).updatedAt(animatable.getTick(animatable));
    }
}
