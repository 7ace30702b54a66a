/*
 * Property delegate that reads and writes a value in the owner's store under a key built from the
 * Map class name.
 */
package com.calnono.one.rallatix.ui.feature.home

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

class RallaTixHomeMapStoreDelegate : ReadWriteProperty<StoreHolder, Any?> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? {
        val store = thisRef.store
        // The key ignores the property, so every property using this delegate on one holder shares
        // a single store entry.
        val key = Map::class.java.canonicalName ?: Map::class.java.name
        return store.get(key)
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
        val store = thisRef.store
        val key = Map::class.java.canonicalName ?: Map::class.java.name
        store.put(key, value)
    }
}
