/*
 * get and save both pass the caller's key through finalKey before touching mainStorage, so the
 * wrapped store sees only transformed keys.
 */
package com.dorrebex.android.toolkit.storage

public class StorageWrapper(
    val mainStorage: Storage,
    val finalKey: (String) -> String,
) : Storage {

    private fun toFinalKey(key: String) = finalKey(key)

    override fun get(key: String): String? = mainStorage[toFinalKey(key)]

    override fun save(key: String, value: String?) {
        mainStorage.set(toFinalKey(key), value)
    }
}
