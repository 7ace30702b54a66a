/*
 * Factory functions for LazyVar and for a lazy value without synchronization.
 */
@file:JvmName("LazyVarKt")

package com.dorrebex.android.toolkit

import kotlin.LazyThreadSafetyMode

fun <T> lazyVar(initializer: () -> T): LazyVar<T> {
    return LazyVar(initializer)
}

fun <T> nonThreadSafeLazy(initializer: () -> T): Lazy<T> {
    // NONE mode does no locking, so the result should be read from one thread only.
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}
