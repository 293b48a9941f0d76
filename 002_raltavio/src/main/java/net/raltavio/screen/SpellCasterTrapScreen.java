/*
 * The client screen of a trap's gem menu: a plain handled screen showing its background, title and
 * slots.
 */
package net.raltavio.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class SpellCasterTrapScreen extends class_465<SpellCasterTrapScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("raltavio", "textures/gui/spellcaster_trap.png");

    public SpellCasterTrapScreen(SpellCasterTrapScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    /** The background texture is exactly the menu's size. */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(TEXTURE, field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, field_2792, field_2779);
    }
}
