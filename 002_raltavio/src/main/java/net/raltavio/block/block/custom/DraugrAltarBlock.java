/*
 * The draugr altar: a block whose block entity is drawn by GeckoLib.
 */
package net.raltavio.block.block.custom;

import com.mojang.serialization.MapCodec;

import net.raltavio.block.entity.custom.DraugrAltarBlockEntity;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * A block with a block entity: every placed altar gets a DraugrAltarBlockEntity from method_10123.
 */
public class DraugrAltarBlock extends class_2237 {
    /**
     * The codec is built from the settings constructor.
     */
    public static final MapCodec<DraugrAltarBlock> CODEC = method_54094(DraugrAltarBlock::new);

    public DraugrAltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DraugrAltarBlockEntity(pos, state);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // The same render type is returned for every state of the altar.
        return class_2464.field_11456;
    }
}
