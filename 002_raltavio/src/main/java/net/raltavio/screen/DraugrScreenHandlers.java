/*
 * Builds the one screen handler type for the spellcaster trap and registers it when
 * registerScreenHandlers is called. The Fabric extended type decodes a position from the opening
 * packet with the codec from class_2338.field_48404.method_56430(). Its factory then passes the
 * sync id, player inventory and that position to the position-based SpellCasterTrapScreenHandler
 * constructor.
 */
package net.raltavio.screen;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public class DraugrScreenHandlers {
    public static final class_3917<SpellCasterTrapScreenHandler> SPELLCASTER_TRAP_SCREEN_HANDLER =
            new ExtendedScreenHandlerType<>(
                    (syncId, playerInventory, pos) ->
                            new SpellCasterTrapScreenHandler(syncId, playerInventory, pos),
                    class_2338.field_48404.method_56430()
            );

    public static void registerScreenHandlers() {
        class_2378.method_10230(
                class_7923.field_41187,
                class_2960.method_60655("mebahelsapi", "spellcaster_trap"),
                SPELLCASTER_TRAP_SCREEN_HANDLER
        );
    }
}
