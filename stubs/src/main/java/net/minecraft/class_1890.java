// Stand-in for Minecraft 1.21.1's enchantment.EnchantmentHelper.
package net.minecraft;

public final class class_1890 {
    private class_1890() { }

    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        class_9304 enchantments = stack.method_57825(class_9334.field_49633, class_9304.field_49385);
        return enchantments.method_57536(enchantment);
    }
}
