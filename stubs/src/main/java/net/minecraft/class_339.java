// Stand-in for Minecraft 1.21.1's client.gui.widget.ClickableWidget.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    protected int field_22760;
    protected int field_22761;
    protected int field_22758;
    protected int field_22759;
    private class_2561 message;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    protected boolean field_22762;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    @Override public int method_46426() { return field_22760; }
    @Override public int method_46427() { return field_22761; }
    public class_2561 method_25369() { return message; }
    public boolean method_49606() { return field_22762; }
    @Override public boolean method_25370() { return focused; }
    public void method_25365(boolean focused) { this.focused = focused; }

    protected boolean method_25351(double mouseX, double mouseY) {
        return mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        field_22762 = method_25351(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    protected void method_37021(class_6382 builder) { builder.parts.add(message); }

    public void method_25348(double mouseX, double mouseY) { }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // No click sound plays here, unlike ClickableWidget, which plays the button-press sound
        // before calling onClick on a valid click.
        if (!field_22763 || !field_22764 || button != 0 || !method_25351(mouseX, mouseY)) return false;
        focused = true;
        method_25348(mouseX, mouseY);
        return true;
    }
}
