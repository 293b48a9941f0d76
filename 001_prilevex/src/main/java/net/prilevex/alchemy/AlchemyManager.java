/*
 * Keeps, per player, a record of which effects of each alchemy ingredient are known, and turns
 * that record into messages and tooltips. Tasting an item applies one random effect of it in
 * shortened form and marks that effect as known, while brewing a potion marks every effect of each
 * ingredient the config links to it. The record is a compound read and replaced through
 * AlchemyDiscoveryHolder, one byte per ingredient key with bit i meaning effect i. Tooltips and
 * the potion check only read that record, and register() carries it over when a player object is
 * copied.
 */
package net.prilevex.alchemy;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.prilevex.potion.ModPotions;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

public final class AlchemyManager {
	private static final int TASTING_EFFECT_DURATION_TICKS = 100;

	private AlchemyManager() {
	}

	public static void register() {
		// The copy runs whatever the value of alive, so discoveries survive death as well as other
		// copies. Both casts assume every player object implements AlchemyDiscoveryHolder and
		// throw ClassCastException otherwise.
		ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
			AlchemyDiscoveryHolder oldHolder = (AlchemyDiscoveryHolder) oldPlayer;
			AlchemyDiscoveryHolder newHolder = (AlchemyDiscoveryHolder) newPlayer;
			newHolder.mebahel$setAlchemyDiscoveries(oldHolder.mebahel$getAlchemyDiscoveries());
		});
	}

	/**
	 * Returns null for items the config does not list, and every caller here treats that null as
	 * "not an ingredient" and stops.
	 */
	public static AlchemyIngredient getIngredient(class_1792 item) {
		return ModPotions.config().ingredient(item);
	}

	public static void taste(class_3222 player, class_1792 item) {
		AlchemyIngredient ingredient = getIngredient(item);
		if (ingredient == null) {
			return;
		}

		// The index comes from the player's own random source, so it also picks the single bit
		// marked below; index 2, for example, gives mask 1 << 2 = 4.
		int effectIndex = ingredient.randomEffectIndex(player.method_59922());
		class_1293 effect = ingredient.effects().get(effectIndex);
		// Rebuilds the chosen effect with every value unchanged except the one capped by Math.min;
		// a value of 600 becomes 100, while 40 stays 40.
		player.method_6092(new class_1293(effect.method_5579(), Math.min(effect.method_5584(), TASTING_EFFECT_DURATION_TICKS), effect.method_5578(), effect.method_5591(), effect.method_5581(), effect.method_5592()));
		discover(player, ingredient, 1 << effectIndex);
	}

	public static void discoverFromBrew(class_3222 player, class_1799 potionStack) {
		// A stack with no potion component falls back to the default value passed here, whose
		// optional holder is empty, so the method returns without marking anything.
		class_6880<class_1842> potionHolder = potionStack.method_57825(class_9334.field_49651, class_1844.field_49274).comp_2378().orElse(null);
		class_1842 potion = potionHolder == null ? null : potionHolder.comp_349();
		if (potion == null) {
			return;
		}

		// Each ingredient linked to this potion has all of its discoveryMask bits marked at once,
		// and the same brew can be repeated without effect because discover skips anything already
		// known.
		for (AlchemyIngredient ingredient : ModPotions.config().discoveries(potion)) {
			discover(player, ingredient, ingredient.discoveryMask());
		}
	}

	public static void appendTooltip(class_1799 stack, class_1657 player, List<class_2561> tooltip) {
		AlchemyIngredient ingredient = getIngredient(stack.method_7909());
		// Stops when the stack is not an ingredient or the player is not a holder, which includes
		// a null player, so the tooltip gets no alchemy lines at all.
		if (ingredient == null || !(player instanceof AlchemyDiscoveryHolder holder)) {
			return;
		}

		int discoveries = holder.mebahel$getAlchemyDiscoveries().method_10571(ingredient.discoveryKey());
		tooltip.add(class_2561.method_43471("tooltip.prilevex.alchemy.effects").method_27692(class_124.field_1064));
		for (int index = 0; index < ingredient.effects().size(); index++) {
			// Each effect gets its own line, shown by name only when its bit is set; with
			// discoveries 0b0101, effects 0 and 2 are named and effects 1 and 3 show "???".
			tooltip.add(effectLine(ingredient, index, (discoveries & (1 << index)) != 0));
		}

		// The potion line needs every bit of the mask; with mask 0b1111, the value 0b0111 adds
		// nothing and 0b1111 adds it.
		if ((discoveries & ingredient.discoveryMask()) == ingredient.discoveryMask()) {
			tooltip.add(class_2561.method_43469("tooltip.prilevex.alchemy.potion", ingredient.potionName()).method_27692(class_124.field_1078));
		}
	}

	public static boolean isPotionDiscovered(class_1657 player, class_1842 potion) {
		// A player that is not a holder counts as having discovered every potion.
		if (!(player instanceof AlchemyDiscoveryHolder holder)) {
			return true;
		}
		// The potion is discovered only when each linked ingredient is fully known; a potion with
		// no linked ingredients therefore always counts as discovered.
		for (AlchemyIngredient ingredient : ModPotions.config().discoveries(potion)) {
			if (!isFullyDiscovered(holder, ingredient)) {
				return false;
			}
		}
		return true;
	}

	private static class_2561 effectLine(AlchemyIngredient ingredient, int index, boolean discovered) {
		class_2561 effectName = discovered ? ingredient.effectName(index) : class_2561.method_43470("???").method_27692(class_124.field_1063);
		return class_2561.method_43469("tooltip.prilevex.alchemy.effect", effectName);
	}

	private static boolean isFullyDiscovered(AlchemyDiscoveryHolder holder, AlchemyIngredient ingredient) {
		int discoveries = holder.mebahel$getAlchemyDiscoveries().method_10571(ingredient.discoveryKey());
		return (discoveries & ingredient.discoveryMask()) == ingredient.discoveryMask();
	}

	private static void discover(class_3222 player, AlchemyIngredient ingredient, int effects) {
		AlchemyDiscoveryHolder holder = (AlchemyDiscoveryHolder) player;
		// Works on a copy of the compound, so the stored record changes only through the setter
		// call below and stays untouched when the early return is taken.
		class_2487 discoveries = holder.mebahel$getAlchemyDiscoveries().method_10553();
		int known = discoveries.method_10571(ingredient.discoveryKey());
		int updated = known | effects;
		// When every requested bit is already set, nothing is written and no message is sent.
		if (known == updated) {
			return;
		}

		// The byte cast keeps only bits 0 to 7, so only the first eight effect indices can be
		// recorded.
		discoveries.method_10567(ingredient.discoveryKey(), (byte) updated);
		holder.mebahel$setAlchemyDiscoveries(discoveries);

		// Only the bits gained now are named; with known 0b0011 and effects 0b0110, updated is
		// 0b0111 and only effect 2 is listed.
		int newlyDiscovered = updated & ~known;
		class_5250 properties = class_2561.method_43473();
		for (int index = 0; index < ingredient.effects().size(); index++) {
			if ((newlyDiscovered & (1 << index)) != 0) {
				// A separator goes in only when text has already been added, so the names read "A,
				// B" with no leading comma.
				if (!properties.getString().isEmpty()) {
					properties.method_27693(", ");
				}
				properties.method_10852(class_2561.method_43471(ingredient.effects().get(index).method_5586()));
			}
		}
		// The message names the new effects and the ingredient item, and is sent with the second
		// argument set to true.
		player.method_7353(class_2561.method_43469("message.prilevex.alchemy.discovered", properties, ingredient.item().method_7848()), true);
	}
}
