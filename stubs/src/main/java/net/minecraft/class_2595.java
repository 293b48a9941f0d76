// Stand-in for Minecraft 1.21.1's block.entity.ChestBlockEntity: 27 slots.
package net.minecraft;

public class class_2595 extends class_2621 {
    private class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    public class_2595(class_2338 pos, class_2680 state) { super(class_2591.field_11914, pos, state); }

    @Override protected class_2371<class_1799> method_11282() { return inventory; }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        inventory = class_2371.method_10213(27, class_1799.field_8037);
        // Reads items even when a loot table is set; Minecraft skips them then.
        class_2499 items = nbt.method_10554("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            class_2487 item = (class_2487) items.get(i);
            int slot = item.method_10571("Slot") & 255;
            if (slot < inventory.size()) inventory.set(slot, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(item.method_10558("id"))), item.method_10550("count")));
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // Items are written even with a loot table set, which Minecraft skips.
        class_2499 items = new class_2499();
        for (int slot = 0; slot < inventory.size(); slot++) {
            class_1799 stack = inventory.get(slot);
            if (stack.method_7960()) continue;
            class_2487 item = new class_2487();
            item.method_10567("Slot", (byte) slot);
            item.method_10582("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
            item.method_10569("count", stack.method_7947());
            items.add(item);
        }
        nbt.method_10566("Items", items);
    }

    @Override public class_2561 method_5476() { return class_2561.method_43471("container.chest"); }
}
