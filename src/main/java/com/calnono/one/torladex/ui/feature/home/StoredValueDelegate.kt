package com.calnono.one.torladex.ui.feature.home

import alert.AlertData
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Reads and writes the holder's store entry keyed by the AlertData class name.
class StoredValueDelegate : ReadWriteProperty<StoreHolder, Any?> {
    /**
     * The key ignores the property name, so every property using this delegate on one holder
     * shares one entry.
     */
    override operator fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? =
        thisRef.store.get(AlertData::class.java.canonicalName ?: AlertData::class.java.name)

    override operator fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
        thisRef.store.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, value)
    }
}
