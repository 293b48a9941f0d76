// Stand-in for GeckoLib's DefaultedEntityGeoModel: ids under geo/entity, textures/entity and
// animations/entity from one asset path.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 assetSubpath;

    public DefaultedEntityGeoModel(class_2960 assetSubpath) { this.assetSubpath = assetSubpath; }

    private class_2960 id(String prefix, String suffix) {
        return class_2960.method_60655(assetSubpath.method_12836(), prefix + "/entity/" + assetSubpath.method_12832() + suffix);
    }

    @Override public class_2960 getModelResource(T animatable) { return id("geo", ".geo.json"); }
    @Override public class_2960 getTextureResource(T animatable) { return id("textures", ".png"); }
    @Override public class_2960 getAnimationResource(T animatable) { return id("animations", ".animation.json"); }
}
