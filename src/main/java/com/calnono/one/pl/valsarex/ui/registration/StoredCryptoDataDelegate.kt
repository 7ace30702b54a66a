/*
 * Delegate that stores CryptoData in a BundleStateViewModel's state under a fixed key and reads it
 * back with a cast.
 */
package com.calnono.one.pl.valsarex.ui.registration

import com.calnono.one.pl.valsarex.ui.crypto.CryptoData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.viewmodel.BundleStateViewModel

class StoredCryptoDataDelegate(
    private val key: String
) : ReadWriteProperty<BundleStateViewModel, CryptoData?> {

    override fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): CryptoData? {
        // The cast passes null through and throws ClassCastException for an entry of another type.
        return thisRef.state[key] as CryptoData?
    }

    // A null value leaves the stored entry unchanged.
    override fun setValue(thisRef: BundleStateViewModel, property: KProperty<*>, value: CryptoData?) {
        // Inside let, value is smart-cast to non-null, so this stores the same object as it would.
        value?.let { thisRef.state[key] = value }
    }
}
