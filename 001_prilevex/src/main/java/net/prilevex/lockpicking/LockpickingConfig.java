/*
 * Reads the lockpicking settings from a JSON file in the Fabric config directory, corrects and
 * migrates them, and writes them back. If any step fails, load returns a fresh default instance
 * instead. Each structure rule holds a lock chance percentage and difficulty weights that
 * chooseDifficulty turns into a LockDifficulty. applyDurability scales lockpick damage by a global
 * multiplier and a per-difficulty multiplier, and bonusLootTable maps a difficulty id to a loot
 * table id.
 */
package net.prilevex.lockpicking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.prilevex.PrileVex;

final class LockpickingConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final String FILE_NAME = "lockpicking.json";
	/**
	 * Lower bound for the global and per-difficulty multipliers, so the divisors in
	 * applyDurability never drop below 0.05.
	 */
	private static final double MINIMUM_DURABILITY_MULTIPLIER = 0.05D;
	private static final double BASE_LOCKPICK_DURABILITY = 1.25D;
	/**
	 * Files whose configVersion is below this value have their structure rules migrated in
	 * validate.
	 */
	private static final int CURRENT_CONFIG_VERSION = 4;

	/**
	 * Gson builds instances through the no-argument constructor, so a file with no configVersion
	 * key keeps this value and skips migration.
	 */
	private int configVersion = CURRENT_CONFIG_VERSION;
	private boolean enabled = true;
	private double lockpickDurabilityMultiplier = 1.0D;
	private DifficultyDurability difficultyDurabilityMultipliers = new DifficultyDurability();
	private Map<String, StructureLockRule> structureLocks = defaultStructureLocks();
	private Map<String, String> bonusLootTables = defaultBonusLootTables();

	/**
	 * Adds one entry per difficulty except NONE, keyed by id. For example, "expert" maps to
	 * "prilevex:chests/lockpicking_bonus/expert". LinkedHashMap keeps enum order in the saved
	 * JSON.
	 */
	private static Map<String, String> defaultBonusLootTables() {
		Map<String, String> defaults = new LinkedHashMap<>();
		for (LockDifficulty difficulty : LockDifficulty.values()) {
			if (difficulty != LockDifficulty.NONE) {
				defaults.put(difficulty.id(), "prilevex:chests/lockpicking_bonus/" + difficulty.id());
			}
		}

		return defaults;
	}

	/**
	 * In each rule, the first argument is the lock chance percent and the remaining arguments are
	 * the novice through master weights.
	 */
	private static Map<String, StructureLockRule> defaultStructureLocks() {
		Map<String, StructureLockRule> defaults = new LinkedHashMap<>();
		defaults.put("raltavio:simple_grave", rule(20.0D, 75.0D, 20.0D, 5.0D, 0.0D, 0.0D));
		defaults.put("raltavio:ruined_church", rule(25.0D, 60.0D, 28.0D, 10.0D, 2.0D, 0.0D));
		defaults.put("raltavio:ruin", rule(25.0D, 60.0D, 28.0D, 10.0D, 2.0D, 0.0D));
		defaults.put("raltavio:draugr_tower", rule(30.0D, 45.0D, 30.0D, 18.0D, 6.0D, 1.0D));
		defaults.put("raltavio:draugr_fort", rule(30.0D, 25.0D, 30.0D, 25.0D, 15.0D, 5.0D));
		defaults.put("raltavio:draugr_crypt", rule(35.0D, 15.0D, 25.0D, 30.0D, 20.0D, 10.0D));
		defaults.put("raltavio:draugr_bastion", rule(35.0D, 5.0D, 15.0D, 25.0D, 30.0D, 25.0D));
		defaults.put("mebahelcreaturesdwarven:raldbthar", rule(30.0D, 20.0D, 30.0D, 28.0D, 17.0D, 5.0D));
		defaults.put("mebahelcreaturesdwarven:end_dwarven_observatory", rule(35.0D, 0.0D, 5.0D, 20.0D, 35.0D, 40.0D));
		defaults.put("mebahelcreaturesdwarven:dwemer_tower", rule(30.0D, 35.0D, 32.0D, 22.0D, 9.0D, 2.0D));
		defaults.put("mebahelcreaturesdwarven:blackreach", rule(35.0D, 5.0D, 15.0D, 25.0D, 30.0D, 25.0D));
		return defaults;
	}

	private static StructureLockRule rule(double chance, double novice, double apprentice, double adept, double expert, double master) {
		return new StructureLockRule(chance, new DifficultyWeights(novice, apprentice, adept, expert, master));
	}

	/**
	 * Returns the chance a version-2 file held as its default for each structure. Unknown ids get
	 * NaN, and because NaN never compares equal, the migration check is always false for them.
	 */
	private static double version2DefaultChance(String structureId) {
		return switch (structureId) {
			case "raltavio:simple_grave" -> 25.0D;
			case "raltavio:ruined_church", "raltavio:ruin" -> 35.0D;
			case "raltavio:draugr_tower" -> 45.0D;
			case "raltavio:draugr_fort", "mebahelcreaturesdwarven:raldbthar" -> 60.0D;
			case "raltavio:draugr_crypt" -> 70.0D;
			case "raltavio:draugr_bastion", "mebahelcreaturesdwarven:blackreach" -> 80.0D;
			case "mebahelcreaturesdwarven:end_dwarven_observatory" -> 85.0D;
			case "mebahelcreaturesdwarven:dwemer_tower" -> 50.0D;
			default -> Double.NaN;
		};
	}

	/**
	 * Version-3 counterpart of version2DefaultChance, with the same NaN result for ids it does not
	 * list.
	 */
	private static double version3DefaultChance(String structureId) {
		return switch (structureId) {
			case "raltavio:simple_grave" -> 25.0D;
			case "raltavio:ruined_church", "raltavio:ruin" -> 30.0D;
			case "raltavio:draugr_tower", "raltavio:draugr_fort",
					"mebahelcreaturesdwarven:raldbthar", "mebahelcreaturesdwarven:dwemer_tower" -> 35.0D;
			case "raltavio:draugr_crypt", "raltavio:draugr_bastion",
					"mebahelcreaturesdwarven:end_dwarven_observatory", "mebahelcreaturesdwarven:blackreach" -> 40.0D;
			default -> Double.NaN;
		};
	}

	/**
	 * Resolves to prilevex/lockpicking.json inside the config directory. A read, parse or validate
	 * failure lands in the outer catch and returns defaults without overwriting the file. A failed
	 * write is only logged, and the validated config is still returned.
	 */
	static LockpickingConfig load() {
		Path path = FabricLoader.getInstance().getConfigDir().resolve("prilevex").resolve(FILE_NAME);

		try {
			Files.createDirectories(path.getParent());
			LockpickingConfig config;
			if (Files.exists(path)) {
				try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
					config = GSON.fromJson(reader, LockpickingConfig.class);
				}

				// Gson yields null for an empty file, so this throw sends control to the catch
				// below.
				if (config == null) {
					throw new IllegalArgumentException("Empty lockpicking config");
				}
			} else {
				config = new LockpickingConfig();
			}

			// Must run before the write so the saved file holds the clamped and migrated values.
			config.validate();
			// Write back so the file reflects validated and migrated values
			try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
				GSON.toJson(config, writer);
			} catch (IOException exception) {
				PrileVex.LOGGER.error("Failed to save {}", path, exception);
			}

			return config;
		} catch (Exception exception) {
			PrileVex.LOGGER.error("Failed to load {}; using defaults", path, exception);
			return new LockpickingConfig();
		}
	}

	boolean enabled() {
		return this.enabled;
	}

	/**
	 * Computes damage × 2 / 1.25 / global / difficulty. With damage 1 and a global multiplier of
	 * 1, NOVICE (2.0) gives 0.8, NONE (1.0) gives 1.6 and MASTER (0.25) gives 6.4.
	 */
	float applyDurability(float damage, LockDifficulty difficulty) {
		double difficultyMultiplier = this.difficultyDurabilityMultipliers.forDifficulty(difficulty);
		return (float) (damage * 2.0D / BASE_LOCKPICK_DURABILITY / this.lockpickDurabilityMultiplier / difficultyMultiplier);
	}

	/**
	 * Returns the live map, not a copy.
	 */
	Map<String, StructureLockRule> structureLocks() {
		return this.structureLocks;
	}

	/**
	 * After validate, every difficulty except NONE has an entry. NONE gets null unless the file
	 * adds a "none" key.
	 */
	String bonusLootTable(LockDifficulty difficulty) {
		return this.bonusLootTables.get(difficulty.id());
	}

	/**
	 * The order of steps matters. Null maps are replaced before entries are filtered. Migration
	 * compares the raw values from the file before StructureLockRule.validate clamps them, which
	 * is why it checks for null weights itself.
	 */
	private void validate() {
		if (!Double.isFinite(this.lockpickDurabilityMultiplier)) {
			this.lockpickDurabilityMultiplier = 1.0D;
		}

		// NaN or infinity has already become 1.0 above, and this floor turns 0 or -3 into 0.05.
		this.lockpickDurabilityMultiplier = Math.max(MINIMUM_DURABILITY_MULTIPLIER, this.lockpickDurabilityMultiplier);

		if (this.difficultyDurabilityMultipliers == null) {
			this.difficultyDurabilityMultipliers = new DifficultyDurability();
		}

		this.difficultyDurabilityMultipliers.validate();

		if (this.structureLocks == null) {
			this.structureLocks = defaultStructureLocks();
		}

		// JSON null entries deserialize as null keys or values, and later steps would fail on
		// them.
		this.structureLocks.entrySet().removeIf(entry -> entry.getKey() == null || entry.getValue() == null);

		// Replace rules from older config versions that still hold that version's defaults
		if (this.configVersion < CURRENT_CONFIG_VERSION) {
			// Only ids present both in the file and in the current defaults can be replaced. Ids
			// missing from the file are not added back, and custom ids are kept.
			defaultStructureLocks().forEach((structureId, balancedRule) -> {
				StructureLockRule existingRule = this.structureLocks.get(structureId);
				// Version-2 and version-3 rules count as untouched defaults only when their chance
				// equals that version's default and their weights exactly equal today's. For
				// example, a version-3 draugr_tower with chance 35 and weights 45/30/18/6/1
				// becomes chance 30.
				boolean previousBalancedDefault = existingRule != null
						&& ((this.configVersion == 2 && existingRule.chancePercent == version2DefaultChance(structureId))
						|| (this.configVersion == 3 && existingRule.chancePercent == version3DefaultChance(structureId)))
						&& existingRule.difficultyWeights != null
						&& existingRule.difficultyWeights.hasSameWeights(balancedRule.difficultyWeights);

				// The legacy check (50% with all weights 1) applies to any version below the
				// current one, including files older than 2.
				if (existingRule != null && (existingRule.isLegacyDefault() || previousBalancedDefault)) {
					this.structureLocks.put(structureId, balancedRule);
				}
			});
			// Stamping the current version keeps the next load from migrating again.
			this.configVersion = CURRENT_CONFIG_VERSION;
		}

		this.structureLocks.values().forEach(StructureLockRule::validate);

		if (this.bonusLootTables == null) {
			this.bonusLootTables = defaultBonusLootTables();
		}

		this.bonusLootTables.entrySet().removeIf(entry -> entry.getKey() == null || entry.getValue() == null);
		// Restores any default difficulty entry that is missing or was removed as null. User-set
		// values and extra keys stay as they are.
		defaultBonusLootTables().forEach(this.bonusLootTables::putIfAbsent);
	}

	/**
	 * After validate, chancePercent lies in [0, 100] and the weights are finite and non-negative.
	 */
	static final class StructureLockRule {
		private double chancePercent = 50.0D;
		private DifficultyWeights difficultyWeights = new DifficultyWeights();

		/**
		 * A rule built through this constructor gets the field defaults of 50% and all weights 1.
		 */
		private StructureLockRule() {
		}

		private StructureLockRule(double chancePercent, DifficultyWeights difficultyWeights) {
			this.chancePercent = chancePercent;
			this.difficultyWeights = difficultyWeights;
		}

		double chancePercent() {
			return this.chancePercent;
		}

		LockDifficulty chooseDifficulty(double value) {
			return this.difficultyWeights.choose(value);
		}

		private void validate() {
			// A non-finite chance becomes 0 rather than the 50 default. The clamp then turns 150
			// into 100 and -5 into 0.
			if (!Double.isFinite(this.chancePercent)) {
				this.chancePercent = 0.0D;
			}

			this.chancePercent = Math.max(0.0D, Math.min(100.0D, this.chancePercent));

			if (this.difficultyWeights == null) {
				this.difficultyWeights = new DifficultyWeights();
			}

			this.difficultyWeights.validate();
		}

		/**
		 * Matches exactly the field defaults, which migration treats as replaceable.
		 */
		private boolean isLegacyDefault() {
			return this.chancePercent == 50.0D && this.difficultyWeights != null && this.difficultyWeights.isLegacyDefault();
		}
	}

	/**
	 * The weights are relative and need not sum to any fixed total.
	 */
	private static final class DifficultyWeights {
		private double novice = 1.0D;
		private double apprentice = 1.0D;
		private double adept = 1.0D;
		private double expert = 1.0D;
		private double master = 1.0D;

		private DifficultyWeights() {
		}

		private DifficultyWeights(double novice, double apprentice, double adept, double expert, double master) {
			this.novice = novice;
			this.apprentice = apprentice;
			this.adept = adept;
			this.expert = expert;
			this.master = master;
		}

		// Picks a difficulty by weight; value is expected in [0, 1)
		private LockDifficulty choose(double value) {
			double total = this.novice + this.apprentice + this.adept + this.expert + this.master;
			// Only reachable when every weight is 0, since validWeight keeps each weight
			// non-negative.
			if (total <= 0.0D) {
				return LockDifficulty.NONE;
			}

			double selected = value * total;
			if ((selected -= this.novice) < 0.0D) {
				return LockDifficulty.NOVICE;
			}

			if ((selected -= this.apprentice) < 0.0D) {
				return LockDifficulty.APPRENTICE;
			}

			if ((selected -= this.adept) < 0.0D) {
				return LockDifficulty.ADEPT;
			}

			if ((selected -= this.expert) < 0.0D) {
				return LockDifficulty.EXPERT;
			}

			return LockDifficulty.MASTER;
		}

		private void validate() {
			this.novice = validWeight(this.novice);
			this.apprentice = validWeight(this.apprentice);
			this.adept = validWeight(this.adept);
			this.expert = validWeight(this.expert);
			this.master = validWeight(this.master);
		}

		private boolean isLegacyDefault() {
			return this.novice == 1.0D && this.apprentice == 1.0D && this.adept == 1.0D && this.expert == 1.0D && this.master == 1.0D;
		}

		/**
		 * Uses exact double equality, so 1.0 and 1.0000001 count as different.
		 */
		private boolean hasSameWeights(DifficultyWeights other) {
			return this.novice == other.novice
					&& this.apprentice == other.apprentice
					&& this.adept == other.adept
					&& this.expert == other.expert
					&& this.master == other.master;
		}

		/**
		 * NaN, infinity and negative values all become 0.
		 */
		private static double validWeight(double value) {
			return Double.isFinite(value) ? Math.max(0.0D, value) : 0.0D;
		}
	}

	/**
	 * Holds per-difficulty divisors for applyDurability. A higher value means less damage: the
	 * defaults halve it for NOVICE and quadruple it for MASTER, relative to APPRENTICE at 1.
	 */
	private static final class DifficultyDurability {
		private double novice = 2.0D;
		private double apprentice = 1.0D;
		private double adept = 0.75D;
		private double expert = 0.5D;
		private double master = 0.25D;

		private double forDifficulty(LockDifficulty difficulty) {
			return switch (difficulty) {
				case NOVICE -> this.novice;
				case APPRENTICE -> this.apprentice;
				case ADEPT -> this.adept;
				case EXPERT -> this.expert;
				case MASTER -> this.master;
				// NONE has no configurable field and always uses a neutral 1.
				case NONE -> 1.0D;
			};
		}

		private void validate() {
			this.novice = validMultiplier(this.novice, 2.0D);
			this.apprentice = validMultiplier(this.apprentice, 1.0D);
			this.adept = validMultiplier(this.adept, 0.75D);
			this.expert = validMultiplier(this.expert, 0.5D);
			this.master = validMultiplier(this.master, 0.25D);
		}

		/**
		 * A non-finite value falls back to that difficulty's default, and a finite value is
		 * floored at 0.05, so 0 becomes 0.05.
		 */
		private static double validMultiplier(double value, double fallback) {
			if (!Double.isFinite(value)) {
				return fallback;
			}

			return Math.max(MINIMUM_DURABILITY_MULTIPLIER, value);
		}
	}
}
