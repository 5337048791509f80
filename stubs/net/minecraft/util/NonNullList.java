// Stand-in for Minecraft 1.12.2.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Arrays;

public class NonNullList<E> extends ArrayList<E> {
    /** The elements leave no gap for the default to fill. */
    @SafeVarargs
    public static <E> NonNullList<E> func_193580_a(E defaultElement, E... elements) {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Arrays.asList(elements));
        return list;
    }
}
