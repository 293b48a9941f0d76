// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.HandledScreen: a screen over a handler's
// slots; a click on a slot is sent as a slot click.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected final T field_2797;
    protected int field_2776;
    protected int field_2800;
    protected int field_2792 = 176;
    protected int field_2779 = 166;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override public T method_17577() { return field_2797; }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    private class_1735 method_2386(double x, double y) {
        for (class_1735 slot : field_2797.field_7761) {
            double slotX = x - field_2776 - slot.field_7873, slotY = y - field_2800 - slot.field_7872;
            if (slotX >= -1 && slotX < 17 && slotY >= -1 && slotY < 17) return slot;
        }
        return null;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) return true;
        class_1735 slot = method_2386(mouseX, mouseY);
        // A click on no slot is declined here, unlike HandledScreen, which turns a click outside
        // its panel into a drop.
        if (slot == null) return false;
        field_22787.field_1761.clickSlot(field_2797, slot.field_7874, button);
        return true;
    }

    /** Draws the menu's background under its slots. */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, field_2800 + 6, 0x404040);
        // Each slot's stack is written as text here, unlike HandledScreen, which renders the item.
        for (class_1735 slot : field_2797.field_7761) if (slot.method_7681()) context.method_25303(field_22793, slot.method_7677().toString(), field_2776 + slot.field_7873, field_2800 + slot.field_7872, 0xFFFFFF);
    }

    @Override
    public void method_25432() {
        if (field_22787.field_1724 != null) field_22787.field_1761.closeHandler(field_2797);
    }

    @Override public boolean method_25421() { return false; }
}
