// Stand-in for Minecraft 1.21.1's screen.slot.Slot: one slot of an inventory in a handler.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int index;
    public final int field_7873;
    public final int field_7872;
    public int field_7874;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public int method_34266() { return index; }
    public class_1799 method_7677() { return field_7871.method_5438(index); }
    public boolean method_7681() { return !method_7677().method_7960(); }
    public boolean method_7680(class_1799 stack) { return true; }
    public int method_7675() { return field_7871.method_5444(); }
    public int method_7676(class_1799 stack) { return Math.min(method_7675(), stack.method_7914()); }
    public void method_7668() { field_7871.method_5431(); }
    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }

    public void method_53512(class_1799 stack) { method_48931(stack, method_7677()); }

    public void method_48931(class_1799 stack, class_1799 previousStack) {
        field_7871.method_5447(index, stack);
        method_7668();
    }

    public class_1799 method_7671(int amount) { return field_7871.method_5434(index, amount); }
}
