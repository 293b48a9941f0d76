/*
 * Registers the mod's block entity types under the raltavio namespace; reading the ModBlocks
 * fields makes that class register its blocks first.
 */
package net.raltavio.block;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.raltavio.block.entity.custom.DraugrAltarBlockEntity;
import net.raltavio.block.entity.custom.FrostTrapBlockEntity;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModBlockEntities {
    /**
     * The type is built with ModBlocks.DRAUGR_ALTAR as its only block; reading that field loads
     * ModBlocks first.
     */
    public static final class_2591<DraugrAltarBlockEntity> DRAUGR_ALTAR = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_60655("raltavio", "draugr_altar"),
            FabricBlockEntityTypeBuilder.create(DraugrAltarBlockEntity::new, ModBlocks.DRAUGR_ALTAR).build());

    /**
     * Both frost trap blocks share this one type, so FrostTrapBlock's ticker check against
     * getTrapBlockEntityType passes for either of them.
     */
    public static final class_2591<FrostTrapBlockEntity> FROST_TRAP = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_60655("raltavio", "frost_trap"),
            FabricBlockEntityTypeBuilder.create(FrostTrapBlockEntity::new, ModBlocks.FROST_TRAP, ModBlocks.PLAYER_FROST_TRAP).build());

    private ModBlockEntities() {
    }

    /**
     * Empty: calling it only loads the class, which runs the registrations above.
     */
    public static void register() {
    }
}
