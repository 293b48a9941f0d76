/*
 * Acts as the growing tip of hanging moss, working with HangingMossPlantBlock as its body segment.
 * Both use direction field_11033 and the same shape, with x and z from 1 to 15 and y from 0 to 16.
 * Growth adds one block per step into air, with 0.01 passed as the growth chance.
 */
package net.prilevex.block.block;

import com.mojang.serialization.MapCodec;

import net.prilevex.block.ModBlocks;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4865;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class HangingMossBlock extends class_4865 {
	public static final MapCodec<HangingMossBlock> CODEC = method_54094(HangingMossBlock::new);

	public HangingMossBlock(class_4970.class_2251 settings) {
		// The false passed here and the matching one in HangingMossPlantBlock keep the tip and the
		// body consistent with each other.
		super(settings, class_2350.field_11033, class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 16.0, 15.0), false, 0.01);
	}

	@Override
	protected MapCodec<? extends class_4865> method_53969() {
		return CODEC;
	}

	@Override
	protected int method_26376(class_5819 random) {
		// The length added per growth step is always 1, whatever the random value.
		return 1;
	}

	// Grows only into air.
	@Override
	protected boolean method_24949(class_2680 state) {
		return state.method_26215();
	}

	@Override
	protected class_2248 method_24946() {
		// The tip names this body block, which in turn names the tip through method_24945.
		return ModBlocks.HANGING_MOSS_PLANT;
	}

	@Override
	public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) {
		// Always returns false, so the check this method answers never passes for the moss tip.
		return false;
	}
}
