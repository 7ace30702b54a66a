/*
 * Maps a nullable property onto one fixed entry in the StoreHolder's store, so every holder
 * sharing a store sees the same transfer data.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

// Reads and writes the transfer info wrapper in the shared store, keyed by its class name.
class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {

    /**
     * The key prefers the canonical name and falls back to the binary name when that is null.
     * setValue builds it the same way, so reads and writes always meet, and the property name is
     * ignored.
     */
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): TransferOneInfoWrapper? =
        thisRef.store.get(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name)

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TransferOneInfoWrapper?
    ) = thisRef.store.put(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name, value)

}
