package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

import loans.ui.dalrotor.DalroTorState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

/**
 * Reads and writes the amortization state in the holder's shared store,
 * keyed by the state class's canonical name (or its plain name if it has none).
 */
class InfoWrapperDelegate :
    ReadWriteProperty<StoreHolder, DalroTorState?> {
    /**
     * canonicalName is null for local or anonymous classes, hence the fallback to name. getValue
     * and setValue must build the same key. If the store holds another type under that key, the
     * cast throws ClassCastException.
     */
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): DalroTorState? =
        thisRef.store.get(DalroTorState::class.java.canonicalName
            ?: DalroTorState::class.java.name) as DalroTorState?

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: DalroTorState?
    ) {
        thisRef.store.put(DalroTorState::class.java.canonicalName
            ?: DalroTorState::class.java.name, value)
    }
}
