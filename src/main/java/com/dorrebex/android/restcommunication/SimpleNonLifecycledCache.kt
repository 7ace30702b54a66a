/*
 * Keeps non-lifecycled objects in a HashMap and returns that same map on each read, so writes
 * through nonLifecycledObjects change this cache.
 */
package com.dorrebex.android.restcommunication

class SimpleNonLifecycledCache<Key> : NonLifecycledHolder<Key> {

    private val objects: MutableMap<Key, Any> = HashMap()

    override val nonLifecycledObjects get() = objects
}
