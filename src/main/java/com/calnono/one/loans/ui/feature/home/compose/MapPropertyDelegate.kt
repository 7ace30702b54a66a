/*
 * Backs a nullable map property with an entry in the holder's store instead of a field.
 */
package com.calnono.one.loans.ui.feature.home.compose

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class MapPropertyDelegate : ReadWriteProperty<StoreHolder, Map<String, Any>?> {
    // The value is kept in the holder's store under the Map class name.
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Map<String, Any>? {
        // Both accessors build the same key and ignore the property name, so every property using
        // this delegate shares one entry.
        val key = Map::class.java.canonicalName ?: Map::class.java.name
        return thisRef.store.get(key) as Map<String, Any>?
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Map<String, Any>?) {
        val key = Map::class.java.canonicalName ?: Map::class.java.name
        thisRef.store.put(key, value)
    }
}
