/*
 * Backs a nullable PermissionRequest property with the StoreHolder's store instead of a field.
 * Because the key comes from the class and not from the property, every property using this
 * delegate on the same holder reads and writes one shared entry.
 */
package com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor

import app.permissions2.PermissionRequest as PermissionConfig
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value in the holder's store, keyed by the class name of PermissionConfig
class PermissionConfigDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionConfig? {
        // canonicalName is null for local or anonymous classes, so the binary name serves as a
        // fallback, and setValue derives the same key.
        val key = PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name
        return thisRef.store.get(key)
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: PermissionConfig?) {
        val key = PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name
        thisRef.store.put(key, value)
    }
}
