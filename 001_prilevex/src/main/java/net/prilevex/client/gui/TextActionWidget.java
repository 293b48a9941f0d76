/*
 * A clickable label that runs the given Runnable when pressed and draws only its message text,
 * centered in its bounds.
 */
package net.prilevex.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_6382;

/** Menu-style text action; centralizes selection markers and hover feedback. */
@Environment(EnvType.CLIENT)
public final class TextActionWidget extends class_4264 {
    private final Runnable action;

    public TextActionWidget(int x, int y, int width, int height, class_2561 message, Runnable action) {
        super(x, y, width, height, message);
        this.action = action;
    }

    @Override public void method_25306() { this.action.run(); }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Either method_49606 or method_25370 makes the label active: it gains "> " and " <"
        // markers, turns 0xFFFFFF and is enlarged; otherwise it is 0xC0C0C0, and 0x808080 whenever
        // field_22763 is false.
        boolean active = this.method_49606() || this.method_25370();
        class_2561 text = active ? class_2561.method_43470("> ").method_10852(this.method_25369()).method_27693(" <") : this.method_25369();
        int color = this.field_22763 ? active ? 0xFFFFFF : 0xC0C0C0 : 0x808080;
        if (active) {
            context.method_51448().method_22903();
            // Moving the origin to the widget center first keeps the 5% growth centered; drawing
            // at y -4 lifts the text about half a line above that center.
            context.method_51448().method_46416(this.method_46426() + this.field_22758 / 2.0F, this.method_46427() + this.field_22759 / 2.0F, 0.0F);
            context.method_51448().method_22905(1.05F, 1.05F, 1.0F); // subtle focus cue
            context.method_27534(class_310.method_1551().field_1772, text, 0, -4, color);
            context.method_51448().method_22909();
        } else {
            // Unscaled text sits at y + (height - 8) / 2, for example 6 pixels down in a 20-high
            // widget.
            context.method_27534(class_310.method_1551().field_1772, text, this.method_46426() + this.field_22758 / 2, this.method_46427() + (this.field_22759 - 8) / 2, color);
        }
    }

    @Override protected void method_47399(class_6382 builder) { this.method_37021(builder); }
}
