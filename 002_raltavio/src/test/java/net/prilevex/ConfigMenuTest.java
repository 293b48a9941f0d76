/*
 * Exercises the mod's config menu in the shared game against lockpicking.json on disk: switching
 * lockpicking off, refusing to save over a file changed after the menu opened, rejecting
 * non-numeric input and scrolling a long tab. The menu opens through MebahelConfigRegistry and is
 * driven by buttons found by translation key. After each test the screen is closed and, if the
 * file says lockpicking is off, the menu is used to switch it back on, so the tests don't depend
 * on their order.
 */
package net.prilevex;

import static net.fabricmc.Play.game;
import static net.fabricmc.Play.lastMessage;
import static net.fabricmc.Play.press;
import static net.fabricmc.Play.useBlock;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import net.mebahelsapi.client.config.MebahelConfigRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_5250;
import net.prilevex.client.CoreConfigScreen;

class ConfigMenuTest {
    private static final Path LOCKPICKING = Path.of(System.getProperty("fabric.gameDir"), "config/prilevex/lockpicking.json");

    /**
     * Opens the menu and returns whatever screen the client shows afterwards.
     */
    private static class_437 openMenu() {
        MebahelConfigRegistry.open("mebahel-elder-scrolls-core");
        return game().client().field_1755;
    }

    /**
     * Same lookup as Play.press, but returns the widget instead of clicking it.
     */
    private static class_339 button(String key) {
        for (var child : game().client().field_1755.method_25396()) {
            if (child instanceof class_339 widget && widget.method_25369() instanceof class_5250 text && key.equals(text.key())) return widget;
        }
        throw new AssertionError(key);
    }

    private static boolean lockpickingEnabled() throws Exception {
        return JsonParser.parseString(Files.readString(LOCKPICKING)).getAsJsonObject().get("enabled").getAsBoolean();
    }

    @AfterEach
    void enableLockpicking() throws Exception {
        game().client().method_1507(null);
        // While lockpicking is off the toggle is labelled options.off, so pressing it and then
        // Done turns it back on.
        if (!lockpickingEnabled()) {
            openMenu();
            press("options.off");
            press("gui.done");
        }
    }

    @Test
    void turningLockpickingOffInTheMenuSavesTheFileAndTakesEffectAtOnce() throws Exception {
        game().player().method_5814(0.5, 64, 0.5);
        // Empties all 36 inventory slots so the player carries no lockpick, then locks chests with
        // the novice command at permission level 2; using the chest must answer need_lockpick.
        for (int slot = 0; slot < 36; slot++) game().player().method_31548().method_5447(slot, class_1799.field_8037);
        class_2338 chest = new class_2338(1, 64, 0);
        game().server().method_30002().method_8501(chest, class_2246.field_10034.method_9564());
        game().server().runCommand(new class_2168(game().player(), 2), "/lockchests novice");
        useBlock(chest);
        assertEquals("message.prilevex.need_lockpick", ((class_5250) lastMessage()).key());

        // Pressing the options.on toggle and Done writes enabled false, and the same chest then
        // opens a class_476 screen without a restart.
        assertInstanceOf(CoreConfigScreen.class, openMenu());
        press("options.on");
        press("gui.done");
        assertFalse(lockpickingEnabled());
        useBlock(chest);
        assertInstanceOf(class_476.class, game().client().field_1755);
    }

    @Test
    void aStaleOriginalIsRefusedAndNothingIsWritten() throws Exception {
        openMenu();
        press("options.on");
        // The file is changed on disk after the menu opened but before Done; Done must refuse with
        // a message and leave the file exactly as changed, then the multiplier is set back to 1.0.
        String changedMeanwhile = Files.readString(LOCKPICKING).replace("\"lockpickDurabilityMultiplier\": 1.0", "\"lockpickDurabilityMultiplier\": 3.0");
        Files.writeString(LOCKPICKING, changedMeanwhile);
        press("gui.done");
        assertTrue(lastMessage().getString().startsWith("Server configuration differs: lockpicking.json"), lastMessage().getString());
        assertEquals(changedMeanwhile, Files.readString(LOCKPICKING));
        Files.writeString(LOCKPICKING, changedMeanwhile.replace("3.0", "1.0"));
    }

    @Test
    void anInvalidNumberTurnsRedAndKeepsDoneDisabled() {
        class_437 screen = openMenu();
        press("config.prilevex.section.standing_stones");
        // Clicks the first text field on the standing stones tab and types x; it turns 0xFF5555,
        // Done is inactive, and the drawn frame shows the warning and the field's label.
        class_342 field = (class_342) screen.method_25396().stream().filter(child -> child instanceof class_342).findFirst().orElseThrow();
        screen.method_25402(field.method_46426() + 1, field.method_46427() + 1, 0);
        screen.method_25400('x', 0);
        assertEquals(0xFF5555, field.editableColor());
        class_332 frame = new class_332();
        screen.method_25394(frame, 0, 0, 0);
        assertFalse(button("gui.done").field_22763);
        assertTrue(frame.drawn.contains("Some values are not valid numbers"), frame.drawn.toString());
        assertTrue(frame.drawn.contains("Lover: max health bonus"), frame.drawn.toString());
    }

    @Test
    void theMouseWheelScrollsALongTab() {
        class_437 screen = openMenu();
        class_332 before = new class_332();
        screen.method_25394(before, 0, 0, 0);
        // One wheel step of -1 must be handled and move the Enabled label out of the drawn text.
        assertTrue(screen.method_25401(0, 0, 0, -1));
        class_332 after = new class_332();
        screen.method_25394(after, 0, 0, 0);
        assertTrue(before.drawn.contains("Enabled"));
        assertFalse(after.drawn.contains("Enabled"));
    }
}
