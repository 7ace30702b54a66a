package com.calnono.one.accounts.ui.feature.home

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the map in the holder's store under the name of the Map class.
class MapPropertyDelegate : ReadWriteProperty<StoreHolder, Map<String, Any?>?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Map<String, Any?>? {
        // The property name is ignored, so every property using this delegate shares one store
        // entry.
        return thisRef.store.get(MutableMap::class.java.canonicalName ?: MutableMap::class.java.name)
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Map<String, Any?>?) {
        thisRef.store.put(MutableMap::class.java.canonicalName ?: MutableMap::class.java.name, value)
    }
}
