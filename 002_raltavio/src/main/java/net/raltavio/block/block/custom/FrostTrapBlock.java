/*
 * The frost trap: a spell caster trap whose block entity casts frost at a target near it. The
 * dungeon trap and the player's own trap are two registrations of this block, told apart by
 * PLAYER_OWNED.
 */
package net.raltavio.block.block.custom;

import com.mojang.serialization.MapCodec;

import net.raltavio.block.ModBlockEntities;
import net.raltavio.block.block.custom.base.AbstractSpellCasterTrapBlock;
import net.raltavio.block.entity.custom.FrostTrapBlockEntity;
import net.raltavio.block.entity.custom.base.AbstractSpellCasterTrapBlockEntity;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2383;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class FrostTrapBlock extends AbstractSpellCasterTrapBlock {
    public static final MapCodec<FrostTrapBlock> CODEC = method_54094(settings -> new FrostTrapBlock(settings, false));

    public FrostTrapBlock(class_4970.class_2251 settings, boolean playerOwned) {
        super(settings, playerOwned);
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2591<? extends AbstractSpellCasterTrapBlockEntity> getTrapBlockEntityType() {
        return ModBlockEntities.FROST_TRAP;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FrostTrapBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.field_9236 || type != getTrapBlockEntityType() ? null
                : (tickWorld, pos, tickState, blockEntity) -> FrostTrapBlockEntity.tick(tickWorld, pos, tickState, (FrostTrapBlockEntity) blockEntity);
    }
}
