/*
 * Property delegate that lets any StoreHolder read and write one TorlaDexFilterState in its store.
 * The key comes from the type's canonical name, or its binary name when there is none. Because the
 * key depends only on the type, all delegated properties on holders sharing a store see the same
 * value.
 */
package com.calnono.one.torladex.ui.feature.scaoperative

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import torladex.state.TorlaDexFilterState
import app.store.StoreHolder

/**
 * Reads and writes the value in the holder's shared store, keyed by the class name of its type.
 */
internal class SharedScaDelegate : ReadWriteProperty<StoreHolder, TorlaDexFilterState?> {
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): TorlaDexFilterState? {
        // The nullable cast lets a null entry through, but an entry of another type under this key
        // would throw ClassCastException.
        return thisRef.store.get(
            TorlaDexFilterState::class.java.canonicalName
                ?: TorlaDexFilterState::class.java.name
        ) as TorlaDexFilterState?
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TorlaDexFilterState?
    ) {
        // The key expression must match the one in getValue, or reads would miss what was written
        // here.
        thisRef.store.put(
            TorlaDexFilterState::class.java.canonicalName
                ?: TorlaDexFilterState::class.java.name,
            value
        )
    }
}
