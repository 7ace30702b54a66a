/*
 * Backs a property of any StoreHolder with an entry in its store, keyed by the wrapper class's
 * canonical name, or by its plain name when that is null, so every holder sharing a store reads
 * and writes one value.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor

import loans.ui.dalrotor.DalroTorState as DalroTorInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

class SharedDataDelegate : ReadWriteProperty<StoreHolder, DalroTorInfoWrapper?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): DalroTorInfoWrapper? =
        thisRef.store.get(
            DalroTorInfoWrapper::class.java.canonicalName ?: DalroTorInfoWrapper::class.java.name
        ) as DalroTorInfoWrapper?

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: DalroTorInfoWrapper?) {
        thisRef.store.put(
            DalroTorInfoWrapper::class.java.canonicalName ?: DalroTorInfoWrapper::class.java.name,
            value
        )
    }
}
