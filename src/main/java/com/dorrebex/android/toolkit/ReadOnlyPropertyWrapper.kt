/*
 * Read-only delegate that calls the wrapped delegate on every read and passes the result through
 * tMapper.
 */
package com.dorrebex.android.toolkit

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal open class ReadOnlyPropertyWrapper<R, T, M>(
    open val wrapped: ReadOnlyProperty<R, T>,
    val tMapper: (T) -> M,
) : ReadOnlyProperty<R, M> {

    override fun getValue(thisRef: R, property: KProperty<*>): M {
        return tMapper(wrapped.getValue(thisRef, property))
    }
}
