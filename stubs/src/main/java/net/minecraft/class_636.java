// Stand-in for Minecraft 1.21.1's client.network.ClientPlayerInteractionManager: the client's
// clicks and closes, carried out on the server player's open handler.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) { this.client = client; }

    void clickSlot(class_1703 handler, int slotId, int button) {
        class_3222 player = client.serverPlayer();
        class_1703 serverHandler = player.field_7512;
        if (serverHandler.field_7763 != handler.field_7763 && handler.method_17358() != null) return;
        serverHandler.method_7593(slotId, button, false, player);
    }

    void closeHandler(class_1703 handler) {
        class_3222 player = client.serverPlayer();
        if (player.field_7512.field_7763 == handler.field_7763) player.method_7346();
    }
}
