/*
 * Small null-tolerant helpers for casting with a fallback, reading nullable booleans and testing
 * membership.
 */
@file:JvmName("GeneralExtensionsKt")

package com.dorrebex.android.toolkit

fun Any?.toUnit() {}

/**
 * A safe cast: a null receiver, or one of another type, yields provider().
 */
inline fun <reified T: Any> Any?.getOr(provider: () -> T): T = this as? T ?: provider()

val Boolean?.isTrue: Boolean
    get() = this ?: false

infix fun <T: Any> T?.isOneOf(collection: Iterable<T>): Boolean =
    collection.contains(this)

infix fun <T: Any> T?.isOneOf(collection: Array<T>): Boolean = collection.contains(this)

/**
 * Unlike isOneOf, the vararg may contain null, so a null receiver matches a null element and gives
 * true.
 */
fun <T: Any> T?.isOneOf_(vararg collection: T?): Boolean = collection.contains(this)
