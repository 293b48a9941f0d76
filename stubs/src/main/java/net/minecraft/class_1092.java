// Stand-in for Minecraft 1.21.1's client.render.model.BakedModelManager, with Fabric's lookup of
// extra models by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1092 {
    private final Map<class_2960, class_1087> models = new HashMap<>();

    public class_1087 getModel(class_2960 id) { return models.get(id); }

    /** Loads a model into the manager, as the model loading plugins ask. */
    public void load(class_2960 id) { models.put(id, new class_1087(id)); }
}
