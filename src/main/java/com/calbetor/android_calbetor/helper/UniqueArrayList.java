/*
 * ArrayList that also declares Set and avoids duplicate entries through its add methods. An added
 * element that equals an existing one replaces it at the same position instead of being appended.
 * The contains and indexOf checks are linear, so each add scans the list.
 */
package com.calbetor.android_calbetor.helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class UniqueArrayList<T> extends ArrayList<T> implements Set<T> {
    @Override
    public boolean add(T object) {
        // The existing position is kept, and true is returned even though the size does not
        // change.
        if (contains(object)) {
            set(indexOf(object), object);
            return true;
        } else {
            return super.add(object);
        }
    }

    @Override
    public void add(int index, T element) {
        // For an element that is already present, the requested index is ignored and the element
        // is replaced at its current position.
        if (contains(element)) {
            set(indexOf(element), element);
        } else {
            super.add(index, element);
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // Goes through the overridden add, so duplicates inside the collection are merged too; the
        // method always returns true.
        for (T c : collection) {
            add(c);
        }

        return true;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        // New elements are inserted one after another starting at index, which advances only for
        // insertions. For example, [a, b] with addAll(0, [b, c]) replaces b in place and gives [c,
        // a, b].
        for (T c : collection) {
            if (contains(c)) {
                set(indexOf(c), c);
            } else {
                add(index++, c);
            }
        }

        return true;
    }
}
