/*
 * Wraps one element in an unmodifiable list through ImmutableLists, so a null element throws.
 */
package com.calnono.one.branchlocator;

import java.util.List;

public final class SingletonLists {
    public static List of(Object element) {
        return ImmutableLists.ofArray(new Object[]{element});
    }
}
