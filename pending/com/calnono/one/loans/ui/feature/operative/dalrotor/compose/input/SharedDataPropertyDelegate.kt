/*
 * Stores and reads a single value in the holder's shared data, keyed by the DalroTorState class
 * name, so every property using this delegate shares one slot.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input

import app.store.StoreHolder
import loans.ui.dalrotor.DalroTorState as DalroTorInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedDataPropertyDelegate<V> : ReadWriteProperty<StoreHolder, V> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): V {
        // canonicalName is null for local or anonymous classes, so the binary name serves as a
        // fallback key; the cast to V is unchecked.
        return thisRef.sharedDataInterface.get(
            DalroTorInfoWrapper::class.java.canonicalName
                ?: DalroTorInfoWrapper::class.java.name
        ) as V
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: V) {
        thisRef.sharedDataInterface.put(
            DalroTorInfoWrapper::class.java.canonicalName
                ?: DalroTorInfoWrapper::class.java.name, value
        )
    }
}
