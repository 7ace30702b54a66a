/*
 * Delegates a nullable TorlaDexFilterState property to the holder's store under the class's
 * canonical name, falling back to the binary name when that is null. The property name is unused,
 * so every such property on one holder reads and writes one shared entry.
 */
package com.calnono.one.torladex.ui.feature.home

import torladex.state.TorlaDexFilterState
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WrapperProperty : ReadWriteProperty<StoreHolder, TorlaDexFilterState?> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TorlaDexFilterState? {
        return thisRef.store.get(TorlaDexFilterState::class.java.canonicalName ?: TorlaDexFilterState::class.java.name)
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TorlaDexFilterState?
    ) {
        thisRef.store.put(TorlaDexFilterState::class.java.canonicalName ?: TorlaDexFilterState::class.java.name, value)
    }
}
