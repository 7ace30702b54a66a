/*
 * Serves the payee wrapper property from the holder's store. Getter and setter build the same key,
 * so they always hit the same slot, and any holder sharing that store sees the value written
 * through it.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.otp

import app.sca.otp.PayeeOperativeInfoWrapper
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the wrapper in the holder's shared store, keyed by the wrapper's class name.
class SharedDataPropertyDelegate : ReadWriteProperty<StoreHolder, PayeeOperativeInfoWrapper?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PayeeOperativeInfoWrapper? {
        // canonicalName is null for local or anonymous classes, so the binary name is used
        // instead.
        val key: String = PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name
        // Anything else stored under this key makes the cast throw a ClassCastException.
        return thisRef.store.get(key) as PayeeOperativeInfoWrapper?
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: PayeeOperativeInfoWrapper?) {
        val key: String = PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name
        // The property name is ignored, so every property using this delegate shares one entry.
        thisRef.store.put(key, value)
    }
}
