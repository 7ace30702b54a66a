/*
 * Keeps a holder's PermissionConfig in that holder's Store instead of a backing field. The key is
 * the class's canonical name, or its plain name when there is none.
 */
package com.calnono.one.filepicker.ui.feature.landing

import app.permissions2.PermissionRequest as PermissionConfig
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PermissionConfigDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {

    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): PermissionConfig? {
        // The property argument is ignored, so all properties using this delegate on one holder
        // share a single value.
        return thisRef.store.get(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name)
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: PermissionConfig?) {
        thisRef.store.put(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name, value)
    }
}
