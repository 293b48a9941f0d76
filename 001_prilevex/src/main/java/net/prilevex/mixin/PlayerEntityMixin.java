/*
 * Gives class_1657 two values held in its data tracker, an alchemy discoveries compound and a
 * standing stone blessing string. Each value has a key created with method_12791 and a default
 * registered in method_5693. The AlchemyDiscoveryHolder and StandingStoneBlessingHolder accessors
 * read and write these through method_5841. The NBT hooks method_5652 and method_5749 save and
 * restore both values through those same accessors. Separately, WeaponCoatingManager.applyOnHit
 * runs at the end of method_7324.
 */
package net.prilevex.mixin;

import net.prilevex.alchemy.AlchemyDiscoveryHolder;
import net.prilevex.coating.WeaponCoatingManager;
import net.prilevex.standingstone.StandingStoneBlessingHolder;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Priority 500 is below the Mixin default of 1000, which orders this mixin ahead of
 * default-priority mixins on class_1657.
 */
@Mixin(value = class_1657.class, priority = 500)
public abstract class PlayerEntityMixin implements AlchemyDiscoveryHolder, StandingStoneBlessingHolder {
    @Unique private static final String MEBAHEL_STANDING_STONE_NBT = "MebahelStandingStoneBlessing";
    /**
     * The write hook treats an empty blessing string as no blessing and omits its key.
     */
    @Unique private static final class_2940<String> MEBAHEL_STANDING_STONE_BLESSING =
            class_2945.method_12791(class_1657.class, class_2943.field_13326);

    @Unique private static final String MEBAHEL_ALCHEMY_NBT = "MebahelAlchemyDiscoveries";
    @Unique private static final class_2940<class_2487> MEBAHEL_ALCHEMY_DISCOVERIES =
            class_2945.method_12791(class_1657.class, class_2943.field_13318);

    @Inject(method = "method_5693", at = @At("TAIL"))
    private void mebahel$trackAlchemyDiscoveries(class_2945.class_9222 builder, CallbackInfo ci) {
        // Both keys get their default here, a new compound and an empty string, before any NBT
        // load replaces them.
        builder.method_56912(MEBAHEL_ALCHEMY_DISCOVERIES, new class_2487());
        builder.method_56912(MEBAHEL_STANDING_STONE_BLESSING, "");
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void mebahel$writeAlchemyDiscoveries(class_2487 nbt, CallbackInfo ci) {
        // The alchemy compound is always written, even when empty. The blessing is written only
        // when non-empty.
        nbt.method_10566(MEBAHEL_ALCHEMY_NBT, mebahel$getAlchemyDiscoveries().method_10553());
        if (!mebahel$getStandingStoneBlessing().isEmpty()) {
            nbt.method_10582(MEBAHEL_STANDING_STONE_NBT, mebahel$getStandingStoneBlessing());
        }
    }

    /**
     * Without a stored compound under the alchemy key, the tracked value stays as it was, which
     * for a new entity is the default from method_5693.
     */
    @Inject(method = "method_5749", at = @At("TAIL"))
    private void mebahel$readAlchemyDiscoveries(class_2487 nbt, CallbackInfo ci) {
        // 10 = compound tag type
        if (nbt.method_10573(MEBAHEL_ALCHEMY_NBT, 10)) {
            mebahel$setAlchemyDiscoveries(nbt.method_10562(MEBAHEL_ALCHEMY_NBT));
        }
        // The blessing is set on every load, whether or not the key is present.
        mebahel$setStandingStoneBlessing(nbt.method_10558(MEBAHEL_STANDING_STONE_NBT));
    }

    @Override
    public class_2487 mebahel$getAlchemyDiscoveries() {
        return ((class_1657)(Object)this).method_5841().method_12789(MEBAHEL_ALCHEMY_DISCOVERIES);
    }

    /**
     * Stores discoveries.method_10553() in the tracker rather than the argument itself.
     */
    @Override
    public void mebahel$setAlchemyDiscoveries(class_2487 discoveries) {
        ((class_1657)(Object)this).method_5841().method_12778(MEBAHEL_ALCHEMY_DISCOVERIES, discoveries.method_10553());
    }

    @Override
    public String mebahel$getStandingStoneBlessing() {
        return ((class_1657)(Object)this).method_5841().method_12789(MEBAHEL_STANDING_STONE_BLESSING);
    }

    /**
     * A null blessing is stored as an empty string, matching the default and the write hook's rule
     * for omitting the key.
     */
    @Override
    public void mebahel$setStandingStoneBlessing(String blessing) {
        ((class_1657)(Object)this).method_5841().method_12778(MEBAHEL_STANDING_STONE_BLESSING, blessing == null ? "" : blessing);
    }

    @Inject(method = "method_7324", at = @At("TAIL"))
    private void mebahel$applyWeaponCoatingLast(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        // Runs after the original method body, and only when field_9236 of method_37908 is false
        // and the target is a class_1309. The coating source is the method_6047 stack at that
        // moment.
        if (!player.method_37908().field_9236 && target instanceof class_1309 livingTarget) {
            WeaponCoatingManager.applyOnHit(player.method_6047(), player, livingTarget);
        }
    }
}
