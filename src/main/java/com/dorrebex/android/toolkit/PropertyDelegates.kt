/*
 * Extension functions that wrap a property delegate in a new one, either converting its value
 * type, dropping nullability with a cast, or running a callback after each write. Each new
 * delegate forwards to the original one on every read and write.
 */
package com.dorrebex.android.toolkit

import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * tMapper runs on every read and mMapper on every write, so the two must convert in opposite
 * directions; nothing is cached.
 */
fun <R, T, M> ReadWriteProperty<in R, T>.map(
    tMapper: (T) -> M,
    mMapper: (M) -> T,
): ReadWriteProperty<R, M> {
    return ReadWritePropertyWrapper(this, tMapper, mMapper)
}

fun <R, T, M> ReadOnlyProperty<in R, T>.map(
    mapper: (T) -> M,
): ReadOnlyProperty<R, M> {
    return ReadOnlyPropertyWrapper(this, mapper)
}

/**
 * The cast to T is unchecked and erased, so a null from the source passes through this getter
 * without an exception.
 */
fun <R, T> ReadWriteProperty<in R, T?>.nonNull(): ReadWriteProperty<R, T> {
    val source = this
    return object : ReadWriteProperty<R, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: R, property: KProperty<*>): T {
            return source.getValue(thisRef, property) as T
        }

        override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
            source.setValue(thisRef, property, value)
        }
    }
}

fun <R, T> ReadWriteProperty<in R, T>.onChanged(
    action: (T) -> Unit,
): ReadWriteProperty<R, T> {
    return object : ReadWriteProperty<R, T> by this {

        override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
            this@onChanged.setValue(thisRef, property, value)
            // Runs only after the source has stored the value, and on every write, even when the
            // value is unchanged.
            action(value)
        }
    }
}
