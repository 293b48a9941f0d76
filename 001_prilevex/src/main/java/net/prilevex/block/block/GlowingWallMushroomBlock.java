/*
 * A mushroom that grows on the side of a block. It is placed against the clicked side, facing
 * away from the block it hangs on, and stays only while that block does.
 */
package net.prilevex.block.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * The facing property points away from the block the mushroom hangs on, so its support is always
 * one step in the opposite direction; placement, survival and the outline shape all read that one
 * property.
 */
public class GlowingWallMushroomBlock extends class_2383 {
	public static final MapCodec<GlowingWallMushroomBlock> CODEC = method_54094(GlowingWallMushroomBlock::new);
	/**
	 * Outline boxes are in sixteenths of a block, one per facing. Each is 10 wide, 8 tall and 6
	 * deep and pressed against the support's face; for NORTH the support lies to the south, so the
	 * box spans z 10 to 16.
	 */
	private static final class_265 NORTH_SHAPE = class_2248.method_9541(3.0, 4.0, 10.0, 13.0, 12.0, 16.0);
	private static final class_265 SOUTH_SHAPE = class_2248.method_9541(3.0, 4.0, 0.0, 13.0, 12.0, 6.0);
	private static final class_265 WEST_SHAPE = class_2248.method_9541(10.0, 4.0, 3.0, 16.0, 12.0, 13.0);
	private static final class_265 EAST_SHAPE = class_2248.method_9541(0.0, 4.0, 3.0, 6.0, 12.0, 13.0);

	public GlowingWallMushroomBlock(class_4970.class_2251 settings) {
		super(settings);
		// North is only the default, since placement always sets the facing from the clicked side.
		this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
	}

	@Override
	protected MapCodec<? extends class_2383> method_53969() {
		return CODEC;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_11177);
	}

	@Nullable
	@Override
	public class_2680 method_9605(class_1750 context) {
		class_2350 side = context.method_8038();
		// Clicking a top or bottom face gives no state, so the mushroom can be placed only on the
		// sides of a block.
		if (side == class_2350.field_11033 || side == class_2350.field_11036) {
			return null;
		}
		class_2680 state = this.method_9564().method_11657(field_11177, side);
		// Returning null cancels the placement when the block behind the clicked side fails the
		// support check in method_9558 below.
		return state.method_26184(context.method_8045(), context.method_8037()) ? state : null;
	}

	@Override
	protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		// method_10153 flips the facing: a mushroom facing east looks for its support one step
		// west of pos.
		class_2338 supportPos = pos.method_10093(state.method_11654(field_11177).method_10153());
		class_2680 support = world.method_8320(supportPos);
		// The support must be neither air nor replaceable.
		return !support.method_26215() && !support.method_45474();
	}

	@Override
	protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		// Only an update coming from the support's direction can remove the mushroom; changes on
		// any other side keep the state. When the support no longer passes the check, air is
		// returned and the mushroom vanishes.
		if (direction == state.method_11654(field_11177).method_10153() && !state.method_26184(world, pos)) {
			return class_2246.field_10124.method_9564();
		}
		return state;
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return switch (state.method_11654(field_11177)) {
			case field_11035 -> SOUTH_SHAPE;
			case field_11039 -> WEST_SHAPE;
			case field_11034 -> EAST_SHAPE;
			// Any facing other than south, west or east, that is north, gets NORTH_SHAPE.
			default -> NORTH_SHAPE;
		};
	}
}
