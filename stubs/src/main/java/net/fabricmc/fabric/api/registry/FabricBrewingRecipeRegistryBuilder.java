// Stand-in for Fabric API's FabricBrewingRecipeRegistryBuilder: the brewing recipes, filled through
// BUILD when the server builds its brewing registry, and the brewing they allow.
package net.fabricmc.fabric.api.registry;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1856;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

public final class FabricBrewingRecipeRegistryBuilder {
    public static final Event<BuildCallback> BUILD = EventFactory.createArrayBacked(BuildCallback.class, listeners -> builder -> {
        for (BuildCallback listener : listeners) listener.build(builder);
    });

    private record Recipe(class_6880<class_1842> input, class_1856 ingredient, class_6880<class_1842> output) { }

    private final List<Recipe> recipes = new ArrayList<>();

    public void registerPotionRecipe(class_6880<class_1842> input, class_1856 ingredient, class_6880<class_1842> output) {
        recipes.add(new Recipe(input, ingredient, output));
    }

    /** What brewing the potion stack with the ingredient gives, or null when no recipe matches. */
    public class_1799 craft(class_1799 ingredient, class_1799 potion) {
        class_1844 contents = potion.method_57824(class_9334.field_49651);
        if (contents == null || contents.comp_2378().isEmpty()) return null;
        for (Recipe recipe : recipes) {
            if (recipe.input().comp_349() == contents.comp_2378().get().comp_349() && recipe.ingredient().test(ingredient)) {
                class_1799 result = potion.method_7972();
                result.method_57379(class_9334.field_49651, new class_1844(recipe.output()));
                return result;
            }
        }
        return null;
    }

    @FunctionalInterface
    public interface BuildCallback { void build(FabricBrewingRecipeRegistryBuilder builder); }
}
