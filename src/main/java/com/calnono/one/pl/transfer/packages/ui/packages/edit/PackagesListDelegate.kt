/*
 * A property delegate that reads a mutable list of DateGroupModel from BundleStateViewModel's
 * state under a fixed key and writes it back there.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.edit

import lorvobex.DateGroupModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.viewmodel.BundleStateViewModel

class PackagesListDelegate(
    private val key: String
) : ReadWriteProperty<BundleStateViewModel, MutableList<DateGroupModel>?> {
    override fun getValue(
        thisRef: BundleStateViewModel,
        property: KProperty<*>
    ) = thisRef.state.get(key) as MutableList<DateGroupModel>?

    override fun setValue(
        thisRef: BundleStateViewModel,
        property: KProperty<*>,
        value: MutableList<DateGroupModel>?
    ) {
        // A null value is never stored, so the property can't be cleared through assignment.
        value?.let { thisRef.state.put(key, it) }
    }
}
