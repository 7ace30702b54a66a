/*
 * Memoizes a delegate ServiceLocator: the first getService call per class asks the delegate and
 * stores the result, and later calls return the stored instance.
 */
package com.dorrebex.android.restcommunication

/**
 * Caching wrapper for ServiceLocator
 */
internal class CachingServiceProvider(private val delegate: ServiceLocator) : ServiceLocator {
    private val cache = HashMap<Class<*>, Any?>()
    override fun <T : Any> getService(type: Class<T>): T {
        var service = cache[type]
        if (service == null) {
            service = delegate.getService(type)
            cache[type] = service
        }
        return service as T
    }
}
