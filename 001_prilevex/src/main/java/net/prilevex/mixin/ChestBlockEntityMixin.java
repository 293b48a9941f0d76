/*
 * Adds lock state to class_2595 block entities through LockableChest: a LockDifficulty, a set of
 * player UUIDs, and two flags. One flag records whether the lock was set up, the other whether
 * bonus loot was made. The state lives in four @Unique fields. It is written to NBT at the end of
 * method_11007 and read back at the end of method_11014, and a key is left out while its field
 * holds the default. Every mutator except the read hook calls method_5431 on the chest itself
 * after changing state.
 */
package net.prilevex.mixin;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.prilevex.lockpicking.LockDifficulty;
import net.prilevex.lockpicking.LockableChest;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2595;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2595.class)
public abstract class ChestBlockEntityMixin implements LockableChest {
    @Unique private static final String MEBAHEL_DIFFICULTY_NBT = "MebahelLockDifficulty";
    @Unique private static final String MEBAHEL_UNLOCKED_PLAYERS_NBT = "MebahelUnlockedPlayers";
    @Unique private static final String MEBAHEL_LOCK_INITIALIZED_NBT = "MebahelLockInitialized";
    @Unique private static final String MEBAHEL_BONUS_LOOT_GENERATED_NBT = "MebahelBonusLootGenerated";

    /**
     * NONE is the unlocked state, and isUnlockedBy accepts any UUID while it holds.
     */
    @Unique private LockDifficulty mebahel$lockDifficulty = LockDifficulty.NONE;
    @Unique private final Set<UUID> mebahel$unlockedPlayers = new HashSet<>();
    /**
     * Kept apart from the difficulty, so a chest left at NONE by markLockInitialized can be told
     * apart from one never set up.
     */
    @Unique private boolean mebahel$lockInitialized;
    @Unique private boolean mebahel$bonusLootGenerated;

    @Inject(method = "method_11007", at = @At("TAIL"))
    private void mebahel$writeLockData(class_2487 nbt, class_7225.class_7874 registries, CallbackInfo ci) {
        // A chest with only default state writes none of the four keys.
        if (mebahel$lockDifficulty != LockDifficulty.NONE) {
            nbt.method_10582(MEBAHEL_DIFFICULTY_NBT, mebahel$lockDifficulty.id());
        }
        if (!mebahel$unlockedPlayers.isEmpty()) {
            class_2499 players = new class_2499();
            mebahel$unlockedPlayers.forEach(uuid -> players.add(class_2519.method_23256(uuid.toString())));
            nbt.method_10566(MEBAHEL_UNLOCKED_PLAYERS_NBT, players);
        }
        if (mebahel$lockInitialized) nbt.method_10556(MEBAHEL_LOCK_INITIALIZED_NBT, true);
        if (mebahel$bonusLootGenerated) nbt.method_10556(MEBAHEL_BONUS_LOOT_GENERATED_NBT, true);
    }

    @Inject(method = "method_11014", at = @At("TAIL"))
    private void mebahel$readLockData(class_2487 nbt, class_7225.class_7874 registries, CallbackInfo ci) {
        // Every field is assigned from the tag, so values from an earlier load on this instance
        // are replaced.
        mebahel$lockDifficulty = LockDifficulty.byId(nbt.method_10558(MEBAHEL_DIFFICULTY_NBT));
        // A stored difficulty other than NONE counts as initialised even without the flag key. So
        // a tag holding only a difficulty still loads as set up.
        mebahel$lockInitialized = nbt.method_10577(MEBAHEL_LOCK_INITIALIZED_NBT) || mebahel$lockDifficulty != LockDifficulty.NONE;
        mebahel$bonusLootGenerated = nbt.method_10577(MEBAHEL_BONUS_LOOT_GENERATED_NBT);
        mebahel$unlockedPlayers.clear();
        // 8 = string tag type
        class_2499 players = nbt.method_10554(MEBAHEL_UNLOCKED_PLAYERS_NBT, 8);
        // Entries that UUID.fromString rejects are skipped one at a time, without failing the rest
        // of the load.
        for (int i = 0; i < players.size(); i++) {
            try {
                mebahel$unlockedPlayers.add(UUID.fromString(players.method_10608(i)));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Any valid stored unlock entry opens the chest fully on load: difficulty becomes NONE and
        // the set is emptied. After reading, the set is therefore always empty.
        if (!mebahel$unlockedPlayers.isEmpty()) {
            mebahel$lockDifficulty = LockDifficulty.NONE;
            mebahel$unlockedPlayers.clear();
        }
    }

    @Override
    public LockDifficulty mebahel$getLockDifficulty() {
        return mebahel$lockDifficulty;
    }

    @Override
    public void mebahel$setLockDifficulty(LockDifficulty difficulty) {
        // A null difficulty is stored as NONE. Any call also marks the lock initialised and drops
        // earlier unlock entries.
        mebahel$lockDifficulty = difficulty == null ? LockDifficulty.NONE : difficulty;
        mebahel$lockInitialized = true;
        mebahel$unlockedPlayers.clear();
        ((class_2595)(Object)this).method_5431();
    }

    @Override
    public boolean mebahel$isUnlockedBy(UUID playerUuid) {
        // Returns true for every UUID once the difficulty is NONE, otherwise only for UUIDs in the
        // set.
        return mebahel$lockDifficulty == LockDifficulty.NONE || mebahel$unlockedPlayers.contains(playerUuid);
    }

    @Override
    public void mebahel$unlockFor(UUID playerUuid) {
        // Unlocking is for all players: difficulty becomes NONE, which isUnlockedBy then accepts
        // for any UUID.
        mebahel$lockDifficulty = LockDifficulty.NONE;
        mebahel$unlockedPlayers.clear();
        ((class_2595)(Object)this).method_5431();
    }

    @Override
    public boolean mebahel$isLockInitialized() {
        return mebahel$lockInitialized;
    }

    @Override
    public void mebahel$markLockInitialized() {
        mebahel$lockInitialized = true;
        ((class_2595)(Object)this).method_5431();
    }

    @Override
    public boolean mebahel$isBonusLootGenerated() {
        return mebahel$bonusLootGenerated;
    }

    @Override
    public void mebahel$markBonusLootGenerated() {
        mebahel$bonusLootGenerated = true;
        ((class_2595)(Object)this).method_5431();
    }
}
