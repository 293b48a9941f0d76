// Stand-in for Minecraft 1.21.1's text.TextCodecs: texts cross the network as JSON.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public final class class_8824 {
    public static final class_9139<class_9129, class_2561> field_48540 = new class_9139<>() {
        // Texts travel as one JSON string with this stub's own keys here, not in the game's
        // network form. The decoder needs with, formatting and extra to be present, which JSON
        // from the game's own serializer may leave out.
        @Override public class_2561 decode(class_9129 buf) { return fromJson(JsonParser.parseString(buf.method_19772())); }
        @Override public void encode(class_9129 buf, class_2561 text) { buf.method_10814(toJson(text).toString()); }
    };

    private class_8824() { }

    static JsonElement toJson(class_2561 text) {
        class_5250 value = text.method_27661();
        JsonObject json = new JsonObject();
        if (value.literal != null) {
            json.addProperty("text", value.literal);
        } else {
            json.addProperty("translate", value.key);
            if (value.fallback != null) json.addProperty("fallback", value.fallback);
            JsonArray with = new JsonArray();
            for (Object arg : value.args) {
                with.add(arg instanceof class_2561 nested ? toJson(nested)
                        : arg instanceof Number number ? new JsonPrimitive(number)
                        : arg instanceof Boolean bool ? new JsonPrimitive(bool) : new JsonPrimitive(String.valueOf(arg)));
            }
            json.add("with", with);
        }
        JsonArray formats = new JsonArray();
        value.formatting.forEach(format -> formats.add(format.name));
        json.add("formatting", formats);
        JsonArray extra = new JsonArray();
        value.siblings.forEach(sibling -> extra.add(toJson(sibling)));
        json.add("extra", extra);
        return json;
    }

    static class_5250 fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        class_5250 text;
        if (json.has("text")) {
            text = class_5250.literal(json.get("text").getAsString());
        } else {
            List<Object> args = new ArrayList<>();
            for (JsonElement arg : json.getAsJsonArray("with")) {
                if (arg.isJsonObject()) args.add(fromJson(arg));
                else if (arg.getAsJsonPrimitive().isNumber()) args.add(arg.getAsNumber());
                else if (arg.getAsJsonPrimitive().isBoolean()) args.add(arg.getAsBoolean());
                else args.add(arg.getAsString());
            }
            text = class_5250.translatable(json.get("translate").getAsString(), json.has("fallback") ? json.get("fallback").getAsString() : null, args.toArray());
        }
        for (JsonElement format : json.getAsJsonArray("formatting")) text.method_27692(class_124.byName(format.getAsString()));
        for (JsonElement sibling : json.getAsJsonArray("extra")) text.method_10852(fromJson(sibling));
        return text;
    }
}
