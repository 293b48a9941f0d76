// Stand-in for Fabric API's ModelLoadingPlugin: adds models to the model manager as it loads.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_2960;
import net.minecraft.class_310;

@FunctionalInterface
public interface ModelLoadingPlugin {
    void onInitializeModelLoader(Context context);

    static void register(ModelLoadingPlugin plugin) {
        plugin.onInitializeModelLoader(ids -> {
            for (class_2960 id : ids) class_310.method_1551().method_1554().load(id);
        });
    }

    @FunctionalInterface
    interface Context {
        void addModels(class_2960... ids);
    }
}
