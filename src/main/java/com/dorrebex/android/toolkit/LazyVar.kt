/*
 * Property delegate that computes its value lazily from init and also accepts writes. setValue and
 * nullify store a value in the shared Initializer and rebuild the lazy delegate, so the next read
 * evaluates again.
 */
package com.dorrebex.android.toolkit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyVar<T>(
    init: () -> T
) : ReadWriteProperty<Any?, T> {

    private var initializer = Initializer(init)
    /**
     * lazy's default mode synchronizes the first computation of each rebuilt delegate.
     */
    private var lazyDelegate = lazy(initializer)

    override fun getValue(thisRef: Any?, property: KProperty<*>) = lazyDelegate.value

    fun nullify() {
        initializer.value = null
        // After nullify, the next read calls init again, because a null value makes Initializer
        // fall back to it.
        lazyDelegate = lazy(initializer)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        initializer.value = value
        // Writing null behaves like nullify: the next read recomputes the value from init.
        lazyDelegate = lazy(initializer)
    }

    private class Initializer<T>(
        var initializer: () -> T
    ) : () -> T {

        var value: T? = null

        // An explicitly set value takes precedence over the initializer.
        override fun invoke(): T {
            return value ?: initializer()
        }
    }
}
