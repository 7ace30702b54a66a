/*
 * Property delegate that reads and writes one value in a StoreHolder's store under a key built
 * from ImagePickerDialogConfig's class name.
 */
package com.calnono.one.jallarel.ui.feature.webview

import app.imagepicker.ImagePickerDialogConfig
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SecondStoredValueDelegate<T>: ReadWriteProperty<StoreHolder, T> {

    /**
     * The key ignores property, so all properties using this delegate share one slot. The cast to
     * T is unchecked.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T =
        thisRef.store.get<T>(ImagePickerDialogConfig::class.java.canonicalName ?: ImagePickerDialogConfig::class.java.name) as T

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T) {
        thisRef.store.put<T>(ImagePickerDialogConfig::class.java.canonicalName ?: ImagePickerDialogConfig::class.java.name, value)
    }
}
