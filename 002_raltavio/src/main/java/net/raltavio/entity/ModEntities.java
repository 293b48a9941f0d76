/*
 * Registers the mod's entity types under the raltavio namespace.
 */
package net.raltavio.entity;

import net.raltavio.block.entity.custom.BlockScanEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModEntities {
    /**
     * The entity type is 1 by 1 block in size and is built with the id string block_scan_entity.
     */
    public static final class_1299<BlockScanEntity> BLOCK_SCAN = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("raltavio", "block_scan_entity"), class_1299.class_1300.method_5903(BlockScanEntity::new, class_1311.field_17715).method_17687(1.0F, 1.0F).method_5905("block_scan_entity"));

    private ModEntities() {
    }

    /**
     * Empty: calling it only loads the class, which registers the type above.
     */
    public static void register() {
    }
}
