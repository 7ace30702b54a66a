/*
 * Removes the entry for a key from the holder's map; absent keys are ignored.
 */
package com.dorrebex.android.restcommunication

fun <Key> NonLifecycledHolder<Key>.removeNonLifecycled(key: Key) {
    nonLifecycledObjects.remove(key)
}
