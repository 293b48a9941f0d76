// Stand-in for Minecraft 1.21.1's recipe.RecipeSerializer.
package net.minecraft;

public interface class_1865<T extends class_1860<?>> {
    /** Makes the recipe a data file of this type describes. */
    T read(com.google.gson.JsonObject json);
}
