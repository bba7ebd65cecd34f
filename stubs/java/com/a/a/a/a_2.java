// Stand-in for the colour generator of the letter-tile drawable library (com.a.a.a.a_2, not on Maven Central): picks one of a fixed set of material colours from a key, the same colour for the same key.
package com.a.a.a;

import java.util.Arrays;
import java.util.List;

public class a_2 {

    /** The material palette. */
    public static final a_2 b = new a_2(Arrays.asList(
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6, 0xff4fc3f7,
            0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65, 0xffd4e157, 0xffffd54f,
            0xffffb74d, 0xffa1887f, 0xff90a4ae));

    private final List<Integer> colors;

    private a_2(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colour for this key. */
    public int a(Object key) {
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }
}
