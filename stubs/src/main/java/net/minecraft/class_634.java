// Stand-in for Minecraft 1.21.1's client.network.ClientPlayNetworkHandler: receives what the
// server sends.
package net.minecraft;

public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) { this.client = client; }

    public class_310 client() { return client; }
}
