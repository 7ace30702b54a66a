/*
 * Delegates a property to a getter and setter on a component obtained from componentProvider
 * through nonThreadSafeLazy on first use. When the provider yields null, reads return null and
 * writes are dropped.
 */
package com.dorrebex.android.toolkit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ComponentDelegate<C, T>(
    val componentProvider: () -> C?,
    val getter: (C) -> T,
    val setter: (C, T) -> Unit
) : ReadWriteProperty<ComponentsProvider, T?> {
    val component by nonThreadSafeLazy { componentProvider() }

    override fun getValue(thisRef: ComponentsProvider, property: KProperty<*>): T? =
        component?.let(getter)

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: ComponentsProvider, property: KProperty<*>, value: T?) {
        // A null value is cast to T and handed to the setter as is.
        component?.let { setter(it, value as T) }
    }
}
