/*
 * Registers every block of the mod into the block registry under the mod's namespace, each one as
 * a static field created when the class loads. Seven standing stones differ only in their
 * blessing, and the plants get their own block classes with settings copied from existing blocks.
 * Other classes read these fields directly; for example, the hanging moss pair point at each other
 * and the block entity type lists the stones. register() does nothing except trigger that class
 * loading.
 */
package net.prilevex.block;

import net.prilevex.block.block.GlowingWallMushroomBlock;
import net.prilevex.block.block.HangingMossBlock;
import net.prilevex.block.block.HangingMossPlantBlock;
import net.prilevex.block.block.NirnrootBlock;
import net.prilevex.block.block.StandingStoneBlock;
import net.prilevex.standingstone.StandingStoneBlessing;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2356;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class ModBlocks {
	/**
	 * Built inline with the same settings chain as registerStandingStone, and given the LOVER
	 * blessing, the same blessing as LOVER_STANDING_STONE.
	 */
	public static final class_2248 STANDING_STONE = class_2378.method_10230(
			class_7923.field_41175,
			id("standing_stone"),
			new StandingStoneBlock(
					StandingStoneBlessing.LOVER,
					class_4970.class_2251.method_9630(class_2246.field_10340)
							.method_9629(50.0F, 1200.0F)
							.method_29292()
							.method_22488()
			)
	);

	public static final class_2248 LOVER_STANDING_STONE = registerStandingStone("lover_standing_stone", StandingStoneBlessing.LOVER);

	/**
	 * Also built inline with the settings of registerStandingStone; only the blessing differs.
	 */
	public static final class_2248 WARRIOR_STANDING_STONE = class_2378.method_10230(
			class_7923.field_41175,
			id("warrior_standing_stone"),
			new StandingStoneBlock(
					StandingStoneBlessing.WARRIOR,
					class_4970.class_2251.method_9630(class_2246.field_10340)
							.method_9629(50.0F, 1200.0F)
							.method_29292()
							.method_22488()
			)
	);

	public static final class_2248 RANGER_STANDING_STONE = registerStandingStone("ranger_standing_stone", StandingStoneBlessing.RANGER);

	public static final class_2248 THIEF_STANDING_STONE = registerStandingStone("thief_standing_stone", StandingStoneBlessing.THIEF);

	public static final class_2248 STRIDER_STANDING_STONE = registerStandingStone("strider_standing_stone", StandingStoneBlessing.STRIDER);

	public static final class_2248 TRAVELER_STANDING_STONE = registerStandingStone("traveler_standing_stone", StandingStoneBlessing.TRAVELER);

	/**
	 * The state function passed to method_9631 returns 7 for every state, so no state of this
	 * block changes that value.
	 */
	public static final class_2248 GLOWING_WALL_MUSHROOM = class_2378.method_10230(
			class_7923.field_41175,
			id("glowing_wall_mushroom"),
			new GlowingWallMushroomBlock(
					class_4970.class_2251.method_9630(class_2246.field_28411)
							.method_9634()
							.method_9618()
							.method_9626(class_2498.field_11535)
							.method_9640()
							.method_9631(state -> 7)
			)
	);

	/**
	 * Shares NirnrootBlock and its settings with NIRNROOT, but adds method_9640 to the chain,
	 * which NIRNROOT leaves out.
	 */
	public static final class_2248 CRIMSON_NIRNROOT = class_2378.method_10230(
			class_7923.field_41175,
			id("crimson_nirnroot"),
			new NirnrootBlock(
					class_4970.class_2251.method_9630(class_2246.field_10219)
							.method_9634()
							.method_9618()
							.method_9626(class_2498.field_11535)
							.method_9640()
							.method_9631(state -> 7)
			)
	);

	public static final class_2248 NIRNROOT = class_2378.method_10230(
			class_7923.field_41175,
			id("nirnroot"),
			new NirnrootBlock(
					class_4970.class_2251.method_9630(class_2246.field_10219)
							.method_9634()
							.method_9618()
							.method_9626(class_2498.field_11535)
							.method_9631(state -> 7)
			)
	);

	/**
	 * Uses class_2356 directly with an effect field and the value 8.0F, so this plant needs no
	 * block class of its own.
	 */
	public static final class_2248 DEATHBELL = class_2378.method_10230(
			class_7923.field_41175,
			id("deathbell"),
			new class_2356(
					class_1294.field_5899,
					8.0F,
					class_4970.class_2251.method_9630(class_2246.field_10449)
							.method_9634()
							.method_9618()
							.method_9626(class_2498.field_11535)
			)
	);

	/**
	 * This body block and HANGING_MOSS below refer to each other through their block classes; both
	 * lookups happen at run time, so the order of these two fields does not matter.
	 */
	public static final class_2248 HANGING_MOSS_PLANT = class_2378.method_10230(
			class_7923.field_41175,
			id("hanging_moss_plant"),
			new HangingMossPlantBlock(
					class_4970.class_2251.method_9630(class_2246.field_28676)
							.method_9634()
							.method_9618()
							.method_9626(class_2498.field_28692)
							.method_9631(state -> 0)
			)
	);

	public static final class_2248 HANGING_MOSS = class_2378.method_10230(
			class_7923.field_41175,
			id("hanging_moss"),
			new HangingMossBlock(
					class_4970.class_2251.method_9630(class_2246.field_28675)
							.method_9634()
							.method_9618()
							.method_9626(class_2498.field_28692)
							.method_9631(state -> 0)
			)
	);

	private ModBlocks() {
	}

	public static void register() {
	}

	/**
	 * Every id in this class shares this namespace, so a registry key can only differ by its path.
	 */
	private static class_2960 id(String path) {
		return class_2960.method_60655("prilevex", path);
	}

	/**
	 * Each call registers a new StandingStoneBlock under the given path, so each path may be used
	 * only once.
	 */
	private static class_2248 registerStandingStone(String path, StandingStoneBlessing blessing) {
		return class_2378.method_10230(
				class_7923.field_41175,
				id(path),
				new StandingStoneBlock(
						blessing,
						class_4970.class_2251.method_9630(class_2246.field_10340)
								.method_9629(50.0F, 1200.0F)
								.method_29292()
								.method_22488()
				)
		);
	}
}
