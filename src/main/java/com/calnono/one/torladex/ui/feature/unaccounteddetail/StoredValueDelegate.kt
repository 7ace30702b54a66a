/*
 * Reads and writes of the delegated property go straight to the holder's store, and the delegate
 * itself caches nothing.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import alert.AlertData
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value in the holder's store, keyed by the value class name.
private class StoredValueDelegate : ReadWriteProperty<StoreHolder, AlertData?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): AlertData? {
        // The key ignores the property, so every property using this delegate on one holder shares
        // a single entry.
        return thisRef.store.get<AlertData>(AlertData::class.java.canonicalName ?: AlertData::class.java.name)
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: AlertData?) {
        thisRef.store.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, value)
    }
}
