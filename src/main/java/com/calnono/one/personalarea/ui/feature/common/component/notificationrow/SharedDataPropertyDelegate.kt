/*
 * Keeps a StoreHolder's delegated property in that holder's store under one key made from the
 * PermissionConfig class name. Every property using this delegate in one store therefore shares
 * one entry, whatever its name or T.
 */
package com.calnono.one.personalarea.ui.feature.common.component.notificationrow

import app.permissions2.PermissionRequest as PermissionConfig
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

// Keeps the value in the holder's shared store, keyed by the PermissionConfig class name.
class SharedDataPropertyDelegate<T> :
    ReadWriteProperty<StoreHolder, T> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T {
        val key = PermissionConfig::class.java.canonicalName
            ?: PermissionConfig::class.java.name
        // The cast is unchecked, so a value of another type fails only when it is used as T.
        return thisRef.store.get<Any?>(key) as T
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T) {
        thisRef.store.put(
            PermissionConfig::class.java.canonicalName
                ?: PermissionConfig::class.java.name,
            value
        )
    }
}
