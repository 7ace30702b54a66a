package com.dorrebex.android.toolkit.lifecycle

import kotlin.reflect.KClass

class NonLifecycledCacheImpl : NonLifecycledCache {
    /**
     * Keyed by KClass.java.name. Putting the same class again replaces the earlier value.
     */
    private val map = HashMap<String, Any>()
    @Suppress("UNCHECKED_CAST") // it is safe, because we control what type of element we put
    // on that map and no exceptions are thrown in runtime under correct usage.
    override fun <T : Any> get(type: KClass<T>) = map[type.java.name] as T

    override fun <T : Any> put(key: KClass<T>, value: T) {
        map.put(key.java.name, value)
    }
}
