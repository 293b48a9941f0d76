/*
 * The client screen of a trap's gem menu: a plain handled screen showing its title and slots.
 */
package net.raltavio.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class SpellCasterTrapScreen extends class_465<SpellCasterTrapScreenHandler> {
    public SpellCasterTrapScreen(SpellCasterTrapScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
