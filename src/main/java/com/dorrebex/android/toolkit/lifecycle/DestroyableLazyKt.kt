/*
 * Wraps the initializer in a lazyVar delegate and registers a destroy listener that calls nullify
 * on it when the given DestroyNotifier fires; the extension version binds it to the receiver's
 * viewDestroyNotifier.
 */
@file:JvmName("DestroyableLazyKt")

package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.toolkit.lazyVar
import kotlin.properties.ReadWriteProperty
import eu.pelravex.android.lifecycle.DestroyNotifier

fun <V> destroyableLazy(
    lifecycle: DestroyNotifier,
    initializer: () -> V): ReadWriteProperty<Any, V> {
    val destroyable = lazyVar(initializer)
    lifecycle.registerOnDestroyListener {
        destroyable.nullify()
    }
    return destroyable
}

fun <V> ViewDestroyNotifierProvider.viewDestroyableLazy(
    initializer: () -> V): ReadWriteProperty<Any, V> {
    return destroyableLazy(viewDestroyNotifier, initializer)
}
