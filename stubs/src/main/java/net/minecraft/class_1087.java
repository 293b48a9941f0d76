// Stand-in for Minecraft 1.21.1's client.render.model.BakedModel: here, the id it was loaded from.
package net.minecraft;

public record class_1087(class_2960 id) {
}
