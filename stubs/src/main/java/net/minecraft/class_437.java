// Stand-in for Minecraft 1.21.1's client.gui.screen.Screen: a title, children and input dispatch.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068, class_364 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public class_2561 method_25440() { return field_22785; }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() { }

    protected void method_41843() {
        children.clear();
        method_25426();
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<? extends class_364> method_25396() { return children; }

    public void method_25419() { field_22787.method_1507(null); }
    public void method_25432() { }
    public boolean method_25421() { return true; }
    public void method_25393() { }
    protected void method_57734(float delta) { }
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { method_57734(delta); }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_364 child : new ArrayList<>(children)) if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : new ArrayList<>(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                for (class_364 other : children) if (other != child && other instanceof class_339 widget) widget.method_25365(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Every child is tried in turn here, unlike Screen, which scrolls only the element under
        // the mouse.
        for (class_364 child : children) if (child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)) return true;
        return false;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Every child is offered the character in turn here, unlike Screen, which passes it only
        // to its focused element.
        for (class_364 child : children) if (child.method_25400(chr, modifiers)) return true;
        return false;
    }
}
