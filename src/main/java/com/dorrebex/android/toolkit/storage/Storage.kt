/*
 * A string key-value store. Removal is saving null, and removeAll does that once for each key in
 * the given order.
 */
package com.dorrebex.android.toolkit.storage

interface Storage {

    operator fun get(key: String): String?

    fun save(key: String, value: String?)
}

fun Storage.remove(key: String) =
        save(key, null)

operator fun Storage.set(key: String, value: String?) =
        save(key, value)

fun Storage.removeAll(vararg keys: String) =
        keys.forEach(::remove)
