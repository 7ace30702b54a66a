/*
 * Backs a property of a StoreHolder with an entry in that holder's store, so each read and write
 * goes to the store rather than a field.
 */
package com.calnono.one.torladex.ui.feature.configuration

import app.store.Store
import app.store.StoreHolder
import torladex.state.TorlaDexFilterState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keyed by the wrapper class's canonical name, falling back to its binary name.
class StoredValueDelegate : ReadWriteProperty<StoreHolder, Any?> {

    /**
     * The property argument is ignored, so all properties using this delegate share one store
     * entry.
     */
    override operator fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? {
        val store: Store = thisRef.store
        return store.get(TorlaDexFilterState::class.java.canonicalName
                ?: TorlaDexFilterState::class.java.name)
    }

    override operator fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
        val store: Store = thisRef.store
        store.put(TorlaDexFilterState::class.java.canonicalName
                ?: TorlaDexFilterState::class.java.name, value)
    }
}
