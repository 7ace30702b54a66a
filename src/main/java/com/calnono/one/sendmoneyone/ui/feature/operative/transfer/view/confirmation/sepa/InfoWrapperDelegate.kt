/*
 * Lets a StoreHolder expose the transfer model as a delegated property while holding no state of
 * its own; the key is the class's canonical name, falling back to its binary name, and getValue
 * casts the stored entry back to the model type.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.sepa

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

// Reads and writes the info wrapper in the shared store, keyed by its class name.
class InfoWrapperDelegate() :
    ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
    /**
     * A stored entry of another type makes this cast fail at runtime.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? =
        thisRef.store.get<Any>((TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name)) as TransferOneInfoWrapper?

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TransferOneInfoWrapper?
    ) {
        thisRef.store.put(
            key = TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name,
            any = value
        )
    }
}
