// Stand-in for Minecraft 1.21.1's block.entity.BlockEntity.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_2591<?> method_11017() { return type; }
    public class_2338 method_11016() { return field_11867; }
    public class_2680 method_11010() { return cachedState; }
    public void method_31664(class_2680 state) { cachedState = state; }
    public void method_31662(class_1937 world) { field_11863 = world; }
    public class_1937 method_10997() { return field_11863; }

    /** The block entity was removed from its world. */
    public void method_11012() { }

    public void method_5431() {
        if (field_11863 != null) field_11863.markBlockEntityDirty(this);
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) { }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) { }

    /** The saved form: what writeNbt writes. */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    /** Loads the saved form through readNbt. */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) { method_11014(nbt, registries); }
}
