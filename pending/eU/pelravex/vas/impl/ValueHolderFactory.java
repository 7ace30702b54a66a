/*
 * Static helpers that return a value holder, either the fragment's backing holder cast to the
 * requested type or a new NonNullValueHolder seeded with the given value.
 */
package eu.pelravex.vas.impl;

import com.dorrebex.android.base.interfaces.NonNullValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;

public final class ValueHolderFactory {
    public static final <P> ValueAccessor<P> createHolder(FragmentBase fragment) {
        ValueAccessor backingHolder = fragment.getBackingHolder();
        // Unchecked cast: the holder's actual value type is not checked against P.
        return (ValueAccessor<P>) backingHolder;
    }

    public static final <P> ValueAccessor<P> createNonNullHolder(FragmentBase fragment, P value) {
        ValueAccessor backingHolder = new NonNullValueHolder<>(value);
        return backingHolder;
    }
}
