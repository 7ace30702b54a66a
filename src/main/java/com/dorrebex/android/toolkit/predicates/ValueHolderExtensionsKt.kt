/*
 * Extensions that turn a value provider into filters that compare its current value, or a property
 * taken from it, with each item.
 */
package com.dorrebex.android.toolkit.predicates

import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.base.interfaces.ValueGetter as ValueProvider

/**
 * The property is applied to both sides, so comparing by an id matches items with the same id even
 * if their other fields differ.
 */
fun <F, T> ValueProvider<F>.hasEqual(
    property: (F) -> T,
    comparator: EqualityChecker<T> = com.dorrebex.android.base.interfaces.comparator()
): Filter<F> {
    return { item ->
        // The holder's value is read anew on every check
        val propertyFromThis: T = property(value)
        val iPropertyFromFilter = property(item)
        comparator.areEqual(propertyFromThis, iPropertyFromFilter)
    }
}

fun <T> ValueProvider<T>.isEqual(
    comparator: EqualityChecker<T> = com.dorrebex.android.base.interfaces.comparator()
): Filter<T> =
    { item ->
        comparator.areEqual(value, item)
    }

/**
 * This reads the current Boolean directly and is not a filter.
 */
fun ValueProvider<Boolean>.isTrue(): Boolean = this.value
