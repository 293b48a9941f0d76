// Stand-in for Minecraft 1.21.1's text.MutableText: a literal or a translation key with its
// arguments, its formatting and appended siblings. getString resolves keys through the language
// the mods ship (class_1074).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class class_5250 implements class_2561 {
    final String literal;
    final String key;
    final String fallback;
    final Object[] args;
    final List<class_124> formatting = new ArrayList<>();
    final List<class_2561> siblings = new ArrayList<>();

    private class_5250(String literal, String key, String fallback, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    static class_5250 literal(String text) { return new class_5250(text, null, null, new Object[0]); }
    static class_5250 translatable(String key, String fallback, Object... args) { return new class_5250(null, key, fallback, args); }

    public class_5250 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
    public class_5250 method_27693(String text) { return method_10852(literal(text)); }
    public class_5250 method_27692(class_124 format) { formatting.add(format); return this; }

    /** The translation key, or null for a literal. */
    public String key() { return key; }
    public List<Object> args() { return Arrays.asList(args); }
    public List<class_124> formatting() { return formatting; }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, fallback, args.clone());
        copy.formatting.addAll(formatting);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (literal != null) {
            out.append(literal);
        } else {
            String pattern = class_1074.translation(key);
            if (pattern == null) pattern = fallback != null ? fallback : key;
            Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
            try {
                // String.format takes any Java conversion such as %d, while Minecraft parses only
                // %s, %n$s and %% and shows the raw pattern otherwise.
                out.append(String.format(pattern, resolved));
            } catch (java.util.IllegalFormatException exception) {
                out.append(pattern);
            }
        }
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    @Override public String toString() { return getString(); }

    @Override
    public boolean equals(Object other) {
        // Formatting compares as an ordered list, while Minecraft merges formattings into one
        // style, where order and repeats don't matter.
        return other instanceof class_5250 text && Objects.equals(literal, text.literal) && Objects.equals(key, text.key)
                && Objects.equals(fallback, text.fallback) && Arrays.deepEquals(args, text.args)
                && formatting.equals(text.formatting) && siblings.equals(text.siblings);
    }

    @Override public int hashCode() { return Objects.hash(literal, key, fallback, Arrays.deepHashCode(args), formatting, siblings); }
}
