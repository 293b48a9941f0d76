// Stand-in for DataFixerUpper's Codec: turns a value into JSON and back.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override public JsonElement encode(String value) { return new JsonPrimitive(value); }
        @Override public String decode(JsonElement json) { return json.getAsString(); }
    };

    /**
     * Returns JSON directly, where DataFixerUpper encodes through DynamicOps into a DataResult.
     */
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public JsonElement encode(Map<K, V> value) {
                JsonObject json = new JsonObject();
                value.forEach((key, entry) -> json.add(keyCodec.encode(key).getAsString(), valueCodec.encode(entry)));
                return json;
            }

            @Override
            public Map<K, V> decode(JsonElement json) {
                Map<K, V> map = new LinkedHashMap<>();
                for (var entry : json.getAsJsonObject().entrySet()) map.put(keyCodec.decode(new JsonPrimitive(entry.getKey())), valueCodec.decode(entry.getValue()));
                return map;
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, JsonObject into) {
                into.add(name, codec.encode(value));
            }

            @Override
            public A decode(JsonObject from) {
                // A missing key throws in this stub, where DataFixerUpper returns an error
                // DataResult.
                if (!from.has(name)) throw new IllegalArgumentException("No key " + name + " in " + from);
                return codec.decode(from.get(name));
            }
        };
    }
}
