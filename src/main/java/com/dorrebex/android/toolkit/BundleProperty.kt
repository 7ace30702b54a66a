/*
 * Bundle property delegate that forwards every read and write to the supplied getter and setter
 * lambdas. The KProperty argument is ignored, so the key and type handling live entirely in those
 * lambdas.
 */
package com.dorrebex.android.toolkit

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BundleProperty<T>(
    private val setter: (bundle: Bundle, value: T) -> Unit,
    private val getter: (bundle: Bundle) -> T
) : ReadWriteProperty<Bundle, T> {

    override fun getValue(thisRef: Bundle, property: KProperty<*>): T =
        getter(thisRef)

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T) =
        setter(thisRef, value)

}
