/*
 * Backs a filter-state property with the holder's store; getValue and setValue build the same key,
 * so a read returns the last write.
 */
package com.calnono.one.torladex.ui.feature.divideramountrecategorize

import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

// Keeps the info wrapper in the shared data store, keyed by the wrapper's class name.
class FilterStateDelegate : ReadWriteProperty<StoreHolder, TorlaDexInfoWrapper?> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TorlaDexInfoWrapper? {
        // The property name is unused, so delegated properties on one holder share one slot; the
        // binary name covers classes lacking a canonical name.
        return thisRef.store.get(
            TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name
        )
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TorlaDexInfoWrapper?
    ) {
        thisRef.store.put(
            TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name,
            value
        )
    }
}
