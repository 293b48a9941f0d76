package net.prilevex.lockpicking;

import java.util.UUID;

public interface LockableChest {
	LockDifficulty mebahel$getLockDifficulty();

	void mebahel$setLockDifficulty(LockDifficulty difficulty);

	boolean mebahel$isUnlockedBy(UUID crafterUuid);

	void mebahel$unlockFor(UUID crafterUuid);

	boolean mebahel$isLockInitialized();

	void mebahel$markLockInitialized();

	boolean mebahel$isBonusLootGenerated();

	void mebahel$markBonusLootGenerated();
}
