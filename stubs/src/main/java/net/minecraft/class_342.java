// Stand-in for Minecraft 1.21.1's client.gui.widget.TextFieldWidget: editable text.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private int editableColor = 0xE0E0E0;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) changedListener.accept(this.text);
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }
    public void method_1863(Consumer<String> listener) { this.changedListener = listener; }
    public void method_1868(int color) { this.editableColor = color; }
    public int editableColor() { return editableColor; }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Here a character always goes at the end and a full field returns false, unlike
        // TextFieldWidget, which inserts at its cursor.
        if (!method_25370() || text.length() >= maxLength) return false;
        method_1852(text + chr);
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(textRenderer, text, field_22760 + 4, field_22761 + (field_22759 - 8) / 2, editableColor);
    }

    @Override protected void method_47399(class_6382 builder) { method_37021(builder); }
}
