/*
 * Delegate that stores a String in a BundleStateViewModel's state under a fixed key, so properties
 * using different keys keep separate entries.
 */
package com.calnono.one.pl.valsarex.ui.registration

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.viewmodel.BundleStateViewModel

class StoredStringDelegate(
    private val key: String
) : ReadWriteProperty<BundleStateViewModel, String?> {

    override fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): String? {
        // A null entry reads as null, and a non-String entry throws ClassCastException.
        return thisRef.state[key] as String?
    }

    // A null value leaves the stored entry unchanged.
    override fun setValue(thisRef: BundleStateViewModel, property: KProperty<*>, value: String?) {
        value?.let { thisRef.state[key] = it }
    }
}
