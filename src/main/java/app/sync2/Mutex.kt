/*
 * Declares a lock that suspends to acquire, can be tried without waiting, and takes an optional
 * owner on each call.
 */
package app.sync2

interface Mutex {
    suspend fun lock(owner: Any? = null)

    val isLocked: Boolean
    fun tryLock(owner: Any? = null): Boolean
    fun unlock(owner: Any? = null)
}
