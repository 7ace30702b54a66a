/*
 * Wraps a ValueHolder so that every assignment through the wrapper is stored in the original
 * holder and then passed to a callback. Reads and other members go straight to the original.
 */
package com.dorrebex.android.toolkit

import com.dorrebex.android.toolkit.ObservableValueHolder
import com.dorrebex.android.base.interfaces.ValueHolder

/**
 * A [ValueHolder] that reports each assignment (see [asObservableHolder]).
 */
interface ObservableValueHolder<T> : ValueHolder<T>

fun <T> ValueHolder<T>.asObservableHolder(onNewValue: (T) -> Unit): ValueHolder<T> {
    class ObservableHolder(
        private val accessor: ValueHolder<T>,
        private val onNewValue: (T) -> Unit,
    ) : ValueHolder<T> by accessor, ObservableValueHolder<T> {
        override var value: T
            get() = accessor.value
            set(value) {
                // The value is stored before the callback runs, so a callback that reads the
                // holder sees the new value.
                accessor.value = value
                onNewValue(value)
            }
    }
    return ObservableHolder(this, onNewValue)
}
