/*
 * Runs the client half of potion coating as a two-step selection. A right click on a possible
 * coating potion sends a RequestPayload; an incoming OpenScreenPayload then may ask for
 * confirmation, stores its potion source in pendingSource and opens an inventory screen. While
 * pendingSource is set, the next inventory click goes to handleInventoryClick, which checks the
 * target, may ask again, and sends an ApplyPayload. pendingSource is the only state shared between
 * these steps.
 */
package net.prilevex.client.coating;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.prilevex.client.soul.SoulRepairClient;
import net.prilevex.coating.WeaponCoatingManager;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_481;
import net.minecraft.class_490;

@Environment(EnvType.CLIENT)
public final class WeaponCoatingClient {
    private static WeaponCoatingManager.PotionSource pendingSource;

    private WeaponCoatingClient() {
    }

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> WeaponCoatingManager.appendTooltip(stack, lines));
        ClientPlayNetworking.registerGlobalReceiver(WeaponCoatingManager.OpenScreenPayload.ID, (payload, context) ->
                context.client().execute(() -> openConfirmation(context.client(), payload.source())));
    }

    /**
     * Intercepts a right click on a coating potion and asks the server to start coating.
     *
     * @return true when a vanilla interaction should be cancelled
     */
    public static boolean handlePotionRightClick(class_1735 slot) {
        // False leaves vanilla handling alone when there is no player, the slot is missing or
        // empty, or the stack is not a possible coating potion.
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || slot == null || !slot.method_7681() || !WeaponCoatingManager.isPotentialCoatingPotion(slot.method_7677())) {
            return false;
        }
        // On the creative screen the last nine menu slots count as the hotbar; with 50 slots the
        // hotbar starts at 41, so slot id 43 maps to source slot 2. Other slots go through
        // SoulRepairClient.inventoryIndex.
        int creativeHotbarStart = client.field_1755 instanceof class_481 creativeScreen
                ? creativeScreen.method_17577().field_7761.size() - 9
                : -1;
        boolean creativeHotbarSlot = creativeHotbarStart >= 0 && slot.field_7874 >= creativeHotbarStart;
        int sourceSlot = creativeHotbarSlot ? slot.field_7874 - creativeHotbarStart : SoulRepairClient.inventoryIndex(slot);
        // A slot outside the player's inventory that is not a creative hotbar slot is accepted
        // only when method_31549().field_7477 is set, and then the stack from method_46651(1)
        // travels with the request instead of class_1799.field_8037.
        boolean creativeCopy = slot.field_7871 != client.field_1724.method_31548() && !creativeHotbarSlot;
        if (creativeCopy && !client.field_1724.method_31549().field_7477) {
            return false;
        }
        SoulRepairClient.cancelSelection();
        WeaponCoatingManager.PotionSource source = new WeaponCoatingManager.PotionSource(
                sourceSlot, creativeCopy ? slot.method_7677().method_46651(1) : class_1799.field_8037);
        ClientPlayNetworking.send(new WeaponCoatingManager.RequestPayload(source));
        return true;
    }

    /**
     * Waits for the click that chooses the weapon after a coating potion has been requested.
     */
    public static boolean handleInventoryClick(class_1735 slot) {
        class_310 client = class_310.method_1551();
        // With nothing pending, false lets the click behave normally; once a selection is pending
        // every click is consumed.
        if (pendingSource == null) {
            return false;
        }
        // Consumed while keeping the selection, so a target can still be picked.
        if (client.field_1724 == null || slot == null) {
            return true;
        }
        // An empty or non-coatable target ends the selection with a status message instead of
        // waiting for another try.
        if (!slot.method_7681() || !WeaponCoatingManager.isCoatable(slot.method_7677())) {
            pendingSource = null;
            client.field_1724.method_7353(class_2561.method_43471("message.prilevex.invalid_coating_target"), true);
            return true;
        }

        // Held locally before pendingSource is cleared so the popup callback can send it or put it
        // back.
        WeaponCoatingManager.PotionSource selectedSource = pendingSource;
        int selectedSlot = SoulRepairClient.inventoryIndex(slot);
        int creativeHotbarStart = client.field_1755 instanceof class_481 creativeScreen
                ? creativeScreen.method_17577().field_7761.size() - 9
                : -1;
        boolean creativeHotbarSlot = creativeHotbarStart >= 0 && slot.field_7874 >= creativeHotbarStart;
        if (creativeHotbarSlot) {
            selectedSlot = slot.field_7874 - creativeHotbarStart;
        }
        int applicationSlot = selectedSlot;
        // Same slot mapping and copy rule as handlePotionRightClick; a rejected copy here consumes
        // the click but leaves the selection pending.
        boolean creativeCopy = slot.field_7871 != client.field_1724.method_31548() && !creativeHotbarSlot;
        if (creativeCopy && !client.field_1724.method_31549().field_7477) {
            return true;
        }
        class_1799 selectedStack = creativeCopy ? slot.method_7677().method_46651(1) : class_1799.field_8037;
        class_2561 selectedItem = slot.method_7677().method_7964();
        pendingSource = null;
        if (!WeaponCoatingManager.shouldShowWeaponSelectionConfirmationPopup()) {
            sendApplication(selectedSource, applicationSlot, selectedStack);
            client.method_1507(null);
            return true;
        }

        client.method_1507(new CoatingConfirmScreen(
                class_2561.method_43471("screen.prilevex.weapon_coating.title"),
                class_2561.method_43469("screen.prilevex.weapon_coating.confirm_target", selectedItem),
                WeaponCoatingManager.shouldPauseMenus(),
                confirmed -> {
                    // Yes sends the application; no restores the source and reopens the inventory,
                    // which this popup replaced, so another weapon can be chosen.
                    if (confirmed) {
                        sendApplication(selectedSource, applicationSlot, selectedStack);
                        client.method_1507(null);
                        return;
                    }
                    if (client.field_1724 != null) {
                        pendingSource = selectedSource;
                        openInventory(client);
                    }
                }));
        return true;
    }

    public static boolean hasPendingSelection() {
        return pendingSource != null;
    }

    public static void cancelSelection() {
        pendingSource = null;
    }

    private static void sendApplication(WeaponCoatingManager.PotionSource source, int slot, class_1799 creativeStack) {
        ClientPlayNetworking.send(new WeaponCoatingManager.ApplyPayload(source, slot, creativeStack));
    }

    private static void openConfirmation(class_310 client, WeaponCoatingManager.PotionSource source) {
        // With the popup disabled the flow goes straight to choosing a weapon.
        if (!WeaponCoatingManager.shouldShowCoatingConfirmationPopup()) {
            pendingSource = source;
            openInventory(client);
            return;
        }
        client.method_1507(new CoatingConfirmScreen(
                class_2561.method_43471("screen.prilevex.weapon_coating.title"),
                class_2561.method_43471("screen.prilevex.weapon_coating.question"),
                WeaponCoatingManager.shouldPauseMenus(),
                confirmed -> {
                    // A no, or a yes after the player is gone, drops the source and closes the
                    // screen.
                    if (confirmed && client.field_1724 != null) {
                        pendingSource = source;
                        openInventory(client);
                    } else {
                        pendingSource = null;
                        client.method_1507(null);
                    }
                }));
    }

    private static void openInventory(class_310 client) {
        if (client.field_1724 == null) {
            return;
        }
        // class_481 is built from field_1687, so without it, or without method_31549().field_7477,
        // class_490 is opened instead.
        if (client.field_1724.method_31549().field_7477 && client.field_1687 != null) {
            client.method_1507(new class_481(client.field_1724, client.field_1687.method_45162(), client.field_1690.method_47395().method_41753()));
        } else {
            client.method_1507(new class_490(client.field_1724));
        }
    }
}
