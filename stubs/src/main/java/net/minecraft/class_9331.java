// Stand-in for Minecraft 1.21.1's component.ComponentType: the key of one kind of item data.
package net.minecraft;

public final class class_9331<T> {
    private final String name;

    class_9331(String name) { this.name = name; }

    @Override public String toString() { return "minecraft:" + name; }
}
