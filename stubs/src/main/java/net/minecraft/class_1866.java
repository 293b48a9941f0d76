// Stand-in for Minecraft 1.21.1's recipe.SpecialRecipeSerializer: the recipe from its category.
package net.minecraft;

import java.util.Locale;

public class class_1866<T extends class_1860<?>> implements class_1865<T> {
    /** Stand-in for SpecialRecipeSerializer.Factory. */
    @FunctionalInterface
    public interface class_7709<T> {
        T create(class_7710 category);
    }

    private final class_7709<T> factory;

    public class_1866(class_7709<T> factory) { this.factory = factory; }

    @Override
    public T read(com.google.gson.JsonObject json) {
        String category = json.has("category") ? json.get("category").getAsString() : "misc";
        class_7710 value = switch (category.toLowerCase(Locale.ROOT)) {
            case "building" -> class_7710.field_40251;
            case "redstone" -> class_7710.field_40252;
            case "equipment" -> class_7710.field_40253;
            // An unknown category name quietly becomes misc here, and case is ignored; Minecraft's
            // codec rejects names it does not know.
            default -> class_7710.field_40254;
        };
        return factory.create(value);
    }
}
