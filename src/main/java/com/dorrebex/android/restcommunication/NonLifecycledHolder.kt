/*
 * Contract for types that expose a mutable map from keys to stored objects.
 */
package com.dorrebex.android.restcommunication

interface NonLifecycledHolder<Key> {
    val nonLifecycledObjects: MutableMap<Key, Any>
}
