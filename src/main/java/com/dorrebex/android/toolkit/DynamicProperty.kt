/*
 * Delegate that stores values in the owner's dynamicProperties map, using the KProperty object as
 * the key, so each property gets its own slot.
 */
package com.dorrebex.android.toolkit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class DynamicProperty<CONTEXT : DynamicPropertiesHolder, VALUE>(
    val factory: (CONTEXT) -> VALUE
) : ReadWriteProperty<CONTEXT, VALUE> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: CONTEXT, property: KProperty<*>): VALUE {
        // getOrPut treats a stored null like a missing key, so a null value makes the factory run
        // again on the next read.
        return thisRef.dynamicProperties.getOrPut(property) { factory(thisRef) } as VALUE
    }

    override fun setValue(thisRef: CONTEXT, property: KProperty<*>, value: VALUE) {
        thisRef.dynamicProperties[property] = value
    }
}
