/*
 * Keeps a nullable PermissionRequest in the owner's Store in place of a backing field, keyed by
 * the class's canonical name, or its binary name when that is null. Every property using this
 * delegate on the same Store shares one entry.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui

import app.permissions2.PermissionRequest as PermissionConfig
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PermissionConfigDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
    ): PermissionConfig? {
        val store = thisRef.store

        return store.get(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name)
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: PermissionConfig?,
    ) {
        val store = thisRef.store

        // A null value is passed to put unchanged.
        store.put(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name, value)
    }
}
