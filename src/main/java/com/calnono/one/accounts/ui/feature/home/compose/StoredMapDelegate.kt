/*
 * Delegates a nullable map property to the holder's store, reading and writing one entry keyed by
 * the Map class name.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class StoredMapDelegate : ReadWriteProperty<StoreHolder, Map<*, *>?>
{
    override fun getValue(
            thisRef: StoreHolder, property: KProperty<*>
    ): Map<*, *>? =
            thisRef.store.get<Map<*, *>>(Map::class.java.canonicalName ?: Map::class.java.name)
                    as Map<*, *>?

    override fun setValue(
            thisRef: StoreHolder, property: KProperty<*>, value: Map<*, *>?
    )
    {
        // The key ignores the property, so all delegated properties share this entry.
        thisRef.store.put(Map::class.java.canonicalName ?: Map::class.java.name, value)
    }
}
