// Stand-in for GeckoLib's GeoBlockEntity: an animated block entity, whose animations run at the
// time of the world it stands in (GeckoLib takes the client's render clock).
package software.bernie.geckolib.animatable;

import net.minecraft.class_2586;

public interface GeoBlockEntity extends GeoAnimatable {
    @Override
    default double getTick(Object blockEntity) { return ((class_2586) blockEntity).method_10997().method_8510(); }
}
