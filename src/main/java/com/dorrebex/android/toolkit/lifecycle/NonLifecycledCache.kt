package com.dorrebex.android.toolkit.lifecycle

import kotlin.reflect.KClass

/**
 * Stores objects in a map keyed by their class. It should be used to save objects whose lifespan does
 * not depend on the view lifecycle.
 */
interface NonLifecycledCache {

    operator fun <T : Any> get(type: KClass<T>): T

    /**
     * The key may be a supertype of the value's class; read the value back with that same key.
     */
    fun <T : Any> put(key: KClass<T>, value: T)
}
