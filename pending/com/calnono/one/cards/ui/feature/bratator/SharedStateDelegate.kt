/*
 * Property delegate for a StoreHolder that reads and writes its Store. The key is always
 * CardBrataTorViewState's class name, whatever T or the property, so all properties using it share
 * one slot.
 */
package com.calnono.one.cards.ui.feature.bratator

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the view state in the shared store, keyed by the state class name.
class SharedStateDelegate<T> : ReadWriteProperty<StoreHolder, T> {
    /**
     * Because of erasure, the cast to T is unchecked at runtime, so a value of the wrong type
     * fails only where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T =
        thisRef.store.get<Any>(
            CardBrataTorViewState::class.java.canonicalName
                ?: CardBrataTorViewState::class.java.name
        ) as T

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T) {
        thisRef.store.put(
            CardBrataTorViewState::class.java.canonicalName
                ?: CardBrataTorViewState::class.java.name,
            value
        )
    }
}
