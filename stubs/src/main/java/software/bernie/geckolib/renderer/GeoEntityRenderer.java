// Stand-in for GeckoLib's GeoEntityRenderer: records the model, texture and animation it draws,
// failing as GeckoLib does when the model's geometry is missing.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        GeoRenderSteps.prepare(model, entity, entity.method_5628());
        vertexConsumers.drawn.add("geo " + model.getModelResource(entity) + " " + model.getTextureResource(entity) + " " + model.getAnimationResource(entity));
    }
}
