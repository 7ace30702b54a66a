/*
 * Key-based cache contract: put stores data with a Timeout and a Policy, and get returns the entry
 * typed by the given class.
 */
package app.navigation4

import time.policy.Policy
import time.policy.Timeout

internal interface CacheStorage {
    fun clear()

    fun <T> get(
        clazz: Class<T>,
        key: String,
    ): T

    fun put(
        data: Any,
        cacheType: Timeout,
        storageType: Policy,
        key: String,
    )

    fun remove(key: String)
}
