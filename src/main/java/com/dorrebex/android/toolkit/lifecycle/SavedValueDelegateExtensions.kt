/*
 * Typed shortcuts over the provider's saved delegates that fix the start value for common types.
 */
@file:JvmName("SavedValueDelegateKt")

package com.dorrebex.android.toolkit.lifecycle

import java.util.ArrayList
import kotlin.properties.ReadWriteProperty

fun SavedPropertyDelegateProvider.savedBoolean(initValue: Boolean): ReadWriteProperty<Any?, Boolean> = saved(initValue)

fun SavedPropertyDelegateProvider.savedInt(initValue: Int): ReadWriteProperty<Any?, Int> = saved(initValue)

fun SavedPropertyDelegateProvider.savedString(initValue: String): ReadWriteProperty<Any?, String> = saved(initValue)

/**
 * The no-argument Boolean form is non-null and starts at false. The no-argument savedInt() and
 * savedString() forms are nullable and start at null.
 */
fun SavedPropertyDelegateProvider.savedBoolean(): ReadWriteProperty<Any?, Boolean> = savedBoolean(false)

fun SavedPropertyDelegateProvider.savedInt(): ReadWriteProperty<Any?, Int?> = saved()

fun SavedPropertyDelegateProvider.savedString(): ReadWriteProperty<Any?, String?> = saved()

fun <T : Any?> SavedPropertyDelegateProvider.saved(): ReadWriteProperty<Any?, T?> = saved<T?> { null }

/**
 * Passes a lambda, so each invocation builds a new empty list rather than sharing one instance.
 */
fun <T> SavedPropertyDelegateProvider.savedArrayList(): ReadWriteProperty<Any?, ArrayList<T>> = saved { arrayListOf() }

fun <T> SavedPropertyDelegateProvider.savedList(): ReadWriteProperty<Any?, List<T>> = saved { emptyList() }

fun SavedPropertyDelegateProvider.savedStringArrayList() = savedArrayList<String>()

fun SavedPropertyDelegateProvider.savedStringList() = savedList<String>()

/**
 * Gives the same result as savedString(initValue).
 */
fun SavedPropertyDelegateProvider.savedStringWithInitial(initValue: String): ReadWriteProperty<Any?, String> {
    return saved(initValue)
}
