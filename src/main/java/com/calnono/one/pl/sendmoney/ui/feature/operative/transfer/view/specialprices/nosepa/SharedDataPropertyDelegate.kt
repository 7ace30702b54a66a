/*
 * Backs a property with the holder's Store, so every read and write goes to the Store under one
 * fixed key. All holders that use this delegate with the same Store therefore see the same
 * TransferOperativeModel.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.nosepa

import app.store.StoreHolder
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the transfer info in the shared store, keyed by the class name of the model.
class SharedDataPropertyDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? {
        // canonicalName is null for local or anonymous classes, hence the fallback to the binary
        // name; getValue and setValue must derive the same key.
        val key = TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name
        // The cast throws if a value of another type sits under this key.
        return thisRef.store.get(key) as TransferOneInfoWrapper?
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
        val key = TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name
        thisRef.store.put(key, value)
    }
}
