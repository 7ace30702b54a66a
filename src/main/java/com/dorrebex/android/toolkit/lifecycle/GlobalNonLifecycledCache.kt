package com.dorrebex.android.toolkit.lifecycle

/**
 * A cache helper object which keeps [NonLifecycledCache]s on a global level, so that they can be accessed by their
 * unique names. A cache is removed when its [FinishNotifier] notifies the listeners about the finish.
 *
 * This class has no access to SavedStateHandle, so things added here are not preserved during death
 * of the application.
 */
object GlobalNonLifecycledCache {

    /**
     * At most one cache per name; an entry stays until a finish notification removes it.
     */
    internal val nonLifecycledCaches: MutableMap<String, NonLifecycledCache> = HashMap()

    fun getOrRegister(uniqueName: String, finishNotifier: FinishNotifier): NonLifecycledCache {
        val cache = nonLifecycledCaches[uniqueName] ?: NonLifecycledCacheImpl().also {
            nonLifecycledCaches[uniqueName] = it
        }
        // Runs on every call, even when the cache already existed; any of those notifiers
        // finishing removes the name, and the next call creates a new empty cache.
        finishNotifier.onFinish {
            nonLifecycledCaches.remove(uniqueName)
        }
        return cache
    }
}
