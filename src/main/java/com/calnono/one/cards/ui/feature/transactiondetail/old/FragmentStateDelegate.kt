package com.calnono.one.cards.ui.feature.transactiondetail.old

import alert.AlertData
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value in the holder's store, keyed by the class's canonical name (or its binary name when there is none).
class FragmentStateDelegate : ReadWriteProperty<StoreHolder, AlertData?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): AlertData? {
        // The key depends only on the type, not the property, so every property using this
        // delegate in one holder shares one entry.
        return thisRef.store.get(AlertData::class.java.canonicalName ?: AlertData::class.java.name)
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: AlertData?) {
        thisRef.store.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, value)
    }
}
