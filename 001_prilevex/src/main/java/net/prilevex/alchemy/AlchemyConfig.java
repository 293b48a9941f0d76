/*
 * Loads alchemy definitions from a JSON file in the config folder, merged over bundled defaults,
 * then completes and checks them before anything reaches the game registries. The constructor runs
 * prepareAndValidate, which mutates the parsed Data in place. It gives each ingredient a primary
 * potion and an awkward-potion recipe, folds long_/strong_ entries back to their bases, checks
 * every potion, then generates long_ and strong_ variants and their recipes. registerPotions must
 * run before the brewing callback set up by registerRecipes, because that callback resolves every
 * input and output in the potion registry. ingredient and discoveries answer lookups from the
 * finished data.
 */
package net.prilevex.alchemy;

import static net.prilevex.PrileVex.LOGGER;
import static net.prilevex.PrileVex.MOD_ID;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1792;
import net.minecraft.class_1842;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class AlchemyConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String DEFAULTS = "/data/" + MOD_ID + "/alchemy/defaults.json";
    /**
     * Read once when the class initializes, so a missing or unreadable resource makes the class
     * unusable. It maps old base and variant potion IDs to their definitions, which
     * generateVariants uses to keep earlier duration ratios and amplifier steps.
     */
    private static final Map<String, PotionDefinition> LEGACY_BALANCE = legacyBalance();
    private final Data data;
    /**
     * True only from validateJson, where potion IDs already in the registry are accepted instead
     * of rejected as duplicates.
     */
    private final boolean allowRegisteredPotions;

    private AlchemyConfig(Data data) {
        this(data, false);
    }

    private AlchemyConfig(Data data, boolean allowRegisteredPotions) {
        this.data = data;
        this.allowRegisteredPotions = allowRegisteredPotions;
        prepareAndValidate();
    }

    /**
     * Checks a JSON text with the same merge as load and throws on the first problem; the built
     * instance is dropped, so nothing gets registered.
     */
    public static void validateJson(String json) {
        Data configured = GSON.fromJson(json, Data.class);
        // Gson yields null for empty input, which is rejected here rather than treated as
        // defaults.
        require(configured != null, "Empty alchemy config");
        Data merged = defaults();
        // Ingredients and potions merge key by key, with configured entries winning, but a
        // configured recipe list replaces the default list whole; load merges the same way.
        if (configured.ingredients != null) merged.ingredients.putAll(configured.ingredients);
        if (configured.potions != null) merged.potions.putAll(configured.potions);
        if (configured.recipes != null) merged.recipes = configured.recipes;
        new AlchemyConfig(merged, true);
    }

    public static AlchemyConfig load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID).resolve("alchemy.json");
        Data defaults = defaults();
        try {
            Files.createDirectories(path.getParent());
            if (!Files.exists(path)) {
                // The written file holds only the bundled definitions as read, before preparation
                // adds generated potions and recipes.
                Files.writeString(path, GSON.toJson(defaults) + "\n", StandardCharsets.UTF_8);
                return new AlchemyConfig(defaults);
            }
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                Data configured = GSON.fromJson(reader, Data.class);
                require(configured != null, "Empty alchemy config");
                if (configured.ingredients != null) defaults.ingredients.putAll(configured.ingredients);
                if (configured.potions != null) defaults.potions.putAll(configured.potions);
                if (configured.recipes != null) defaults.recipes = configured.recipes;
                return new AlchemyConfig(defaults);
            }
        } catch (Exception exception) {
            // Any failure (I/O, malformed JSON or a broken rule) falls back to a fresh defaults()
            // read, because the earlier Data may already be merged or partly mutated. If the
            // defaults themselves fail validation, that exception leaves load.
            LOGGER.error("Failed to load {}; using alchemy defaults", path, exception);
            return new AlchemyConfig(defaults());
        }
    }

    /**
     * Parses a new Data from the bundled resource on every call, so each caller gets its own copy
     * to merge into and mutate.
     */
    private static Data defaults() {
        InputStream stream = AlchemyConfig.class.getResourceAsStream(DEFAULTS);
        if (stream == null) throw new IllegalStateException("Missing alchemy defaults");
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Data.class);
        } catch (Exception exception) {
            throw new IllegalStateException("Cannot read alchemy defaults", exception);
        }
    }

    private void prepareAndValidate() {
        // First pass: every ingredient must be a known item with valid effects, and it gets a
        // primary potion and a recipe when the config supplies none.
        for (var entry : data.ingredients.entrySet()) {
            item(entry.getKey());
            IngredientDefinition definition = entry.getValue();
            require(definition != null, "Missing ingredient definition: " + entry.getKey());
            List<EffectDefinition> properties = ingredientEffects(definition);
            if (definition.potion == null) {
                // The derived ID comes from the item ID, e.g. minecraft:blaze_powder becomes
                // prilevex:alchemy/minecraft/blaze_powder.
                class_2960 itemId = id(entry.getKey());
                definition.potion = MOD_ID + ":alchemy/" + itemId.method_12836() + "/" + itemId.method_12832();
            }
            // A missing primary potion is created from the ingredient's own effects and lists only
            // that ingredient as its discovery.
            if (!this.data.potions.containsKey(definition.potion)) {
                PotionDefinition generated = new PotionDefinition();
                generated.effects = properties;
                generated.discoveries = List.of(entry.getKey());
                this.data.potions.put(definition.potion, generated);
            }
            // The awkward-potion recipe is added only when no recipe at all uses this ingredient,
            // so a configured recipe with any input suppresses it.
            boolean hasRecipe = this.data.recipes.stream().anyMatch(recipe -> recipe != null && entry.getKey().equals(recipe.ingredient));
            if (!hasRecipe) {
                RecipeDefinition recipe = new RecipeDefinition();
                recipe.input = "minecraft:awkward";
                recipe.ingredient = entry.getKey();
                recipe.output = definition.potion;
                this.data.recipes.add(recipe);
            }
        }
        // Normalizing follows the first pass, which can add recipes, and precedes the checks
        // below, which reject any non-base potion ID still left.
        normalizeBaseDefinitions();
        for (var entry : data.potions.entrySet()) {
            class_2960 potionId = id(entry.getKey());
            // A variant key survives normalization only when its base is missing, and is rejected
            // here; e.g. prilevex:long_x configured alone fails.
            require(baseId(entry.getKey()).equals(entry.getKey()), "Only base potions may be configured: " + potionId);
            require(potionId.method_12836().equals(MOD_ID), "Configured potions must use the mod namespace: " + potionId);
            require(allowRegisteredPotions || !class_7923.field_41179.method_10250(potionId), "Potion ID already registered: " + potionId);
            PotionDefinition definition = entry.getValue();
            require(definition != null && definition.effects != null && !definition.effects.isEmpty(),
                    "Potion must have effects: " + potionId);
            definition.effects.forEach(AlchemyConfig::effect);
            require(definition.discoveries != null && !definition.discoveries.isEmpty(),
                    "Potion must declare discoveries: " + potionId);
            for (String ingredient : definition.discoveries) {
                require(data.ingredients.containsKey(ingredient), "Unknown discovery ingredient: " + ingredient);
            }
        }
        // Each ingredient's primary potion must list it among its discoveries. This also fails
        // when two ingredients name the same unconfigured potion, since the generated one lists
        // only the first of them.
        for (var entry : data.ingredients.entrySet()) {
            require(data.potions.get(entry.getValue().potion).discoveries.contains(entry.getKey()),
                    "Primary potion must discover its ingredient: " + entry.getKey());
        }
        // Variants are built only after all bases pass, and their recipes only after the variants
        // exist, since generateVariantRecipes checks which variant IDs are present.
        generateVariants();
        generateVariantRecipes();

        // The final pass covers configured and generated recipes alike: outputs must be configured
        // or generated potions, while inputs may also be registered ones such as
        // minecraft:awkward.
        Set<String> recipes = new LinkedHashSet<>();
        for (RecipeDefinition recipe : data.recipes) {
            require(recipe != null, "Missing recipe definition");
            potionExists(recipe.input);
            item(recipe.ingredient);
            require(data.potions.containsKey(recipe.output), "Unknown output potion: " + recipe.output);
            // The key is input and ingredient only, so one pair yields one result; e.g. a
            // configured recipe brewing x with redstone into another potion clashes with the
            // generated x plus redstone to long_x.
            require(recipes.add(recipe.input + "|" + recipe.ingredient),
                    "Duplicate brewing input and ingredient: " + recipe.input + " / " + recipe.ingredient);
        }
    }

    private static Map<String, PotionDefinition> legacyBalance() {
        try (InputStreamReader reader = new InputStreamReader(AlchemyConfig.class
                .getResourceAsStream("/data/" + MOD_ID + "/alchemy/legacy_balance.json"), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, new TypeToken<Map<String, PotionDefinition>>() {}.getType());
        } catch (Exception exception) {
            throw new IllegalStateException("Cannot read legacy potion balance", exception);
        }
    }

    /**
     * Puts the prefix in front of the path: prilevex:x with long_ gives prilevex:long_x. Callers
     * skip results found in neither the config nor the registry.
     */
    private static String variantId(String base, String prefix) {
        class_2960 value = id(base);
        return value.method_12836() + ":" + prefix + value.method_12832();
    }

    /**
     * Strips one leading long_ or strong_, e.g. minecraft:strong_healing gives minecraft:healing;
     * prilevex:long_strong_x gives prilevex:strong_x, so a doubly prefixed ID never counts as a
     * base.
     */
    private static String baseId(String value) {
        class_2960 parsed = id(value);
        String path = parsed.method_12832();
        if (path.startsWith("long_")) {
            path = path.substring("long_".length());
        } else if (path.startsWith("strong_")) {
            path = path.substring("strong_".length());
        }
        return parsed.method_12836() + ":" + path;
    }

    // Reduces configured potions and recipes to their base forms; long_/strong_ variants are regenerated later.
    private void normalizeBaseDefinitions() {
        // A variant potion key is dropped only when its base is also configured; a lone variant
        // stays so prepareAndValidate can reject it by name.
        data.potions.keySet().removeIf(value -> !baseId(value).equals(value) && data.potions.containsKey(baseId(value)));
        List<RecipeDefinition> bases = new ArrayList<>();
        var seen = new LinkedHashSet<String>();
        var variantKeys = new HashSet<String>();
        for (RecipeDefinition recipe : data.recipes) {
            require(recipe != null, "Missing recipe definition");
            boolean wasVariant = !baseId(recipe.input).equals(recipe.input) || !baseId(recipe.output).equals(recipe.output);
            // Redstone and glowstone recipes that turn a potion into its own variant are dropped,
            // since generateVariantRecipes recreates them for every variant that exists.
            if (("minecraft:redstone".equals(recipe.ingredient) || "minecraft:glowstone_dust".equals(recipe.ingredient))
                    && !baseId(recipe.output).equals(recipe.output) && baseId(recipe.output).equals(baseId(recipe.input))) {
                continue;
            }
            String input = baseId(recipe.input);
            // Inputs fold to the base only when that base is known in the config or the registry,
            // and outputs fold only to configured bases, so an output naming a registered variant
            // keeps its ID.
            if (data.potions.containsKey(input) || class_7923.field_41179.method_10250(id(input))) recipe.input = input;
            String output = baseId(recipe.output);
            if (data.potions.containsKey(output)) recipe.output = output;
            // Example with a and b known: long_a + X to long_b, listed before a + X to b, both
            // fold to a|X|b. The variant is kept and the base is skipped through variantKeys; in
            // the reverse order the variant is skipped through seen. Two identical base recipes
            // are both kept here and fail later as duplicates.
            String key = recipe.input + "|" + recipe.ingredient + "|" + recipe.output;
            // A variant folded into a base recipe listed before or after it is kept once.
            if (wasVariant ? seen.add(key) && variantKeys.add(key) : !variantKeys.contains(key)) bases.add(recipe);
            seen.add(key);
        }
        data.recipes = bases;
    }

    private void generateVariants() {
        // Iterates a snapshot, because new variant keys go into the same map during the loop.
        for (var base : new ArrayList<>(data.potions.entrySet())) {
            String baseId = base.getKey();
            PotionDefinition definition = base.getValue();
            for (String prefix : List.of("long_", "strong_")) {
                PotionDefinition variant = new PotionDefinition();
                // Variants share the base's discoveries list, so discoveries on a variant returns
                // the base's ingredients.
                variant.discoveries = definition.discoveries;
                variant.effects = new ArrayList<>();
                boolean changed = false;
                for (int index = 0; index < definition.effects.size(); index++) {
                    EffectDefinition original = definition.effects.get(index);
                    EffectDefinition derived = new EffectDefinition();
                    derived.effect = original.effect;
                    derived.duration = original.duration;
                    derived.amplifier = original.amplifier;
                    // Effects whose type reports method_5561 as true keep their duration. Only
                    // strong_ raises their amplifier, by one up to 255, and the cure_poison effect
                    // is left as is.
                    if (effect(original).method_5579().comp_349().method_5561() && prefix.equals("strong_")
                            && !original.effect.equals(MOD_ID + ":cure_poison")) {
                        derived.amplifier = Math.min(255, original.amplifier + 1);
                    }
                    if (!effect(original).method_5579().comp_349().method_5561()) {
                        // Other effects default to long_ lasting 8/3 as long, and strong_ lasting
                        // half as long with one amplifier more; e.g. a duration of 3600 gives 9600
                        // for long_, or 1800 at amplifier+1 for strong_.
                        double durationFactor = prefix.equals("long_") ? 8.0 / 3.0 : 0.5;
                        int amplifierDelta = prefix.equals("strong_") ? 1 : 0;
                        PotionDefinition oldBase = LEGACY_BALANCE.get(baseId);
                        PotionDefinition oldVariant = LEGACY_BALANCE.get(variantId(baseId, prefix));
                        // When the legacy table holds both the base and this variant, with the
                        // same effect at this index, its ratio and amplifier step replace the
                        // defaults; e.g. legacy durations 1800 and 4800 give 8/3, so a configured
                        // 900 becomes 2400.
                        if (oldBase != null && oldVariant != null && index < oldBase.effects.size()
                                && index < oldVariant.effects.size()
                                && original.effect.equals(oldBase.effects.get(index).effect)
                                && original.effect.equals(oldVariant.effects.get(index).effect)) {
                            durationFactor = (double) oldVariant.effects.get(index).duration / oldBase.effects.get(index).duration;
                            amplifierDelta = oldVariant.effects.get(index).amplifier - oldBase.effects.get(index).amplifier;
                        }
                        // Rounded, then clamped to 1 through Integer.MAX_VALUE, so a short
                        // duration never reaches 0 and a large factor never overflows int.
                        derived.duration = (int) Math.max(1L, Math.min(Integer.MAX_VALUE,
                                Math.round(original.duration * durationFactor)));
                        derived.amplifier = Math.min(255, original.amplifier + amplifierDelta);
                    }
                    changed |= derived.duration != original.duration || derived.amplifier != original.amplifier;
                    variant.effects.add(derived);
                }
                // A variant identical to its base is skipped unless the legacy table names it;
                // e.g. a potion whose effects long_ leaves unchanged gets no long_ form.
                if (!changed && !LEGACY_BALANCE.containsKey(variantId(baseId, prefix))) continue;
                String variantName = variantId(baseId, prefix);
                require(allowRegisteredPotions || !class_7923.field_41179.method_10250(id(variantName)), "Potion ID already registered: " + variantName);
                require(!data.potions.containsKey(variantName), "Reserved generated variant ID: " + variantName);
                data.potions.put(variantName, variant);
            }
        }
    }

    private void generateVariantRecipes() {
        List<RecipeDefinition> bases = new ArrayList<>(data.recipes);
        // Each base recipe is mirrored for long_ and strong_ inputs that exist in the config or
        // registry. The output becomes the matching variant when one was generated, otherwise the
        // base output; e.g. long_x + X gives long_y, or y when y has no long_ form.
        for (RecipeDefinition recipe : bases) {
            for (String prefix : List.of("long_", "strong_")) {
                String input = variantId(recipe.input, prefix);
                if (!data.potions.containsKey(input) && !class_7923.field_41179.method_10250(id(input))) continue;
                String output = variantId(recipe.output, prefix);
                if (!data.potions.containsKey(output)) output = recipe.output;
                addRecipe(input, recipe.ingredient, output);
            }
        }
        // Every base potion with a generated variant then gets its upgrade recipe: redstone to
        // long_, glowstone dust to strong_.
        for (String base : new ArrayList<>(data.potions.keySet())) {
            if (!baseId(base).equals(base)) continue;
            for (String prefix : List.of("long_", "strong_")) {
                String output = variantId(base, prefix);
                if (!data.potions.containsKey(output)) continue;
                addRecipe(base, prefix.equals("long_") ? "minecraft:redstone" : "minecraft:glowstone_dust", output);
            }
        }
    }

    private void addRecipe(String input, String ingredient, String output) {
        RecipeDefinition recipe = new RecipeDefinition();
        recipe.input = input;
        recipe.ingredient = ingredient;
        recipe.output = output;
        data.recipes.add(recipe);
    }

    private void potionExists(String value) {
        require(data.potions.containsKey(value) || class_7923.field_41179.method_10250(id(value)),
                "Unknown input potion: " + value);
    }


    /**
     * A colon is required, so no default namespace is ever filled in; a null result from
     * method_12829 becomes an error.
     */
    private static class_2960 id(String value) {
        require(value != null && value.contains(":"), "Expected namespaced ID: " + value);
        class_2960 result = class_2960.method_12829(value);
        require(result != null, "Invalid ID: " + value);
        return result;
    }

    private static class_1792 item(String value) {
        class_2960 itemId = id(value);
        require(class_7923.field_41178.method_10250(itemId) && !itemId.toString().equals("minecraft:air"),
                "Unknown ingredient item: " + value);
        return class_7923.field_41178.method_10223(itemId);
    }

    /**
     * Used both to check a definition, with the result dropped, and to build the effect instance
     * for registration and lookups.
     */
    private static class_1293 effect(EffectDefinition definition) {
        require(definition != null, "Missing effect definition");
        class_2960 effectId = id(definition.effect);
        require(class_7923.field_41174.method_10250(effectId), "Unknown status effect: " + effectId);
        require(definition.duration > 0, "Effect duration must be positive: " + effectId);
        require(definition.amplifier >= 0 && definition.amplifier <= 255,
                "Effect amplifier must be between 0 and 255: " + effectId);
        return new class_1293(class_7923.field_41174.method_55841(effectId).orElseThrow(),
                definition.duration, definition.amplifier);
    }

    private static void require(boolean valid, String message) {
        if (!valid) throw new IllegalArgumentException(message);
    }

    /**
     * Registers every configured and generated potion under its ID, each with freshly built effect
     * instances.
     */
    public void registerPotions() {
        data.potions.forEach((name, definition) -> class_2378.method_10230(class_7923.field_41179, id(name),
                new class_1842(definition.effects.stream().map(AlchemyConfig::effect).toArray(class_1293[]::new))));
    }

    public void registerRecipes() {
        FabricBrewingRecipeRegistryBuilder.BUILD.register(this::registerRecipes);
    }

    public void registerRecipes(FabricBrewingRecipeRegistryBuilder builder) {
        for (RecipeDefinition recipe : data.recipes) {
            // orElseThrow fails if the input or output ID has not reached the potion registry by
            // the time the event fires.
            builder.registerPotionRecipe(class_7923.field_41179.method_55841(id(recipe.input)).orElseThrow(),
                    class_1856.method_8091(item(recipe.ingredient)),
                    class_7923.field_41179.method_55841(id(recipe.output)).orElseThrow());
        }
    }

    /**
     * Returns null for items that are not configured ingredients; otherwise it pairs the primary
     * potion with effect_1 to effect_4 in order.
     */
    public AlchemyIngredient ingredient(class_1792 item) {
        IngredientDefinition definition = data.ingredients.get(class_7923.field_41178.method_10221(item).toString());
        if (definition == null) return null;
        return new AlchemyIngredient(item, class_7923.field_41179.method_10223(id(definition.potion)),
                ingredientEffects(definition).stream().map(AlchemyConfig::effect).toList());
    }

    /**
     * effect_1 is required, and empty slots may only come at the end; e.g. effect_1 and effect_3
     * without effect_2 fails at effect_3, while effect_1 and effect_2 alone give two effects.
     */
    private static List<EffectDefinition> ingredientEffects(IngredientDefinition definition) {
        require(definition.effect_1 != null, "Each ingredient requires effect_1");
        List<EffectDefinition> effects = new ArrayList<>();
        boolean gap = false;
        for (EffectDefinition property : new EffectDefinition[] {
                definition.effect_1, definition.effect_2, definition.effect_3, definition.effect_4 }) {
            if (property == null) {
                gap = true;
                continue;
            }
            require(!gap, "Ingredient effects must be consecutive: effect_1 through effect_4");
            effect(property);
            effects.add(property);
        }
        return effects;
    }

    public List<AlchemyIngredient> discoveries(class_1842 potion) {
        // Potions with no configured or generated definition give an empty list; each discovery is
        // rebuilt through ingredient.
        PotionDefinition definition = data.potions.get(class_7923.field_41179.method_10221(potion).toString());
        if (definition == null) return List.of();
        return definition.discoveries.stream().map(value -> ingredient(item(value))).toList();
    }

    /**
     * Target of Gson parsing; the maps are keyed by namespaced ID strings, and a part the JSON
     * omits stays null, which the merge in load and validateJson treats as keeping the defaults.
     */
    private static final class Data {
        Map<String, IngredientDefinition> ingredients;
        Map<String, PotionDefinition> potions;
        List<RecipeDefinition> recipes;
    }

    @JsonAdapter(IngredientDefinitionReader.class)
    private static final class IngredientDefinition {
        String potion;
        EffectDefinition effect_1;
        EffectDefinition effect_2;
        EffectDefinition effect_3;
        EffectDefinition effect_4;
    }

    private static final class IngredientDefinitionReader implements JsonDeserializer<IngredientDefinition> {
        @Override
        public IngredientDefinition deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            require(json.isJsonObject(), "Ingredient definition must be an object");
            JsonObject object = json.getAsJsonObject();
            for (String key : object.keySet()) {
                // Keys not starting with effect_ are ignored, but effect_0, effect_5 and the like
                // are rejected.
                require(!key.startsWith("effect_") || List.of("effect_1", "effect_2", "effect_3", "effect_4").contains(key),
                        "Ingredient supports only effect_1 through effect_4: " + key);
            }
            IngredientDefinition definition = new IngredientDefinition();
            // Absent keys leave fields null: ingredientEffects treats a null slot as empty, and
            // prepareAndValidate derives the potion ID when potion is null.
            definition.potion = context.deserialize(object.get("potion"), String.class);
            definition.effect_1 = context.deserialize(object.get("effect_1"), EffectDefinition.class);
            definition.effect_2 = context.deserialize(object.get("effect_2"), EffectDefinition.class);
            definition.effect_3 = context.deserialize(object.get("effect_3"), EffectDefinition.class);
            definition.effect_4 = context.deserialize(object.get("effect_4"), EffectDefinition.class);
            return definition;
        }
    }

    private static final class PotionDefinition {
        List<EffectDefinition> effects;
        List<String> discoveries;
    }

    private static final class EffectDefinition {
        String effect;
        /**
         * Gson builds this with its no-arg constructor, so an omitted duration stays 1 and an
         * omitted amplifier 0.
         */
        int duration = 1;
        int amplifier;
    }

    private static final class RecipeDefinition {
        String input;
        String ingredient;
        String output;
    }
}
