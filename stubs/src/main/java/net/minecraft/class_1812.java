// Stand-in for Minecraft 1.21.1's item.PotionItem: named after the potion it holds.
package net.minecraft;

public class class_1812 extends class_1792 {
    public class_1812(class_1792.class_1793 settings) { super(settings); }

    @Override
    public String method_7866(class_1799 stack) {
        return class_1842.method_8051(stack.method_57825(class_9334.field_49651, class_1844.field_49274).comp_2378(), method_7876() + ".effect.");
    }
}
