/*
 * Acts as the body segment of hanging moss, sharing its direction and shape with the
 * HangingMossBlock tip.
 */
package net.prilevex.block.block;

import com.mojang.serialization.MapCodec;

import net.prilevex.block.ModBlocks;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4864;
import net.minecraft.class_4865;
import net.minecraft.class_4970;

public class HangingMossPlantBlock extends class_4864 {
	public static final MapCodec<HangingMossPlantBlock> CODEC = method_54094(HangingMossPlantBlock::new);

	public HangingMossPlantBlock(class_4970.class_2251 settings) {
		super(settings, class_2350.field_11033, class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 16.0, 15.0), false);
	}

	@Override
	protected MapCodec<? extends class_4864> method_53969() {
		return CODEC;
	}

	@Override
	protected class_4865 method_24945() {
		// The cast succeeds only while ModBlocks registers HANGING_MOSS as a HangingMossBlock;
		// registering another block class there would throw ClassCastException here.
		return (class_4865) ModBlocks.HANGING_MOSS;
	}

	@Override
	public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) {
		// Always returns false, the same answer the tip gives.
		return false;
	}
}
