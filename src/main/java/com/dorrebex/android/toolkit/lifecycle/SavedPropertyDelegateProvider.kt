/*
 * Declares a factory for read-write property delegates. The overload taking a value wraps it in a
 * supplier.
 */
package com.dorrebex.android.toolkit.lifecycle

import kotlin.properties.ReadWriteProperty

interface SavedPropertyDelegateProvider {
    fun <T> saved(initValue: T) = saved { initValue }

    fun <T> saved(initValue: () -> T): ReadWriteProperty<Any?, T>
}
