/*
 * Builds component-backed property delegates and typed lookups on a ComponentsProvider.
 */
@file:JvmName("ComponentsProviderKt")

package com.dorrebex.android.toolkit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass

/**
 * The lookup runs against this receiver only when the delegate first needs the component, not when
 * the delegate is created.
 */
fun <C : Any, T> ComponentsProvider.componentDelegate(
    type: KClass<C>,
    getter: (C) -> T,
    setter: (C, T) -> Unit
): ReadWriteProperty<ComponentsProvider, T?> = ComponentDelegate(
    componentProvider = { this.getComponent(type) },
    getter = getter,
    setter = setter
)

fun <C, T> componentDelegate(
    component: () -> C,
    getter: (C) -> T,
    setter: (C, T) -> Unit
): ReadWriteProperty<ComponentsProvider, T?> = ComponentDelegate(
    componentProvider = component,
    getter = getter,
    setter = setter
)

inline fun <reified T : Any> ComponentsProvider.getComponent(): T? = getComponent(T::class)

/**
 * When the lookup returns null, checkNotNull throws IllegalStateException naming the missing
 * class.
 */
inline fun <reified T : Any> ComponentsProvider.requireComponent(): T = checkNotNull(getComponent(T::class)) {
    "You need to provide component of type '${T::class.java.name}'"
}
