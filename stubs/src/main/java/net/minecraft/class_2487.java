// Stand-in for Minecraft 1.21.1's nbt.NbtCompound: named tags, with the type-checked getters that
// answer a missing or mistyped tag with zero, false, "" or an empty compound or list.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    private record Value(byte type, Object value) implements class_2520 {
        @Override public byte getType() { return type; }
        @Override public class_2520 method_10707() { return this; }
    }

    @Override public byte getType() { return 10; }


    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }
    public void method_10556(String key, boolean value) { entries.put(key, new Value((byte) 1, (byte) (value ? 1 : 0))); }
    public void method_10567(String key, byte value) { entries.put(key, new Value((byte) 1, value)); }
    public void method_10569(String key, int value) { entries.put(key, new Value((byte) 3, value)); }
    public void method_10549(String key, double value) { entries.put(key, new Value((byte) 6, value)); }
    public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }
    public void method_10551(String key) { entries.remove(key); }

    public boolean method_10573(String key, int type) {
        class_2520 value = entries.get(key);
        if (value == null) return false;
        return value.getType() == type || type == 99 && value.getType() >= 1 && value.getType() <= 6;
    }

    private Object number(String key) {
        return entries.get(key) instanceof Value value && value.value() instanceof Number ? value.value() : 0;
    }

    public byte method_10571(String key) { return ((Number) number(key)).byteValue(); }
    public int method_10550(String key) { return ((Number) number(key)).intValue(); }
    public double method_10574(String key) { return ((Number) number(key)).doubleValue(); }
    public boolean method_10577(String key) { return method_10571(key) != 0; }
    public String method_10558(String key) { return entries.get(key) instanceof class_2519 string ? string.value() : ""; }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 compound ? compound : new class_2487(); }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).getType() == type) ? list : new class_2499();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value.method_10707()));
        return copy;
    }

    @Override public class_2520 method_10707() { return method_10553(); }

    /** Writes this compound to a packet buffer, as the network carries NBT. */
    void write(class_2540 buf) {
        // Counts entries with a VarInt, sizes strings with a VarInt and tags each list element
        // with its own type. Minecraft's network NBT instead ends a compound with an end tag,
        // gives names and strings a two-byte length and heads a list with one element type and an
        // int length, so these bytes differ from Minecraft's.
        buf.method_10804(entries.size());
        entries.forEach((key, value) -> {
            buf.method_10814(key);
            writeValue(buf, value);
        });
    }

    private static void writeValue(class_2540 buf, class_2520 value) {
        buf.writeByte(value.getType());
        if (value instanceof class_2487 compound) compound.write(buf);
        else if (value instanceof class_2519 string) buf.method_10814(string.value());
        else if (value instanceof class_2499 list) { buf.method_10804(list.size()); list.forEach(element -> writeValue(buf, element)); }
        else if (value instanceof Value number && number.type() == 1) buf.writeByte((Byte) number.value());
        else if (value instanceof Value number && number.type() == 6) buf.writeDouble((Double) number.value());
        else buf.writeInt((Integer) ((Value) value).value());
    }

    static class_2487 read(class_2540 buf) {
        class_2487 compound = new class_2487();
        for (int i = buf.method_10816(); i > 0; i--) compound.entries.put(buf.method_19772(), readValue(buf));
        return compound;
    }

    private static class_2520 readValue(class_2540 buf) {
        byte type = buf.readByte();
        switch (type) {
            case 10: return read(buf);
            case 8: return class_2519.method_23256(buf.method_19772());
            case 9: { class_2499 list = new class_2499(); for (int i = buf.method_10816(); i > 0; i--) list.add(readValue(buf)); return list; }
            case 1: return new Value(type, buf.readByte());
            case 6: return new Value(type, buf.readDouble());
            default: return new Value(type, buf.readInt());
        }
    }
    @Override public boolean equals(Object other) { return other instanceof class_2487 compound && compound.entries.equals(entries); }
    @Override public int hashCode() { return Objects.hash(entries); }
    /**
     * Java map text such as {key=value}, not Minecraft's SNBT form.
     */
    @Override public String toString() { return entries.toString(); }
}
