/*
 * Acquires a NamedLock with a timeout, 60 000 ms by default, and records the acquiring thread's id
 * as holder. acquire returns true on success, throws LockAquireTimeoutException on timeout, and
 * logs and returns false if interrupted. release calls unlock only if the last acquire got the
 * lock, and ReentrantLock requires that the thread that took the lock be the one to unlock it.
 */
package app.sync

import com.zennotor.util.threading.LockAquireTimeoutException
import timber.log.Timber

class TimedLock @JvmOverloads constructor(private val lock: NamedLock, private val timeoutMillis: Long = 60 * 1000) {

    private var locked: Boolean = false

    private val currentThreadId: String
        get() = Thread.currentThread().id.toString()

    fun acquire(): Boolean {
        try {
            locked = lock.tryLock(timeoutMillis)
            if (locked) {
                lock.holderId = currentThreadId
            } else {
                throw LockAquireTimeoutException(lock, timeoutMillis)
            }
            return true
        } catch (e: InterruptedException) {
            Timber.w(e, "Locking thread stopped")
            return false
        }
    }

    fun release() {
        if (locked) {
            lock.unlock()
        }
    }
}
