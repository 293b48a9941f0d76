// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's codec from its fields' codecs.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;
    private final Function<JsonObject, O> decoder;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this(field, getter, null);
    }

    private RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter, Function<JsonObject, O> decoder) {
        this.field = field;
        this.getter = getter;
        this.decoder = decoder;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new MapCodec<O>() {
            @Override public void encode(O value, JsonObject into) { record.field.encode(value, into); }
            @Override public O decode(JsonObject from) { return record.decoder.apply(from); }
        }.codec();
    }

    /** Stand-in for RecordCodecBuilder.Instance: groups a record's fields. */
    public static final class Instance<O> {
        /**
         * Only two-field groups exist in this stub, where DataFixerUpper's Instance.group takes up
         * to sixteen fields.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new P2<>(first, second);
        }
    }

    /** Two fields of a record, and how to build it from them. */
    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            MapCodec<O> fields = new MapCodec<>() {
                @Override
                public void encode(O value, JsonObject into) {
                    first.field.encode(first.getter.apply(value), into);
                    second.field.encode(second.getter.apply(value), into);
                }

                @Override public O decode(JsonObject from) { return constructor.apply(first.field.decode(from), second.field.decode(from)); }
            };
            return new RecordCodecBuilder<>(fields, Function.identity(), fields::decode);
        }
    }
}
