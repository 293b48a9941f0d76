/*
 * Runs the client side of soul-gem repair. A right-click on a charged gem sends RequestPayload.
 * The server's OpenScreenPayload then optionally shows a confirmation, stores the gem in
 * pendingSource and opens an inventory screen. The inventory mixins route the next left click to
 * handleInventoryClick, which checks the target, clears pendingSource, and sends ApplyPayload
 * either at once or after a second confirmation. Declining either prompt clears or re-arms
 * pendingSource.
 */
package net.prilevex.client.soul;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.prilevex.client.coating.CoatingConfirmScreen;
import net.prilevex.client.coating.WeaponCoatingClient;
import net.prilevex.soul.SoulRepairManager;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_481;
import net.minecraft.class_490;

@Environment(EnvType.CLIENT)
public final class SoulRepairClient {
    /**
     * Non-null exactly while a repair target is awaited. The click mixins test it through
     * hasPendingSelection.
     */
    private static SoulRepairManager.GemSource pendingSource;

    private SoulRepairClient() {
    }

    public static void register() {
        // The handler hops onto the client thread with execute before it touches screens or
        // pendingSource.
        ClientPlayNetworking.registerGlobalReceiver(SoulRepairManager.OpenScreenPayload.ID, (payload, context) -> context.client().execute(() -> openConfirmation(context.client(), payload.source())));
    }

    public static boolean hasPendingSelection() {
        return pendingSource != null;
    }

    public static void cancelSelection() {
        pendingSource = null;
    }

    public static boolean handleGemRightClick(class_1735 slot) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || slot == null || !slot.method_7681() || !SoulRepairManager.isChargedSoulGem(slot.method_7677())) {
            return false;
        }

        // In an item group tab, the last nine slots of the creative screen handler mirror the player's hotbar.
        int creativeHotbarStart = client.field_1755 instanceof class_481 creativeScreen
                ? creativeScreen.method_17577().field_7761.size() - 9
                : -1;
        // For example, if the handler lists 54 slots, the mirrored hotbar starts at 45, and a slot
        // whose field_7874 is 47 gives sourceSlot 2.
        boolean creativeHotbarSlot = creativeHotbarStart >= 0 && slot.field_7874 >= creativeHotbarStart;
        int sourceSlot = creativeHotbarSlot ? slot.field_7874 - creativeHotbarStart : inventoryIndex(slot);
        // A copy is a slot outside the player's method_31548 inventory that is not a mirrored
        // hotbar slot. It is allowed only when method_31549().field_7477 is true, and it carries
        // method_46651(1) of the stack instead of class_1799.field_8037.
        boolean creativeCopy = slot.field_7871 != client.field_1724.method_31548() && !creativeHotbarSlot;
        if (creativeCopy && !client.field_1724.method_31549().field_7477) {
            return false;
        }

        // Clears any coating selection so the two selections are never pending together.
        WeaponCoatingClient.cancelSelection();
        requestRepair(new SoulRepairManager.GemSource(sourceSlot, creativeCopy ? slot.method_7677().method_46651(1) : class_1799.field_8037));
        return true;
    }

    /** A slot's index in the player inventory; the creative inventory tab indexes its slots by their player screen handler ids. */
    public static int inventoryIndex(class_1735 slot) {
        class_310 client = class_310.method_1551();
        return client.field_1755 instanceof class_481 creativeScreen && creativeScreen.method_47424()
                ? client.field_1724.field_7498.field_7761.get(slot.method_34266()).method_34266()
                : slot.method_34266();
    }

    public static boolean handleInventoryClick(class_1735 slot) {
        class_310 client = class_310.method_1551();
        // While a selection is pending, this returns true even without a player, so the click is
        // still consumed.
        if (pendingSource == null || client.field_1724 == null) {
            return pendingSource != null;
        }

        // An empty slot, a slot outside the player's inventory, or an unrepairable item aborts the
        // whole selection with a message, and the click is still consumed.
        if (slot == null || !slot.method_7681() || slot.field_7871 != client.field_1724.method_31548() || !SoulRepairManager.isRepairable(slot.method_7677())) {
            pendingSource = null;
            client.field_1724.method_7353(class_2561.method_43471("message.prilevex.soul_repair_cancelled"), true);
            return true;
        }

        // The source and the item name are captured before pendingSource is cleared, so the prompt
        // can show the item and a decline can restore the same source.
        SoulRepairManager.GemSource selectedSource = pendingSource;
        int selectedSlot = inventoryIndex(slot);
        class_2561 selectedItem = slot.method_7677().method_7964();
        pendingSource = null;

        if (!SoulRepairManager.shouldShowRepairTargetConfirmationPopup()) {
            sendRepair(selectedSource, selectedSlot);
            client.method_1507(null);
            return true;
        }

        client.method_1507(new CoatingConfirmScreen(
                class_2561.method_43471("screen.prilevex.soul_repair.title"),
                class_2561.method_43469("screen.prilevex.soul_repair.confirm_target", selectedItem),
                SoulRepairManager.shouldPauseMenus(),
                confirmed -> {
                    if (confirmed) {
                        sendRepair(selectedSource, selectedSlot);
                        client.method_1507(null);
                    } else if (client.field_1724 != null) {
                        // Declining only the target re-arms the gem and reopens the inventory to
                        // pick another item.
                        pendingSource = selectedSource;
                        openInventory(client);
                    }
                }));
        return true;
    }

    private static void requestRepair(SoulRepairManager.GemSource source) {
        ClientPlayNetworking.send(new SoulRepairManager.RequestPayload(source));
    }

    private static void sendRepair(SoulRepairManager.GemSource source, int slot) {
        ClientPlayNetworking.send(new SoulRepairManager.ApplyPayload(source, slot));
    }

    /**
     * The shouldShowRepairConfirmationPopup setting decides whether the first question is asked.
     * Without it, the selection is armed straight away.
     */
    private static void openConfirmation(class_310 client, SoulRepairManager.GemSource source) {
        if (!SoulRepairManager.shouldShowRepairConfirmationPopup()) {
            pendingSource = source;
            openInventory(client);
            return;
        }

        client.method_1507(new CoatingConfirmScreen(
                class_2561.method_43471("screen.prilevex.soul_repair.title"),
                class_2561.method_43471("screen.prilevex.soul_repair.question"),
                SoulRepairManager.shouldPauseMenus(),
                confirmed -> {
                    if (confirmed && client.field_1724 != null) {
                        pendingSource = source;
                        openInventory(client);
                    } else {
                        // Reached on a decline, or when the player is gone. In both cases the
                        // selection is dropped and the screen is closed.
                        pendingSource = null;
                        client.method_1507(null);
                    }
                }));
    }

    private static void openInventory(class_310 client) {
        if (client.field_1724 == null) {
            return;
        }

        // Opens class_481 only when method_31549().field_7477 is set and field_1687 exists, and
        // class_490 otherwise. Both screens route clicks through the mixins.
        if (client.field_1724.method_31549().field_7477 && client.field_1687 != null) {
            client.method_1507(new class_481(client.field_1724, client.field_1687.method_45162(), client.field_1690.method_47395().method_41753()));
        } else {
            client.method_1507(new class_490(client.field_1724));
        }
    }
}
