// Stand-in for Minecraft 1.21.1's block.AbstractBlock: block settings and the default behaviour
// of the block hooks that the world calls.
package net.minecraft;

import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return MapCodec.unit(() -> factory.apply(class_2251.method_9637()));
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23155.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    protected class_265 method_9584(class_2680 state, class_1922 world, class_2338 pos) { return class_259.method_1073(); }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !state.method_27852(newState.method_26204())) world.method_8544(pos);
    }

    protected void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) { }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }

    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return null; }

    /** Stand-in for AbstractBlock.Settings. */
    public static class class_2251 {
        float hardness;
        float resistance;
        boolean toolRequired;
        boolean opaque = true;
        boolean collidable = true;
        boolean replaceable;
        boolean randomTicks;
        class_2498 soundGroup = class_2498.field_11544;
        ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 source = block.field_23155, copy = new class_2251();
            copy.hardness = source.hardness;
            copy.resistance = source.resistance;
            copy.toolRequired = source.toolRequired;
            copy.opaque = source.opaque;
            copy.collidable = source.collidable;
            copy.replaceable = source.replaceable;
            copy.randomTicks = source.randomTicks;
            copy.soundGroup = source.soundGroup;
            copy.luminance = source.luminance;
            return copy;
        }

        /**
         * Resistance is stored as given, while Minecraft clamps a negative resistance to zero.
         */
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; }
        public class_2251 method_29292() { toolRequired = true; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
        public class_2251 method_9618() { hardness = 0; resistance = 0; return this; }
        public class_2251 method_9626(class_2498 group) { soundGroup = group; return this; }
        public class_2251 method_9640() { randomTicks = true; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
        public class_2251 method_51371() { replaceable = true; return this; }
    }

    /** Stand-in for AbstractBlock.AbstractBlockState: a block state asks its block. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values, class_2689<class_2248, class_2680> manager) {
            super(block, values, manager);
        }

        public class_2248 method_26204() { return field_24739; }
        /**
         * Only the one block field_10124 counts as air here, while Minecraft reads an air flag
         * from each block's settings, so its cave and void air count as air too.
         */
        public boolean method_26215() { return field_24739 == class_2246.field_10124; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }
        public boolean method_31709() { return field_24739 instanceof class_2343; }
        public int method_26213() { return field_24739.field_23155.luminance.applyAsInt((class_2680) this); }
        public boolean method_26229() { return field_24739.field_23155.randomTicks; }
        public boolean method_45474() { return field_24739.field_23155.replaceable; }

        /** A replaceable block gives way to a placement, unless it is its own block's item being placed. */
        public boolean method_26166(class_1750 context) {
            return method_45474() && (context.stack().method_7960() || !context.stack().method_31574(field_24739.method_8389()));
        }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return field_24739.method_55766((class_2680) this, world, hit.method_17777(), player, hit);
        }

        public class_3908 method_26196(class_1937 world, class_2338 pos) { return field_24739.method_17454((class_2680) this, world, pos); }

        public class_265 method_26218(class_1922 world, class_2338 pos) { return field_24739.method_9530((class_2680) this, world, pos, class_3726.method_16194()); }
        public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558((class_2680) this, world, pos); }

        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
            return field_24739.method_9559((class_2680) this, direction, neighborState, world, pos, neighborPos);
        }
    }
}
