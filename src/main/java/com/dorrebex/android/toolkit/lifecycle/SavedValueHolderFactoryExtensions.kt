/*
 * Overloads that take a plain start value, or none, and wrap it in a lambda for the factory's
 * member savedValueHolder.
 */
@file:JvmName("SavedValueHolderFactoryKt")

package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.ValueAccessor

fun <T> SavedValueHolderFactory.nonNullSavedValueHolder(
    initValue: T
): ValueAccessor<T> {
    return savedValueHolder(initValue)
}

fun <T : Any?> SavedValueHolderFactory.savedValueHolder(
    initialValue: T
): ValueAccessor<T> {
    return savedValueHolder { initialValue }
}

fun <T : Any> SavedValueHolderFactory.nonNullSavedValueHolder(
    initValue: () -> T
): ValueAccessor<T> {
    return savedValueHolder(initValue)
}

fun <T : Any?> SavedValueHolderFactory.savedValueHolder(): ValueAccessor<T?> {
    // Null cannot fill the member's function-type parameter, so this resolves to the value
    // overload, which yields { null }.
    return savedValueHolder<T?>(null)
}
