// Stand-in for Minecraft 1.21.1's network.packet.Packet: something a network handler delivers to the
// other side's listener.
package net.minecraft;

public interface class_2596<T> {
    void apply(T listener);
}
