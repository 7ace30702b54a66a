/*
 * Buffers the latest value given to setValue and replays it when a real setter is attached later.
 * While a real setter is attached, each value is passed straight through.
 */
package com.dorrebex.android.toolkit

import com.dorrebex.android.base.interfaces.ValueSetter

open class LazyValueSetter<T>(realSetter: ValueSetter<in T>? = null) : ValueSetter<T> {

    private var value: T? = null
    /**
     * Tracks whether any value was set, since value itself may be null for a nullable T.
     */
    private var valueSet = false

    // A value set before the real setter was attached is passed on to it.
    @Suppress("UNCHECKED_CAST")
    var realSetter: ValueSetter<in T>? = realSetter
        set(value) {
            field = value
            if (valueSet && value != null) {
                // Only the latest buffered value is replayed. Assigning null detaches the setter
                // without a replay, and attaching another setter replays that value again.
                value.setValue(this.value as T)
            }
        }

    fun setRealSetter(setter: ((T) -> Unit)?) {
        // Passing null detaches the real setter.
        realSetter = setter?.let { ValueSetter(it) }
    }

    override fun setValue(value: T) {
        this.value = value
        valueSet = true
        realSetter?.setValue(value)
    }
}
