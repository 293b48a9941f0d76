// Stand-in for Minecraft 1.21.1's world.WorldView.
package net.minecraft;

public interface class_4538 extends class_1922 {
    class_5455 method_30349();
    class_7699 method_45162();
    boolean method_8311(class_2338 pos);
}
