package com.calnono.one.torladex.ui.feature.datecomparison.home

import app.store.StoreHolder
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes the [TorlaDexInfoWrapper] kept in the holder's shared store,
 * keyed by the wrapper's class name.
 */
class SharedDataDelegate :
    ReadWriteProperty<StoreHolder, TorlaDexInfoWrapper?> {

    /**
     * Reads and writes must use the same key. canonicalName is null only for local or anonymous
     * classes, which is why it falls back to name.
     */
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): TorlaDexInfoWrapper? =
        thisRef.store.get(TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name)
    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TorlaDexInfoWrapper?
    ) = thisRef.store.put(TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name , value)
}
