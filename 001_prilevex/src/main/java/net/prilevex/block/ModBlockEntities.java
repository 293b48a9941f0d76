/*
 * Registers the single block entity type that every standing stone variant shares, as a static
 * field filled in when the class loads.
 */
package net.prilevex.block;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.prilevex.block.entity.StandingStoneBlockEntity;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModBlockEntities {
	/**
	 * Each standing stone block must appear in this list for its block entity to belong to this
	 * type. Reading these ModBlocks fields makes that class load and register its blocks before
	 * this line runs.
	 */
	public static final class_2591<StandingStoneBlockEntity> STANDING_STONE = class_2378.method_10230(
			class_7923.field_41181,
			class_2960.method_60655("prilevex", "standing_stone"),
			FabricBlockEntityTypeBuilder.create(
					StandingStoneBlockEntity::new,
					ModBlocks.STANDING_STONE,
					ModBlocks.LOVER_STANDING_STONE,
					ModBlocks.WARRIOR_STANDING_STONE,
					ModBlocks.RANGER_STANDING_STONE,
					ModBlocks.THIEF_STANDING_STONE,
					ModBlocks.STRIDER_STANDING_STONE,
					ModBlocks.TRAVELER_STANDING_STONE
			).build()
	);

	private ModBlockEntities() {
	}

	/**
	 * The body is empty because calling it only makes the class load, which runs the static
	 * registration above.
	 */
	public static void register() {
	}
}
