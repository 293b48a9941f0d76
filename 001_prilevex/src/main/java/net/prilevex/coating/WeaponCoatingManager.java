/*
 * Lets a player coat certain weapons with an allowed potion and applies that potion's effects when
 * the coated weapon hits. The coating is a compound stored under COATING_KEY in the item's custom
 * data. The client sends RequestPayload naming where the potion is. The server checks that source
 * and answers with OpenScreenPayload. The client then sends ApplyPayload naming the target, and
 * applyCoating checks everything again before writing the coating. applyOnHit applies the effects,
 * counts down the stored uses and strips the coating at zero. Every path shares the static config,
 * so register must run first.
 */
package net.prilevex.coating;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.prilevex.sound.ModSounds;
import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1292;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1831;
import net.minecraft.class_1835;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class WeaponCoatingManager {
	/**
	 * The coating compound holds the potion registry id as a string under POTION_KEY and the
	 * remaining hits as an int under USES_KEY.
	 */
	private static final String COATING_KEY = "prilevex:weapon_coating";

	private static final String POTION_KEY = "Potion";

	private static final String USES_KEY = "Uses";

	/**
	 * This is null until register or reloadConfig runs. The public settings getters fall back to
	 * defaults on null, but isAllowedPotion, calculateUses and applyOnHit use it without a null
	 * check.
	 */
	private static WeaponCoatingConfig config;

	private WeaponCoatingManager() {
	}

	public static void reloadConfig() {
		config = WeaponCoatingConfig.load();
	}

	public static void register() {
		config = WeaponCoatingConfig.load();

		// Payload types are registered before the receivers below, so packets with these ids can
		// be decoded.
		PayloadTypeRegistry.playC2S().register(RequestPayload.ID, RequestPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(ApplyPayload.ID, ApplyPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(OpenScreenPayload.ID, OpenScreenPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(RequestPayload.ID, (requestPayload, context) -> {
			// Work is queued on the server executor, so the check and the reply run there.
			context.server().execute(() -> {
				context.player().method_6075();
				// A request whose source doesn't hold an allowed potion is dropped without any
				// reply.
				if (isValidSource(context.player(), requestPayload.source())) {
					ServerPlayNetworking.send(context.player(), new OpenScreenPayload(requestPayload.source()));
				}
			});
		});
		ServerPlayNetworking.registerGlobalReceiver(ApplyPayload.ID, (applyPayload, context) -> {
			// Nothing from the earlier request is kept, so applyCoating checks the source again
			// here.
			context.server().execute(() -> applyCoating(
				context.player(),
				applyPayload.source(),
				applyPayload.slot(),
				applyPayload.creativeStack()
			));
		});
	}

	/**
	 * Subclasses of the four checked item types also pass.
	 */
	public static boolean isCoatable(class_1799 stack) {
		return stack.method_7909() instanceof class_1831
			|| stack.method_7909() instanceof class_1835
			|| stack.method_7909() instanceof class_1753
			|| stack.method_7909() instanceof class_1764;
	}

	public static boolean shouldPauseMenus() {
		// With no config loaded, menus don't pause, while both popup checks below default to true.
		return config != null && config.shouldPauseMenus();
	}

	public static boolean shouldShowCoatingConfirmationPopup() {
		return config == null || config.shouldShowCoatingConfirmationPopup();
	}

	public static boolean shouldShowWeaponSelectionConfirmationPopup() {
		return config == null || config.shouldShowWeaponSelectionConfirmationPopup();
	}

	/**
	 * This looks only for either of two effects and ignores config. A stack can pass here and
	 * still be rejected by isAllowedPotion.
	 */
	public static boolean isPotentialCoatingPotion(class_1799 stack) {
		if (!stack.method_31574(class_1802.field_8574)) {
			return false;
		}

		for (class_1293 statusEffectInstance : potionContents(stack).method_57397()) {
			if (statusEffectInstance.method_5579() == class_1294.field_5899
				|| statusEffectInstance.method_5579() == class_1294.field_5921) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Adds nothing if there is no coating, or if the stored id fails to parse or resolve.
	 * Otherwise it adds a header with the potion name and uses left, then one line per effect.
	 */
	public static void appendTooltip(class_1799 stack, List<class_2561> lines) {
		class_2487 coating = getCoating(stack);
		if (coating == null) {
			return;
		}

		class_2960 potionId = class_2960.method_12829(coating.method_10558(POTION_KEY));
		class_1842 potion = potionId == null ? null : class_7923.field_41179.method_10223(potionId);
		if (potion == null) {
			return;
		}

		lines.add(class_2561.method_43469(
			"tooltip.prilevex.weapon_coating",
			class_2561.method_43471(class_1842.method_8051(Optional.of(class_7923.field_41179.method_47983(potion)), "item.minecraft.potion.effect.")),
			coating.method_10550(USES_KEY)
		).method_27692(class_124.field_1077));

		for (class_1293 effect : potion.method_8049()) {
			class_2561 effectName = class_2561.method_43471(effect.method_5586());
			// An amplifier above zero adds a potency key built from it, so amplifier 1 yields
			// "potion.potency.1".
			if (effect.method_5578() > 0) {
				effectName = class_2561.method_43469("potion.withAmplifier", effectName, class_2561.method_43471("potion.potency." + effect.method_5578()));
			}

			// Instant effects are shown without a duration because applyOnHit triggers them once
			// instead of adding a timed effect.
			if (effect.method_5579().comp_349().method_5561()) {
				lines.add(class_2561.method_43469(
					"tooltip.prilevex.weapon_coating.instant_effect",
					effectName
				).method_27692(class_124.field_1080));
			} else {
				// The tooltip uses the same capped duration that applyOnHit gives. For example, a
				// 900-tick effect with a config cap of 100 shows the 100-tick duration.
				class_1293 appliedEffect = new class_1293(effect.method_5579(), getAppliedDuration(potionId, effect), effect.method_5578());
				lines.add(class_2561.method_43469(
					"tooltip.prilevex.weapon_coating.effect",
					effectName,
					class_1292.method_5577(appliedEffect, 1.0F, 20.0F)
				).method_27692(class_124.field_1080));
			}
		}
	}

	private static boolean isAllowedPotion(class_1799 stack) {
		if (!stack.method_31574(class_1802.field_8574)) {
			return false;
		}

		class_1842 potion = getPotion(stack);
		if (potion == null) {
			return false;
		}

		class_2960 potionId = class_7923.field_41179.method_10221(potion);
		// This needs config loaded, since it dereferences it directly.
		return config.isAllowed(potionId);
	}

	private static void applyCoating(class_3222 player, PotionSource source, int slot, class_1799 creativeStack) {
		if (!isValidSource(player, source)) {
			return;
		}

		class_1799 potionStack = getSourceStack(player, source);

		// A non-empty creativeStack switches to the creative path, where the slot argument is
		// ignored and the coated item is added to the inventory instead of changing a slot in
		// place.
		boolean creativeCopy = !creativeStack.method_7960();
		// Only players with the field_7477 ability flag may use the creative path.
		if (creativeCopy && !player.method_31549().field_7477) {
			return;
		}
		// The slot is bounds-checked before indexing the inventory.
		if (!creativeCopy && (slot < 0 || slot >= player.method_31548().method_5439())) {
			return;
		}

		class_1799 targetStack = creativeCopy ? creativeStack.method_46651(1) : player.method_31548().method_5438(slot);
		// The potion is checked again against the current config, because the inventory or config
		// may have changed since the request.
		if (!isAllowedPotion(potionStack) || !isCoatable(targetStack)) {
			player.method_7353(class_2561.method_43471("message.prilevex.invalid_coating_target"), true);
			return;
		}

		class_1842 potion = getPotion(potionStack);
		class_2960 potionId = class_7923.field_41179.method_10221(potion);
		// Uses come from the potion's registered effects, not from the count of the source stack.
		int uses = calculateUses(potion);

		class_2487 coating = new class_2487();
		coating.method_10582(POTION_KEY, potionId.toString());
		coating.method_10569(USES_KEY, uses);

		// Putting under COATING_KEY replaces any coating the item already had.
		class_9279.method_57452(class_9334.field_49628, targetStack, nbt -> nbt.method_10566(COATING_KEY, coating));

		if (creativeCopy) {
			player.method_31548().method_7398(targetStack);
		}

		// Players without the ability flag lose one potion and receive a field_8469 item in
		// return.
		if (!player.method_31549().field_7477) {
			potionStack.method_7934(1);
			player.method_31548().method_7398(new class_1799(class_1802.field_8469));
		}

		// The pitch starts at 0.8 and is raised by up to 0.3 times the random value.
		float pitch = 0.8F + player.method_59922().method_43057() * 0.3F;
		player.method_37908().method_43129(null, player, ModSounds.COATING_USE, class_3419.field_15248, 0.65F, pitch);
		player.method_7353(class_2561.method_43469("message.prilevex.coating_applied", uses), true);
	}

	private static boolean isValidSource(class_3222 player, PotionSource source) {
		// A creative source needs the ability flag. A slot source must be in range before its
		// stack is read.
		if (source.isCreativeCopy()) {
			return player.method_31549().field_7477 && isAllowedPotion(source.creativeStack());
		}

		return source.slot() >= 0
			&& source.slot() < player.method_31548().method_5439()
			&& isAllowedPotion(player.method_31548().method_5438(source.slot()));
	}

	private static class_1799 getSourceStack(class_3222 player, PotionSource source) {
		return source.isCreativeCopy() ? source.creativeStack() : player.method_31548().method_5438(source.slot());
	}

	/**
	 * Priority order is the field_5899 effect's duration, then a fixed count for field_5921, then
	 * the shortest non-instant duration. A potion with only instant effects falls back to
	 * ticksPerCharge, which makes one charge before the multiplier.
	 */
	private static int calculateUses(class_1842 potion) {
		class_1293 poison = potion.method_8049().stream()
			.filter(effect -> effect.method_5579() == class_1294.field_5899)
			.findFirst()
			.orElse(null);
		if (poison != null) {
			return calculateDurationCharges(poison.method_5584());
		}

		boolean hasInstantDamage = potion.method_8049().stream()
			.anyMatch(effect -> effect.method_5579() == class_1294.field_5921);
		if (hasInstantDamage) {
			return config.applyChargeMultiplier(config.getInstantDamageCharges());
		}

		int shortestDuration = potion.method_8049().stream()
			.filter(effect -> !effect.method_5579().comp_349().method_5561())
			.mapToInt(class_1293::method_5584)
			.min()
			.orElse(config.getTicksPerCharge());

		return calculateDurationCharges(shortestDuration);
	}

	/**
	 * The coating is read again on every hit. Instant effects run once with a 0.5 factor and timed
	 * effects get the capped duration.
	 */
	public static void applyOnHit(class_1799 weapon, class_1309 attacker, class_1309 target) {
		class_2487 coating = getCoating(weapon);
		if (coating == null) {
			return;
		}

		class_2960 potionId = class_2960.method_12829(coating.method_10558(POTION_KEY));
		class_1842 potion = potionId == null ? null : class_7923.field_41179.method_10223(potionId);

		// A coating whose potion was removed from the allowed list after coating is stripped on
		// its next hit without any effect.
		if (potion == null || !config.isAllowed(potionId)) {
			removeCoating(weapon);
			return;
		}

		for (class_1293 effect : potion.method_8049()) {
			if (effect.method_5579().comp_349().method_5561()) {
				effect.method_5579().comp_349().method_5564(attacker, attacker, target, effect.method_5578(), 0.5);
			} else {
				target.method_37222(new class_1293(effect.method_5579(), getAppliedDuration(potionId, effect), effect.method_5578()), attacker);
			}
		}

		// A missing USES_KEY reads as 0, so such a coating is removed after one hit. Uses 1 gives
		// remaining 0 and also removes it.
		int remaining = coating.method_10550(USES_KEY) - 1;
		if (remaining <= 0) {
			removeCoating(weapon);
		} else {
			coating.method_10569(USES_KEY, remaining);
			// Writing the compound back stores the lowered count on the weapon.
			class_9279.method_57452(class_9334.field_49628, weapon, nbt -> nbt.method_10566(COATING_KEY, coating));
		}
	}

	private static int getAppliedDuration(class_2960 potionId, class_1293 effect) {
		// The applied duration never exceeds the potion's own duration or the per-potion cap from
		// config.
		return Math.min(effect.method_5584(), config.getAppliedEffectTicks(potionId));
	}

	private static int calculateDurationCharges(int durationTicks) {
		// Partial charges round up. With 300 ticks per charge, 900 ticks gives 3 charges and 901
		// gives 4, before the multiplier.
		int charges = (int) Math.ceil((double) durationTicks / config.getTicksPerCharge());
		return config.applyChargeMultiplier(charges);
	}

	private static class_2487 getCoating(class_1799 stack) {
		class_9279 component = stack.method_57824(class_9334.field_49628);
		class_2487 nbt = component == null ? null : component.method_57461();
		// Type 10 is the NBT compound tag id, so a value of any other type under the key is
		// treated as no coating.
		if (nbt != null && nbt.method_10573(COATING_KEY, 10)) {
			return nbt.method_10562(COATING_KEY);
		}
		return null;
	}

	private static void removeCoating(class_1799 stack) {
		// Only COATING_KEY is removed; other custom data on the stack is kept.
		class_9279.method_57452(class_9334.field_49628, stack, (class_2487 nbt) -> {
			nbt.method_10551(COATING_KEY);
		});
	}

	private static class_1844 potionContents(class_1799 stack) {
		// A missing component falls back to empty potion contents, so callers never handle null
		// here.
		return stack.method_57825(class_9334.field_49651, class_1844.field_49274);
	}

	private static class_1842 getPotion(class_1799 stack) {
		// This returns null when the contents carry no potion, and callers check for that.
		return potionContents(stack).comp_2378().map(class_6880::comp_349).orElse(null);
	}

	private static class_2960 id(String path) {
		return class_2960.method_60655("prilevex", path);
	}

	/**
	 * The wire format is a boolean flag followed by either the full stack or the slot number.
	 * readSource must read in the same order.
	 */
	private static void writeSource(class_9129 buffer, PotionSource source) {
		buffer.method_52964(source.isCreativeCopy());
		if (source.isCreativeCopy()) {
			class_1799.field_49268.encode(buffer, source.creativeStack());
		} else {
			buffer.method_10804(source.slot());
		}
	}

	private static PotionSource readSource(class_9129 buffer) {
		boolean creativeCopy = buffer.readBoolean();
		// Decoded slot sources carry an empty stack and creative sources carry slot -1, so
		// isCreativeCopy on the decoded value matches the flag.
		return creativeCopy
			? new PotionSource(-1, class_1799.field_49268.decode(buffer))
			: new PotionSource(buffer.method_10816(), class_1799.field_8037);
	}

	public record RequestPayload(PotionSource source) implements class_8710 {
		public static final class_8710.class_9154<RequestPayload> ID = new class_8710.class_9154<>(id("request_weapon_coating"));
		public static final class_9139<class_9129, RequestPayload> CODEC = class_8710.method_56484(
			(payload, buffer) -> writeSource(buffer, payload.source()),
			buffer -> new RequestPayload(readSource(buffer))
		);

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}

	public record OpenScreenPayload(PotionSource source) implements class_8710 {
		public static final class_8710.class_9154<OpenScreenPayload> ID = new class_8710.class_9154<>(id("open_coating_screen"));
		public static final class_9139<class_9129, OpenScreenPayload> CODEC = class_8710.method_56484(
			(payload, buffer) -> writeSource(buffer, payload.source()),
			buffer -> new OpenScreenPayload(readSource(buffer))
		);

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}

	public record ApplyPayload(PotionSource source, int slot, class_1799 creativeStack) implements class_8710 {
		public static final class_8710.class_9154<ApplyPayload> ID = new class_8710.class_9154<>(id("apply_weapon_coating"));
		/**
		 * The fields are the source, then the target slot, then the creative stack. Decoding reads
		 * them in that order, and an empty creativeStack selects the slot path in applyCoating.
		 */
		public static final class_9139<class_9129, ApplyPayload> CODEC = class_8710.method_56484(
			(payload, buffer) -> {
				writeSource(buffer, payload.source());
				buffer.method_10804(payload.slot());
				class_1799.field_49268.encode(buffer, payload.creativeStack());
			},
			buffer -> new ApplyPayload(readSource(buffer), buffer.method_10816(), class_1799.field_49268.decode(buffer))
		);

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}

	public record PotionSource(int slot, class_1799 creativeStack) {
		/**
		 * The variant depends only on whether the stack is empty. Slot is meaningful only when it
		 * is empty.
		 */
		public boolean isCreativeCopy() {
			return !this.creativeStack.method_7960();
		}
	}
}
