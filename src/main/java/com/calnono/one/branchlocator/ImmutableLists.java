/*
 * Builds unmodifiable lists from arrays while rejecting null elements. The elements are copied
 * into a private ArrayList before being wrapped, so later changes to the array do not reach the
 * list.
 */
package com.calnono.one.branchlocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
    public static List ofArray(Object[] elements) {
        List<Object> list = new ArrayList<>(elements.length);
        for (Object element : elements) {
            // Any null element throws a NullPointerException, and the partly built list is
            // dropped. An empty array yields an empty list.
            Objects.requireNonNull(element);
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }
}
