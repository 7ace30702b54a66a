package com.calnono.one.torladex.ui.feature

import torladex.state.TorlaDexFilterState
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes the filter state in the holder's store, keyed by the state class's
 * canonical name or, when that is missing, its binary name.
 */
class StoredValueDelegate :
    ReadWriteProperty<StoreHolder, TorlaDexFilterState?> {

    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): TorlaDexFilterState? = with(thisRef) {
        // Must match the key in setValue; canonicalName is null for local or anonymous classes, so
        // the binary name is used then.
        store.get(TorlaDexFilterState::class.java.canonicalName ?: TorlaDexFilterState::class.java.name)
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TorlaDexFilterState?
    ) {
        with(thisRef) {
            // Same key as getValue, so reads and writes share one store entry.
            store.put(
                TorlaDexFilterState::class.java.canonicalName ?: TorlaDexFilterState::class.java.name,
                value
            )
        }
    }
}
