/*
 * Property delegate that keeps a nullable map in a StoreHolder's store under the Map class's
 * canonical name, or its binary name if that is null. All delegated properties on one holder
 * therefore share one entry.
 */
package com.calnono.one.funds.ui.feature.home.compose

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StoreHolderMapDelegate : ReadWriteProperty<StoreHolder, Map<String?, Any?>?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Map<String?, Any?>? =
        thisRef.store.get(Map::class.java.canonicalName ?: Map::class.java.name) as Map<String?, Any?>?

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Map<String?, Any?>?) {
        thisRef.store.put(Map::class.java.canonicalName ?: Map::class.java.name, value)
    }
}
