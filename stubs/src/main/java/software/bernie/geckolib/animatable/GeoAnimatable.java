// Stand-in for GeckoLib's GeoAnimatable: something GeckoLib animates.
package software.bernie.geckolib.animatable;

public interface GeoAnimatable {
}
