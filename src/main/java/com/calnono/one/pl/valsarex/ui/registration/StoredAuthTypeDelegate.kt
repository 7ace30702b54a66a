/*
 * Delegate that stores an AuthType in a BundleStateViewModel's state under a fixed key and reads
 * it back with a cast.
 */
package com.calnono.one.pl.valsarex.ui.registration

import auth.AuthType
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.viewmodel.BundleStateViewModel

class StoredAuthTypeDelegate(
    private val key: String
) : ReadWriteProperty<BundleStateViewModel, AuthType?> {

    override fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): AuthType? {
        // A missing or null entry reads as null, and an entry of another type throws
        // ClassCastException.
        return thisRef.state[key] as AuthType?
    }

    // A null value leaves the stored entry unchanged.
    override fun setValue(thisRef: BundleStateViewModel, property: KProperty<*>, value: AuthType?) {
        value?.let { thisRef.state[key] = it }
    }
}
