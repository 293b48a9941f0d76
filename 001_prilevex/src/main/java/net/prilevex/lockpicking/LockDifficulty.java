/*
 * Defines the lock difficulty levels, each with a fixed float tolerance from 35 for NOVICE down to
 * 5 for MASTER and 0 for NONE, plus a lowercase id that byId maps back to a constant.
 */
package net.prilevex.lockpicking;

import java.util.Locale;

public enum LockDifficulty {
	NONE(0.0F),
	NOVICE(35.0F),
	APPRENTICE(25.0F),
	ADEPT(17.0F),
	EXPERT(10.0F),
	MASTER(5.0F);

	private final float tolerance;

	LockDifficulty(float tolerance) {
		this.tolerance = tolerance;
	}

	public float tolerance() {
		return this.tolerance;
	}

	public String id() {
		return name().toLowerCase(Locale.ROOT);
	}

	/**
	 * Matches the id case-insensitively, so "Expert" gives EXPERT, and returns NONE for null or
	 * for any string that is not a constant name.
	 */
	public static LockDifficulty byId(String id) {
		if (id == null) {
			return NONE;
		}

		try {
			return valueOf(id.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException ignored) {
			return NONE;
		}
	}
}
