/*
 * Wraps a reentrant lock with a fixed id and a holderId string that callers set; holderId starts
 * empty and unlock does not clear it.
 */
package app.sync

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

open class NamedLock(
    val id: String
) {

    private var reentrantLock: ReentrantLock = ReentrantLock()

    var holderId: String = ""

    @Throws(InterruptedException::class)
    open fun tryLock(timeoutMillis: Long) = reentrantLock.tryLock(timeoutMillis, TimeUnit.MILLISECONDS)
    fun unlock() = reentrantLock.unlock()
}
