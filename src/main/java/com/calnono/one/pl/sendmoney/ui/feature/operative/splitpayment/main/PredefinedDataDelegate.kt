/*
 * Backs a TransferPredefinedData property on any StoreHolder with the holder's Store, keyed by the
 * class's canonical name, or its plain name if it has none. Every such property therefore shares
 * one entry, whatever the property is called.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main

import app.store.StoreHolder
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PredefinedDataDelegate: ReadWriteProperty<StoreHolder, TransferPredefinedData?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferPredefinedData? {
        val key = TransferPredefinedData::class.java.canonicalName ?: TransferPredefinedData::class.java.name
        // The nullable cast returns null for a missing entry but throws for a value of another
        // type.
        return thisRef.store.get(key) as TransferPredefinedData?
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TransferPredefinedData?
    ) {
        val key = TransferPredefinedData::class.java.canonicalName ?: TransferPredefinedData::class.java.name
        thisRef.store.put(key, value)
    }
}
