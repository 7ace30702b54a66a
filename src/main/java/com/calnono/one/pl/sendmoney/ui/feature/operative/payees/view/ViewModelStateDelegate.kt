/*
 * Property delegate that keeps a PayeeOperativeInfoWrapper in the holder's store instead of in a
 * backing field. The property name is never part of the key, so every delegated property on one
 * holder reads and writes the same slot.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view

import app.sca.otp.PayeeOperativeInfoWrapper
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Keeps the payee info wrapper in the holder's store, keyed by the wrapper's class name. */
class ViewModelStateDelegate : ReadWriteProperty<StoreHolder, PayeeOperativeInfoWrapper?> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PayeeOperativeInfoWrapper? =
        thisRef.store.get(PayeeOperativeInfoWrapper::class.java.let { it.canonicalName ?: it.name })

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: PayeeOperativeInfoWrapper?,
    ) {
        // Uses the same key as getValue, the canonical name or the binary name when the canonical
        // one is null, so reads find what was written.
        thisRef.store.put(PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name, value)
    }
}
