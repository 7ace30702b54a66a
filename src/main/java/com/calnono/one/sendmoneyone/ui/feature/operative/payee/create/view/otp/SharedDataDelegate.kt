/*
 * Lets a property on any StoreHolder read and write a PayeeOperativeInfoWrapper in that holder's
 * store, so every holder sharing a store sees the same wrapper.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.otp

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.sca.otp.PayeeOperativeInfoWrapper
import app.store.StoreHolder

// Keeps the wrapper in the shared store, keyed by its class name.
internal class SharedDataDelegate :
    ReadWriteProperty<StoreHolder, PayeeOperativeInfoWrapper?> {

    /**
     * Falls back to the binary name when canonicalName is null. A missing entry reads as null, but
     * an entry of another type fails the cast.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>) =
        thisRef.store.get(
            PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name
        ) as PayeeOperativeInfoWrapper?

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: PayeeOperativeInfoWrapper?) {
        thisRef.store.put(
            PayeeOperativeInfoWrapper::class.java.canonicalName
                ?: PayeeOperativeInfoWrapper::class.java.name, value
        )
    }
}
