/*
 * A plant that can stand only on a fixed set of floor blocks, and that starts and stops ambient
 * sounds on the client through two static callbacks. The client installs these callbacks with
 * setClientSoundCallbacks; until then they do nothing. Sound starts when the block appears and on
 * each display tick, and stops when it is replaced by a different block.
 */
package net.prilevex.block.block;

import com.mojang.serialization.MapCodec;

import java.util.function.Consumer;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class NirnrootBlock extends class_2261 {
	public static final MapCodec<NirnrootBlock> CODEC = method_54094(NirnrootBlock::new);

	// Client-side ambient sound hooks; no-ops until the client sets them.
	private static Consumer<class_2338> clientSoundStarter = pos -> {
	};
	private static Consumer<class_2338> clientSoundStopper = pos -> {
	};

	public NirnrootBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	protected MapCodec<? extends class_2261> method_53969() {
		return CODEC;
	}

	@Override
	protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
		class_2248 block = floor.method_26204();
		// Any floor block not in this list fails the check, so the plant cannot be placed there.
		return block == class_2246.field_10219
				|| block == class_2246.field_10566
				|| block == class_2246.field_10253
				|| block == class_2246.field_10520
				|| block == class_2246.field_28685
				|| block == class_2246.field_28681
				|| block == class_2246.field_37576;
	}

	@Override
	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		super.method_9615(state, world, pos, oldState, notify);
		// Only the client side starts the sound, and only when the block itself changes; a state
		// change that keeps the same block does not start it again.
		if (world.field_9236 && !state.method_27852(oldState.method_26204())) {
			clientSoundStarter.accept(pos.method_10062());
		}
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// The stopper runs before super so the sound ends while the old state is still in place,
		// and it is skipped when the new state belongs to the same block.
		if (world.field_9236 && !state.method_27852(newState.method_26204())) {
			clientSoundStopper.accept(pos.method_10062());
		}
		super.method_9536(state, world, pos, newState, moved);
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// Runs on every display tick with no side check, so the starter is called again and again
		// for the same position and must tolerate repeated calls.
		clientSoundStarter.accept(pos.method_10062());
	}

	/**
	 * Replaces both callbacks at once; being static, they serve every nirnroot block, including
	 * CRIMSON_NIRNROOT.
	 */
	public static void setClientSoundCallbacks(Consumer<class_2338> starter, Consumer<class_2338> stopper) {
		clientSoundStarter = starter;
		clientSoundStopper = stopper;
	}
}
