/*
 * Keeps the info wrapper in the holder's Store under one fixed key, so every holder that shares a
 * store sees the same instance.
 */
package com.calnono.one.garvovan.ui.feature.transaction

import com.calnono.one.garvovan.ui.feature.wrapper.GarvoVanInfoWrapper
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes the info wrapper in the holder's shared store, keyed by the wrapper's class name.
 */
class SharedDataDelegate : ReadWriteProperty<StoreHolder, GarvoVanInfoWrapper?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): GarvoVanInfoWrapper? {
        // The canonical name is preferred, with the binary name used when canonicalName is null. A
        // missing entry reads as null, and writing null stores null under the key.
        return thisRef.getStore()[GarvoVanInfoWrapper::class.java.canonicalName
            ?: GarvoVanInfoWrapper::class.java.name] as GarvoVanInfoWrapper?
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: GarvoVanInfoWrapper?
    ) {
        thisRef.getStore()[GarvoVanInfoWrapper::class.java.canonicalName
            ?: GarvoVanInfoWrapper::class.java.name] = value
    }
}
