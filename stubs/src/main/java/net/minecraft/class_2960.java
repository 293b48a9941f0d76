// Stand-in for Minecraft 1.21.1's util.Identifier: a namespace and a path.
package net.minecraft;

public final class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        if (!valid(namespace, false) || !valid(path, true)) {
            // This throws IllegalArgumentException, while the game throws its own
            // InvalidIdentifierException, a RuntimeException.
            throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    private static boolean valid(String value, boolean path) {
        if (value.isEmpty()) return false;
        for (char c : value.toCharArray()) {
            boolean ok = c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '-' || c == '.' || path && c == '/';
            if (!ok) return false;
        }
        return true;
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    public static class_2960 method_12829(String id) {
        try {
            return method_60654(id);
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    public String method_12836() { return namespace; }
    public String method_12832() { return path; }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object other) { return other instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    /**
     * This orders by the whole "namespace:path" text, while the game compares paths first and
     * namespaces only on a tie.
     */
    @Override public int compareTo(class_2960 other) { return toString().compareTo(other.toString()); }
}
