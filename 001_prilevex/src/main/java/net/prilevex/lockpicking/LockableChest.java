/*
 * Declares the lock state a chest exposes: its difficulty, which player UUIDs have unlocked it,
 * and one-time flags for lock setup and bonus loot generation.
 */
package net.prilevex.lockpicking;

import java.util.UUID;

public interface LockableChest {
	LockDifficulty mebahel$getLockDifficulty();

	void mebahel$setLockDifficulty(LockDifficulty difficulty);

	boolean mebahel$isUnlockedBy(UUID playerUuid);

	void mebahel$unlockFor(UUID playerUuid);

	boolean mebahel$isLockInitialized();

	void mebahel$markLockInitialized();

	boolean mebahel$isBonusLootGenerated();

	void mebahel$markBonusLootGenerated();
}
