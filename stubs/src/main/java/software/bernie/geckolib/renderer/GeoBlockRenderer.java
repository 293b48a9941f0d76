// Stand-in for GeckoLib's GeoBlockRenderer: records the model, texture and animation it draws,
// failing as GeckoLib does when the model's geometry is missing.
package software.bernie.geckolib.renderer;

import net.minecraft.class_2586;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_827;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T> {
    protected final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) { this.model = model; }

    @Override
    public void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        GeoRenderSteps.prepare(model, entity, entity.method_11016().method_10063());
        vertexConsumers.drawn.add("geo " + model.getModelResource(entity) + " " + model.getTextureResource(entity) + " " + model.getAnimationResource(entity));
    }
}
