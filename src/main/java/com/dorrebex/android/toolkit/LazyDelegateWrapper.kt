/*
 * Delegate that forwards to wrapped when one is set and otherwise serves initValue.
 */
package com.dorrebex.android.toolkit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyDelegateWrapper<R, T>(
    var wrapped: ReadWriteProperty<in R, T>? = null,
    var initValue: T
) : ReadWriteProperty<R, T> {

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val wrapped = wrapped
        return if (wrapped != null) wrapped.getValue(thisRef, property) else initValue
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        // initValue is updated even while wrapped exists, so setting wrapped to null later makes
        // reads return the last written value.
        wrapped?.setValue(thisRef, property, value)
        initValue = value
    }
}
