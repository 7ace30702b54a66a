/*
 * Backs a StoreHolder property with an entry in its store, reading and writing through on each
 * access without caching.
 */
package com.calnono.one.funds.ui.feature.home

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MapStateDelegate : ReadWriteProperty<StoreHolder, Any?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? {
        // The key ignores the property, so every property using this delegate on one holder shares
        // one entry.
        return thisRef.store.get<Any>(Map::class.java.canonicalName ?: Map::class.java.name)
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
        thisRef.store.put(Map::class.java.canonicalName ?: Map::class.java.name, value)
    }
}
