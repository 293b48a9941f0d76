/*
 * Runs the lockpicking minigame on the client. The cursor sets the pick angle, and holding the
 * left button forces the cylinder; each tick an AttemptPayload carries angle, requested rotation
 * and forcing flag to the server. Server StatePayloads come in through applyState and set the
 * target rotation, the pick count, the blocked flag and an outcome code. method_25393 eases the
 * shown rotation toward that target and drives shake, break animation and sounds. method_25394
 * draws lock, wrench and pick around one shared center, and closing stops the sounds and sends a
 * single ClosePayload.
 */
package net.prilevex.client.lockpicking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.prilevex.lockpicking.LockDifficulty;
import net.prilevex.lockpicking.LockpickingManager;
import net.prilevex.sound.ModSounds;
import net.minecraft.class_1101;
import net.minecraft.class_1109;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_5819;
import net.minecraft.class_7833;

@Environment(EnvType.CLIENT)
public final class LockpickingScreen extends class_437 {
    private static final class_2960 BACKGROUND = texture("background_lock_gui_test.png");
    private static final class_2960 LOCK = texture("lock_gui_test.png");
    private static final class_2960 LOCKPICK = texture("lockpick_gui.png");
    private static final class_2960 WRENCH = texture("lock_tool_gui.png");
    /**
     * The 64 px textures are drawn at GUI_SCALE 4, so the square is 256 px; it is centered in the
     * window from this size.
     */
    private static final int SIZE = 256;
    private static final int GUI_TEXTURE_SIZE = 64;
    private static final float GUI_SCALE = 4.0F;
    /**
     * Offsets in screen pixels from the top-left of the 256 px square; rendering and angle input
     * both use them, so they must match.
     */
    private static final int LOCK_CENTER_X = 148;
    private static final int LOCK_CENTER_Y = 128;
    private static final int LOCK_TEXTURE_PIVOT_X = 37;
    private static final int LOCK_TEXTURE_PIVOT_Y = 32;
    private static final float LOCKPICK_PIVOT_X = 32.0F;
    private static final float LOCKPICK_PIVOT_Y = 53.5F;
    private static final float WRENCH_PIVOT_X = 11.0F;
    private static final float WRENCH_PIVOT_Y = 29.0F;
    private static final float LOCKPICK_SCALE = 2.295F;
    private static final float WRENCH_SCALE = 2.295F;
    private static final float LOCKPICK_ANCHOR_DISTANCE = 17.0F;
    private static final float WRENCH_ANCHOR_DISTANCE = 18.0F;
    /**
     * Each tick the shown rotation covers 20% of the remaining gap: going from 0 toward 90 it
     * reads 18, 32.4, 43.9 and so on.
     */
    private static final float CYLINDER_SMOOTHING = 0.2F;
    /**
     * While forcing, a turn sound plays each time the rotation passes a multiple of 40, so at 40
     * and at 80.
     */
    private static final float TURN_SOUND_STEP = 40.0F;
    /**
     * The movement sound stops after 6 ticks without a cursor move of at least 0.25 degrees.
     */
    private static final int MOVEMENT_END_DELAY_TICKS = 6;

    private final class_2338 chestPos;
    private final LockDifficulty difficulty;
    private float lockpickAngle;
    private float previousCylinderRotation;
    private float cylinderRotation;
    private float targetCylinderRotation;
    private float requestedRotation;
    private int lockpickCount;
    private int shakeTicks;
    private int shakePhase;
    private int breakAnimationTicks;
    private boolean closeAfterBreak;
    private boolean closePacketSent;
    private boolean forcing;
    private boolean straining;
    private boolean serverBlocked;
    private boolean successPause;
    private boolean enterSoundPlayed;
    private int movementIdleTicks;
    private boolean pickMoving;
    private class_1109 movementSound;
    /**
     * Starts at 8, so cursor moves in the first 8 ticks after opening never start the movement
     * sound.
     */
    private int movementSoundSuppressionTicks = 8;
    private TensionSound tensionSound;
    private float nextTurnSoundAngle = TURN_SOUND_STEP;

    public LockpickingScreen(class_2338 chestPos, LockDifficulty difficulty) {
        super(class_2561.method_43471("screen.prilevex.lockpicking.title"));
        this.chestPos = chestPos;
        this.difficulty = difficulty;
    }

    @Override
    protected void method_25426() {
        // The guard keeps the enter sound to one play per screen instance, even if this method
        // runs more than once.
        if (!this.enterSoundPlayed) {
            play(ModSounds.LOCKPICK_ENTER, 1.0F);
            this.enterSoundPlayed = true;
        }
    }

    @Override
    public void method_25393() {
        // The previous value is kept so rendering can blend between the last two ticks.
        this.previousCylinderRotation = this.cylinderRotation;
        this.cylinderRotation += (this.targetCylinderRotation - this.cylinderRotation) * CYLINDER_SMOOTHING;
        // Easing by 20% never lands exactly on 90, so once the rotation is within 0.1 it snaps
        // there after an unlock.
        if (this.successPause && Math.abs(90.0F - this.cylinderRotation) < 0.1F) {
            this.cylinderRotation = 90.0F;
        }
        // The rotation must both rise by more than 0.05 this tick and reach the next threshold; a
        // stalled cylinder stays silent.
        if (this.forcing && this.cylinderRotation > this.previousCylinderRotation + 0.05F
                && this.cylinderRotation >= this.nextTurnSoundAngle) {
            play(ModSounds.LOCKPICK_CYLINDER_TURN, 0.8F);
            this.nextTurnSoundAngle += TURN_SOUND_STEP;
        }
        boolean wasStraining = this.straining;
        // Straining means the server reports blocked while the player is still forcing. On its
        // rising edge the shake phase restarts and the stop sound plays once.
        this.straining = this.serverBlocked && this.forcing;
        if (this.straining && !wasStraining) {
            this.shakePhase = 0;
            play(ModSounds.LOCKPICK_CYLINDER_STOP, 0.9F);
        }
        // requestedRotation holds 90 after success. When not forcing it decays by 10 per tick (9
        // ticks from 90 to 0); while forcing it grows by 5 per tick up to 90 (18 ticks), and it
        // does not grow during a break animation.
        if (this.successPause) {
            this.requestedRotation = 90.0F;
            this.targetCylinderRotation = 90.0F;
        } else if (!this.forcing) {
            this.targetCylinderRotation = 0.0F;
            this.requestedRotation = Math.max(0.0F, this.requestedRotation - 10.0F);
        } else if (this.breakAnimationTicks == 0) {
            this.requestedRotation = Math.min(90.0F, this.requestedRotation + 5.0F);
        }
        if (this.shakeTicks > 0) {
            this.shakeTicks--;
        }
        // When the 16-tick break animation ends, the pick returns to angle 0. If no picks remain
        // the screen closes and returns at once, so no AttemptPayload follows the close.
        if (this.breakAnimationTicks > 0 && --this.breakAnimationTicks == 0) {
            this.lockpickAngle = 0.0F;
            if (this.closeAfterBreak) {
                this.method_25419();
                return;
            }
        }
        if (this.straining || this.shakeTicks > 0) {
            this.shakePhase++;
        }
        if (this.movementSoundSuppressionTicks > 0) {
            this.movementSoundSuppressionTicks--;
        }
        // movementIdleTicks is reset by updateLockpickAngle on each real move, so this only fires
        // after the cursor rests.
        if (this.pickMoving && ++this.movementIdleTicks >= MOVEMENT_END_DELAY_TICKS) {
            this.pickMoving = false;
            this.stopMovementSound();
        }
        this.updateTensionSound();
        // Sent every tick, including while idle, so the server always has the latest angle and
        // forcing state.
        ClientPlayNetworking.send(new LockpickingManager.AttemptPayload(this.chestPos, this.lockpickAngle,
                this.requestedRotation, this.forcing));
    }

    public void applyState(LockpickingManager.StatePayload state) {
        // The server's rotation only becomes the target; method_25393 eases toward it.
        this.targetCylinderRotation = state.rotation();
        this.lockpickCount = state.lockpickCount();
        // A blocked flag only counts on a plain update (result 0); every outcome clears straining.
        this.serverBlocked = state.result() == 0 && state.blocked();
        // Result codes: 1 = pick broke, 2 = unlocked, 3 and 4 end the session
        if (state.result() == 1) {
            play(ModSounds.LOCKPICK_BREAK, 1.0F);
            // A break shakes the pick for 4 ticks and runs a 16-tick fall. Forcing is cleared, so
            // the player must press again, and with 0 picks left the screen closes when the fall
            // ends.
            this.shakeTicks = 4;
            this.breakAnimationTicks = 16;
            this.requestedRotation = 0.0F;
            this.forcing = false;
            this.straining = false;
            this.serverBlocked = false;
            this.closeAfterBreak = state.lockpickCount() == 0;
        } else if (state.result() == 2) {
            play(ModSounds.LOCKPICK_UNLOCK, 1.0F);
            // successPause freezes the pick angle and button input, and method_25393 keeps both
            // rotations at 90.
            this.successPause = true;
            this.forcing = false;
            this.straining = false;
            this.serverBlocked = false;
            this.requestedRotation = 90.0F;
            this.targetCylinderRotation = 90.0F;
        } else if (state.result() == 4) {
            this.method_25419();
        } else if (state.result() == 3) {
            this.method_25419();
        }
    }

    @Override
    public void method_16014(double mouseX, double mouseY) {
        // The angle is updated before the inherited handling runs.
        this.updateLockpickAngle(mouseX, mouseY);
        super.method_16014(mouseX, mouseY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // Presses during a break animation or after an unlock are consumed but do nothing.
            if (this.breakAnimationTicks > 0 || this.successPause) {
                return true;
            }
            this.pickMoving = false;
            this.stopMovementSound();
            // Sets the next turn sound at the next multiple of 40 above the current rotation: 50
            // gives floor(1.25)+1 = 2, so 80, and 0 gives 40.
            this.nextTurnSoundAngle = ((float) Math.floor(this.cylinderRotation / TURN_SOUND_STEP) + 1.0F) * TURN_SOUND_STEP;
            play(ModSounds.LOCKPICK_CYLINDER_SQUEAK, 0.8F);
            this.forcing = true;
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // Releasing clears straining at once, so the next press can produce a fresh rising
            // edge and stop sound.
            this.forcing = false;
            this.straining = false;
            this.serverBlocked = false;
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    protected void method_57734(float delta) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // In windows smaller than 256 px, left or top go negative and the square is clipped rather
        // than moved.
        int left = (this.field_22789 - SIZE) / 2;
        int top = (this.field_22790 - SIZE) / 2;
        int centerX = left + LOCK_CENTER_X;
        int centerY = top + LOCK_CENTER_Y;
        // All three rotating parts use this one value, so they stay aligned between ticks.
        float renderedCylinderRotation = class_3532.method_16439(delta, this.previousCylinderRotation, this.cylinderRotation);
        drawScaled(context, BACKGROUND, left, top, GUI_TEXTURE_SIZE, GUI_TEXTURE_SIZE, GUI_SCALE);
        drawRotated(context, LOCK, centerX, centerY, GUI_TEXTURE_SIZE, GUI_TEXTURE_SIZE, renderedCylinderRotation,
                LOCK_TEXTURE_PIVOT_X, LOCK_TEXTURE_PIVOT_Y, GUI_SCALE, false);
        double cylinderRadians = Math.toRadians(renderedCylinderRotation);
        // The wrench orbits 18 px from the center, opposite the pick at 17 px. At rotation 0 the
        // wrench sits below the center and the pick above; at 90 the wrench is 18 px left and the
        // pick 17 px right.
        float wrenchAnchorX = centerX
                - (float) (WRENCH_ANCHOR_DISTANCE * Math.sin(cylinderRadians));
        float wrenchAnchorY = centerY
                + (float) (WRENCH_ANCHOR_DISTANCE * Math.cos(cylinderRadians));
        drawRotated(context, WRENCH, wrenchAnchorX, wrenchAnchorY, GUI_TEXTURE_SIZE, GUI_TEXTURE_SIZE,
                renderedCylinderRotation, WRENCH_PIVOT_X, WRENCH_PIVOT_Y, WRENCH_SCALE, false);
        // Shake is a sine swing of up to 2.5 degrees that advances with shakePhase.
        float shake = this.straining || this.shakeTicks > 0
                ? (float) Math.sin(this.shakePhase * 2.4F) * 2.5F
                : 0.0F;
        // Fall progress rises from 0 to 1 over the 16 break ticks. With 8 ticks left it is 0.5,
        // giving a drop of round(90 × 0.25) = 23 px and a tilt of 37.5 degrees.
        float fallProgress = this.breakAnimationTicks > 0
                ? 1.0F - this.breakAnimationTicks / 16.0F
                : 0.0F;
        int fallDistance = Math.round(90.0F * fallProgress * fallProgress);
        float fallRotation = 75.0F * fallProgress;
        float pickAnchorX = centerX
                + (float) (LOCKPICK_ANCHOR_DISTANCE * Math.sin(cylinderRadians));
        float pickAnchorY = centerY
                - (float) (LOCKPICK_ANCHOR_DISTANCE * Math.cos(cylinderRadians));
        drawRotated(context, LOCKPICK, pickAnchorX, pickAnchorY + fallDistance, GUI_TEXTURE_SIZE, GUI_TEXTURE_SIZE,
                this.lockpickAngle + shake + fallRotation, LOCKPICK_PIVOT_X, LOCKPICK_PIVOT_Y, LOCKPICK_SCALE, false);
        // The title is drawn 10 px into the square, and the difficulty and pick count are drawn
        // near its bottom edge.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, top + 10, 0xFFFFFF);
        context.method_27534(this.field_22793,
                class_2561.method_43469("screen.prilevex.lockpicking.difficulty", this.difficulty.id()),
                this.field_22789 / 2, top + 226, 0xD0D0D0);
        context.method_27534(this.field_22793,
                class_2561.method_43469("screen.prilevex.lockpicking.lockpicks", this.lockpickCount),
                this.field_22789 / 2, top + 238, 0xD0D0D0);
        // The inherited render call is made last, so whatever it draws lands on top of the lock.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
        this.stopTensionSound();
        this.stopMovementSound();
        // closePacketSent keeps this to one ClosePayload when closing is triggered from several
        // places. Nothing is sent if field_22787 or its method_1562 is null.
        if (!this.closePacketSent && this.field_22787 != null && this.field_22787.method_1562() != null) {
            this.closePacketSent = true;
            ClientPlayNetworking.send(new LockpickingManager.ClosePayload(this.chestPos));
        }
        super.method_25419();
    }

    private void updateLockpickAngle(double mouseX, double mouseY) {
        // The pick angle stays frozen while forcing, during a break animation or after an unlock.
        if (this.breakAnimationTicks > 0 || this.forcing || this.successPause) {
            return;
        }
        int left = (this.field_22789 - SIZE) / 2;
        int top = (this.field_22790 - SIZE) / 2;
        double centerX = left + LOCK_CENTER_X;
        double centerY = top + LOCK_CENTER_Y;
        // Angle of the cursor around the lock center, 0 pointing straight up
        double angle = Math.toDegrees(Math.atan2(mouseX - centerX, centerY - mouseY));
        // Angles are clamped to the upper half: a cursor down and to the right of the center gives
        // about 135, which is stored as 90.
        float newAngle = (float) Math.max(-90.0, Math.min(90.0, angle));
        // Moves below 0.25 degrees count as jitter and never start or extend the movement sound;
        // the angle is still stored below.
        if (Math.abs(newAngle - this.lockpickAngle) >= 0.25F && !this.forcing
                && this.movementSoundSuppressionTicks == 0
                && this.breakAnimationTicks == 0 && !this.successPause) {
            // One movement sound covers a whole run of moves and is stopped only after the idle
            // delay or a press.
            if (!this.pickMoving) {
                this.movementSound = class_1109.method_4757(ModSounds.LOCKPICK_MOVEMENT, 1.0F, 0.75F);
                class_310.method_1551().method_1483().method_4873(this.movementSound);
                this.pickMoving = true;
            }
            this.movementIdleTicks = 0;
        }
        this.lockpickAngle = newAngle;
    }

    private void updateTensionSound() {
        class_310 client = class_310.method_1551();
        if (this.straining) {
            // A new tension sound is created when none exists or the old one reports method_4793
            // as true.
            if (this.tensionSound == null || this.tensionSound.method_4793()) {
                this.tensionSound = new TensionSound(this);
                client.method_1483().method_4873(this.tensionSound);
            }
        } else {
            this.stopTensionSound();
        }
    }

    private void stopTensionSound() {
        if (this.tensionSound != null) {
            this.tensionSound.finish();
            this.tensionSound = null;
        }
    }

    private void stopMovementSound() {
        if (this.movementSound != null) {
            class_310.method_1551().method_1483().method_4870(this.movementSound);
            this.movementSound = null;
        }
    }

    private static void play(class_3414 sound, float volume) {
        class_310.method_1551().method_1483()
                .method_4873(class_1109.method_4757(sound, 1.0F, volume));
    }

    private static void drawRotated(class_332 context, class_2960 texture, float centerX, float centerY, int width,
            int height, float degrees, float pivotX, float pivotY, float scale, boolean flipVertical) {
        context.method_51448().method_22903();
        // The anchor, rotation, scale and pivot steps are applied in that order, so the pivot is
        // given in unscaled texture pixels.
        context.method_51448().method_46416(centerX, centerY, 0.0F);
        context.method_51448().method_22907(class_7833.field_40718.rotationDegrees(degrees));
        context.method_51448().method_22905(scale, flipVertical ? -scale : scale, 1.0F);
        context.method_51448().method_46416(-pivotX, -pivotY, 0.0F);
        context.method_25290(texture, 0, 0, 0.0F, 0.0F, width, height, width, height);
        context.method_51448().method_22909();
    }

    private static void drawScaled(class_332 context, class_2960 texture, int x, int y, int width, int height,
            float scale) {
        context.method_51448().method_22903();
        context.method_51448().method_46416(x, y, 0.0F);
        context.method_51448().method_22905(scale, scale, 1.0F);
        context.method_25290(texture, 0, 0, 0.0F, 0.0F, width, height, width, height);
        context.method_51448().method_22909();
    }

    private static class_2960 texture(String name) {
        // Every texture is looked up under the prilevex namespace in textures/gui/.
        return class_2960.method_60655("prilevex", "textures/gui/" + name);
    }

    @Environment(EnvType.CLIENT)
    private static final class TensionSound extends class_1101 {
        private final LockpickingScreen screen;

        private TensionSound(LockpickingScreen screen) {
            super(ModSounds.LOCKPICK_TENSION, class_3419.field_15250, class_5819.method_43047());
            this.screen = screen;
            this.field_5442 = 0.8F;
            this.field_5441 = 1.0F;
            this.field_5446 = true;
            this.field_5451 = 0;
            this.field_18936 = true;
        }

        @Override
        public void method_16896() {
            if (!this.screen.straining || class_310.method_1551().field_1755 != this.screen) {
                this.finish();
            }
        }

        private void finish() {
            this.method_24876();
        }
    }
}
