// Stand-in for Minecraft 1.21.1's util.collection.DefaultedList.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Unlike Minecraft's list, this one accepts null, and the list from method_10213 can still grow or
 * shrink.
 */
public class class_2371<E> extends ArrayList<E> {
    public static <E> class_2371<E> method_10211() { return new class_2371<>(); }

    public static <E> class_2371<E> method_10213(int size, E fill) {
        class_2371<E> list = new class_2371<>();
        list.addAll(Collections.nCopies(size, fill));
        return list;
    }
}
