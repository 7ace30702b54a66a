/*
 * Backs the view model's state property with one store entry, so every StoreHolder using this
 * delegate reads and writes the same slot.
 */
package com.calnono.one.garvovan.ui.feature

import app.store.StoreHolder
import bills.summary.BillsSummaryState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the wrapper in the holder's shared store, keyed by the wrapper's class name
class InfoWrapperDelegate :
    ReadWriteProperty<StoreHolder, BillsSummaryState?> {
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
    ): BillsSummaryState? {
        // Both accessors build the same key, using the canonical name or the binary name when that
        // is null. A missing entry comes back as null, while a stored value of another type would
        // fail the cast.
        return thisRef.store.get(BillsSummaryState::class.java.canonicalName ?: BillsSummaryState::class.java.name) as BillsSummaryState?
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: BillsSummaryState?,
    ) {
        thisRef.store.put(BillsSummaryState::class.java.canonicalName ?: BillsSummaryState::class.java.name, value)
    }
}
