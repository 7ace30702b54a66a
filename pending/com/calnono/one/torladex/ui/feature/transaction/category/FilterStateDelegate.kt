/*
 * Property delegate keeping one value in the holder's store, keyed by TorlaDexFilterState's
 * canonical class name or, when absent, its binary name; every property delegated to it reads and
 * writes that same entry.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import torladex.state.TorlaDexFilterState
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class FilterStateDelegate : ReadWriteProperty<StoreHolder, Any?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? =
        thisRef.store.get(TorlaDexFilterState::class.java.canonicalName ?: TorlaDexFilterState::class.java.name)


    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
        thisRef.store.put(
            TorlaDexFilterState::class.java.canonicalName
                ?: TorlaDexFilterState::class.java.name, value
        )
    }
}
