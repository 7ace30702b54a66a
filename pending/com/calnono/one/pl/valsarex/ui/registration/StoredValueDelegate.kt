/*
 * Property delegate that keeps an AuthParameters value in a BundleStateViewModel's state under the
 * key given at construction, so each delegated property reads and writes its own entry.
 */
package com.calnono.one.pl.valsarex.ui.registration

import auth.AuthParameters
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.viewmodel.BundleStateViewModel

class StoredValueDelegate(
    private val key: String
) : ReadWriteProperty<BundleStateViewModel, AuthParameters?> {

    override fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): AuthParameters? {
        // The cast lets null through, but an entry of any other type under this key throws
        // ClassCastException.
        return thisRef.state[key] as AuthParameters?
    }

    // A null value leaves the stored entry unchanged.
    override fun setValue(thisRef: BundleStateViewModel, property: KProperty<*>, value: AuthParameters?) {
        value?.let { thisRef.state[key] = it }
    }
}
