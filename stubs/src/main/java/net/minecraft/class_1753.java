// Stand-in for Minecraft 1.21.1's item.BowItem.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) { super(settings); }

    @Override public int method_7881(class_1799 stack, class_1309 user) { return 72000; }

    /** Used in the air: the bow starts being drawn. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    /** Released after drawing: shoots an arrow owned by the user, faster the longer it was drawn. */
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        float pull = (method_7881(stack, user) - remainingUseTicks) / 20.0F;
        pull = Math.min(1.0F, (pull * pull + pull * 2.0F) / 3.0F);
        if (pull < 0.1F || world.field_9236) return;
        class_1667 arrow = class_1299.field_6122.method_5883(world);
        arrow.method_7432(user);
        arrow.method_5814(user.method_23317(), user.method_23318() + 1.5, user.method_23321());
        class_243 look = user.method_5828(1.0F);
        arrow.method_18799(new class_243(look.field_1352 * pull * 3.0, look.field_1351 * pull * 3.0, look.field_1350 * pull * 3.0));
        world.method_8649(arrow);
    }
}
