package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.sca.otp.PayeeOperativeInfoWrapper
import app.store.StoreHolder

// Reads and writes the payee operative info in the shared store, keyed by its class name.
class ReadWriteMapDelegate : ReadWriteProperty<StoreHolder, Any?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? {
        // canonicalName is null for local or anonymous classes, so the binary name is the
        // fallback; reads and writes must build the same key.
        return thisRef.store[PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name]
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
        // The property name is ignored, so every property delegated here shares one store entry.
        thisRef.store.put(PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name, value)
    }
}
