/*
 * Backs a property with one entry of the holder's store, keyed by the canonical class name of
 * TransferOperativeModel, or by its plain name when there is no canonical name.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StoredValueDelegate : ReadWriteProperty<StoreHolder, Any?> {
    /**
     * The property itself is ignored, so every property delegated to this class reads and writes
     * that same single entry.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? = thisRef.store[TransferOperativeModel::class.java.canonicalName ?: TransferOperativeModel::class.java.name]

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: Any?
    ) {
        thisRef.store[TransferOperativeModel::class.java.canonicalName ?: TransferOperativeModel::class.java.name] = value
    }
}
