/*
 * Keeps a PermissionRequest2 in the StoreHolder's Store rather than in the owning object, so every
 * holder of the same Store sees the same value.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.location

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.permissions2.PermissionRequest2
import app.store.StoreHolder

/**
 * A [ReadWriteProperty] delegate for obtaining [PermissionRequest2] from a [StoreHolder]
 */
class PermissionConfigDelegate : ReadWriteProperty<StoreHolder, PermissionRequest2?> {

    /**
     * Getter and setter build the key the same way, using canonicalName or name when canonicalName
     * is null, so a read finds what a write stored.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionRequest2? =
        thisRef.sharedDataInterface.get(
            key = PermissionRequest2::class.java.canonicalName ?: PermissionRequest2::class.java.name
        )

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: PermissionRequest2?
    ) =
        thisRef.sharedDataInterface.put(
            key = PermissionRequest2::class.java.canonicalName
                ?: PermissionRequest2::class.java.name,
            value = value
        )
}
