// Stand-in for Minecraft 1.21.1's client.render.item.ItemModels.
package net.minecraft;

public class class_763 {
    private final class_1092 manager;

    public class_763(class_1092 manager) { this.manager = manager; }

    public class_1092 method_3303() { return manager; }

    public class_1087 method_3308(class_1799 stack) {
        // The model id is built from the item id without asking the manager.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return new class_1087(class_2960.method_60655(id.method_12836(), "item/" + id.method_12832()));
    }
}
