/*
 * Delegate that gets and puts one value in a StoreHolder's store. The key is PermissionRequest's
 * canonical class name, or its binary name when that is null.
 */
package com.calnono.one.jallarel.ui.feature.webview

import app.permissions2.PermissionRequest
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StoredValueDelegate<T>: ReadWriteProperty<StoreHolder, T> {

    /**
     * Every property using this delegate shares this key, and the cast to T is unchecked.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T =
        thisRef.store.get<T>(PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name) as T

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T) {
        thisRef.store.put<T>(PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name, value)
    }
}
