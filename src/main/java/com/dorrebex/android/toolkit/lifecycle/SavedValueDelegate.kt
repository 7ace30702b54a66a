/*
 * Adapts a ValueAccessor to Kotlin property delegation: reading or assigning the delegated
 * property reads or writes the accessor's value, whatever the owner or property.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.ValueAccessor
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedValueDelegate<T>(private val valueHolder: ValueAccessor<T>) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return valueHolder.value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        valueHolder.value = value
    }
}
