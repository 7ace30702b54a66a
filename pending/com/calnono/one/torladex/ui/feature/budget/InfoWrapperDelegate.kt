/*
 * Lets a StoreHolder property read and write one TorlaDexFilterState in the holder's Store.
 * getValue and setValue build the same key, so a value put by one is what the next get returns.
 */
package com.calnono.one.torladex.ui.feature.budget

import torladex.state.TorlaDexFilterState
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value in the holder's shared store, keyed by the class name.
class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, TorlaDexFilterState?> {

    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): TorlaDexFilterState? {
        // canonicalName is null for local or anonymous classes, hence the fallback to the binary
        // name; the property name plays no part in the key.
        return thisRef.store.get(
            TorlaDexFilterState::class.java.canonicalName
                ?: TorlaDexFilterState::class.java.name
        )
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TorlaDexFilterState?
    ) {
        thisRef.store.put(
            TorlaDexFilterState::class.java.canonicalName
                ?: TorlaDexFilterState::class.java.name,
            value
        )
    }

}
