/*
 * Delegate that stores ValsarexRegisterData in a BundleStateViewModel's state under a fixed key
 * and reads it back with a cast.
 */
package com.calnono.one.pl.valsarex.ui.registration

import com.calnono.pl.valsarex.domain.data.ValsarexRegisterData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.viewmodel.BundleStateViewModel

class StoredRegisterDataDelegate(
    private val key: String
) : ReadWriteProperty<BundleStateViewModel, ValsarexRegisterData?> {

    override fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): ValsarexRegisterData? {
        // Null passes the cast unchanged, and an entry of another type throws ClassCastException.
        return thisRef.state[key] as ValsarexRegisterData?
    }

    // A null value leaves the stored entry unchanged.
    override fun setValue(thisRef: BundleStateViewModel, property: KProperty<*>, value: ValsarexRegisterData?) {
        // Inside let, value is already non-null here, so storing value is the same as storing it.
        value?.let { thisRef.state[key] = value }
    }
}
