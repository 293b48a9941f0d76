// Stand-in for Minecraft 1.21.1's recipe.book.CraftingRecipeCategory.
package net.minecraft;

public enum class_7710 {
    field_40251, field_40252, field_40253, field_40254
}
