/*
 * A standing stone two blocks tall, made of a lower half at the placed position and an upper half
 * above it, each with its own HALF value. Only the lower half gets the block entity and its
 * ticker. Placement needs the space above to be free and then writes the upper half. Each half
 * turns to air when its partner goes, and breaking either half removes the other. Using either
 * half, when enabled in the config, opens the screen on the server for the lower half's position
 * and this block's blessing.
 */
package net.prilevex.block.block;

import com.mojang.serialization.MapCodec;

import net.prilevex.block.ModBlockEntities;
import net.prilevex.block.entity.StandingStoneBlockEntity;
import net.prilevex.standingstone.StandingStoneBlessing;
import net.prilevex.standingstone.StandingStoneConfig;
import net.prilevex.standingstone.StandingStoneManager;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public final class StandingStoneBlock extends class_2237 {
	public static final class_2754<class_2756> HALF = class_2741.field_12533;
	/**
	 * Used as both the outline and the collision shape, for both halves.
	 */
	private static final class_265 STONE_SHAPE = class_259.method_1077();

	private final StandingStoneBlessing blessing;

	public StandingStoneBlock(StandingStoneBlessing blessing, class_4970.class_2251 settings) {
		super(settings);
		this.blessing = blessing;
		// The default state is the lower half, so any state made from the default without setting
		// HALF is a lower half.
		this.method_9590(this.method_9595().method_11664().method_11657(HALF, class_2756.field_12607));
	}

	public StandingStoneBlessing getBlessing() {
		return this.blessing;
	}

	@Override
	protected MapCodec<? extends class_2237> method_53969() {
		// The codec encodes nothing and always decodes to this same instance, so the blessing and
		// settings are never serialized.
		return MapCodec.unit(this);
	}

	// Only the lower half carries the block entity.
	@Nullable
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return state.method_11654(HALF) == class_2756.field_12607
				? new StandingStoneBlockEntity(pos, state)
				: null;
	}

	@Override
	@Nullable
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Only the lower half gets a ticker, which matches the block entity it alone carries;
		// method_31618 also compares the requested type against STANDING_STONE.
		return state.method_11654(HALF) == class_2756.field_12607
				? method_31618(type, ModBlockEntities.STANDING_STONE, (tickWorld, tickPos, tickState, tickEntity) ->
				StandingStoneBlockEntity.tick(tickWorld, tickPos, tickState, (StandingStoneBlockEntity) tickEntity))
				: null;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(HALF);
	}

	@Nullable
	@Override
	public class_2680 method_9605(class_1750 context) {
		// Placement needs the position above to lie inside the world and accept replacement;
		// returning null cancels it, so the stone cannot be placed right under a block that stays.
		class_2338 upperPos = context.method_8037().method_10084();
		return upperPos.method_10264() < context.method_8045().method_31600() && context.method_8045().method_8320(upperPos).method_26166(context)
				? this.method_9564().method_11657(HALF, class_2756.field_12607)
				: null;
	}

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
		// Writes the upper half above the placed lower half with flag 3; without this step only
		// the lower half would exist, and the neighbor check below would remove it.
		world.method_8652(pos.method_10084(), state.method_11657(HALF, class_2756.field_12609), 3);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		class_2756 half = state.method_11654(HALF);
		class_2350 counterpartDirection = half == class_2756.field_12607 ? class_2350.field_11036 : class_2350.field_11033;
		// Only updates from the partner's side count; a lower half whose block above stops being
		// this block, or becomes another lower half, turns to air. The check compares against this
		// block, so another stone variant in the partner position counts as missing.
		if (direction == counterpartDirection && (!neighborState.method_27852(this) || neighborState.method_11654(HALF) == half)) {
			return class_2246.field_10124.method_9564();
		}
		return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
	}

	@Override
	public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		class_2338 counterpartPos = state.method_11654(HALF) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
		class_2680 counterpartState = world.method_8320(counterpartPos);
		// The partner is removed only when it is this block with the other HALF value, so an
		// unrelated block in that spot is never touched.
		if (counterpartState.method_27852(this) && counterpartState.method_11654(HALF) != state.method_11654(HALF)) {
			world.method_8650(counterpartPos, false);
		}
		return super.method_9576(world, pos, state, player);
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return STONE_SHAPE;
	}

	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return STONE_SHAPE;
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		// Overrides the render type with field_11458 for every state.
		return class_2464.field_11458;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (!StandingStoneConfig.enabled()) {
			// With the feature off, interaction returns field_5811 on both sides and nothing
			// opens.
			return class_1269.field_5811;
		}

		if (!world.field_9236) {
			// Clicking the upper half resolves to the position below, so the screen is always tied
			// to the lower half that owns the block entity.
			class_2338 stonePos = state.method_11654(HALF) == class_2756.field_12609 ? pos.method_10074() : pos;
			StandingStoneManager.openScreen(player, stonePos, this.blessing);
		}
		// The result is chosen by the side, passing the client flag to method_29236.
		return class_1269.method_29236(world.field_9236);
	}
}
