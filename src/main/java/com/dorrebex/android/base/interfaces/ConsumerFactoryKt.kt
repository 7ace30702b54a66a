/*
 * Picks the action for each value by calling extractor on it; a null result skips that value.
 */
package com.dorrebex.android.base.interfaces

inline fun <T> fromExtractor(noinline extractor: (T) -> ValueAction<in T>?) = ValueAction<T> {
    extractor(it)?.also { action ->
        action.executeWith(it)
    }
}
