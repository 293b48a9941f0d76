// Stand-in for Minecraft 1.21.1's potion.Potions: the vanilla potions that brewing starts from.
package net.minecraft;

public final class class_1847 {
    public static final class_6880<class_1842> field_8999 = register("awkward", new class_1842());
    public static final class_6880<class_1842> field_8982 = register("poison", new class_1842(new class_1293(class_1294.field_5899, 900, 0)));
    public static final class_6880<class_1842> field_9002 = register("long_poison", new class_1842(new class_1293(class_1294.field_5899, 1800, 0)));
    public static final class_6880<class_1842> field_8972 = register("strong_poison", new class_1842(new class_1293(class_1294.field_5899, 432, 1)));
    public static final class_6880<class_1842> field_9004 = register("harming", new class_1842(new class_1293(class_1294.field_5921, 1, 0)));
    public static final class_6880<class_1842> field_8973 = register("strong_harming", new class_1842(new class_1293(class_1294.field_5921, 1, 1)));

    private class_1847() { }

    static void register() { }

    private static class_6880<class_1842> register(String id, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, class_2960.method_60656(id), potion);
    }
}
