/*
 * Adds writing to ReadOnlyPropertyWrapper: wrapped is narrowed to a read-write delegate, and each
 * written value goes through mMapper before being stored there.
 */
package com.dorrebex.android.toolkit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ReadWritePropertyWrapper<R, T, M>(
    override val wrapped: ReadWriteProperty<R, T>,
    tMapper: (T) -> M,
    val mMapper: (M) -> T,
) : ReadOnlyPropertyWrapper<R, T, M>(wrapped, tMapper), ReadWriteProperty<R, M> {

    override fun setValue(thisRef: R, property: KProperty<*>, value: M) {
        wrapped.setValue(thisRef, property, mMapper(value))
    }
}
