// Stand-in for Minecraft 1.21.1's item.ToolMaterials: the vanilla materials the items here are made of.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_8923(250, 2.0F),
    field_8930(1561, 3.0F);

    private final int durability;
    private final float attackDamage;

    class_1834(int durability, float attackDamage) {
        this.durability = durability;
        this.attackDamage = attackDamage;
    }

    @Override public int method_8025() { return durability; }
    @Override public float method_8028() { return attackDamage; }
}
