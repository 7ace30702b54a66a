/*
 * Pairs an in-process lock with an optional operating-system file lock on "<name>.lck" in baseDir.
 * Instances created with the same name share one ReentrantLock through the companion map. Each
 * acquire must be matched by a release on the same thread. If the file lock cannot be taken,
 * acquire still returns holding only the in-process lock.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class ProcessFileLock(name: String, baseDir: File?, private val useProcessLock: Boolean) {
    private val lock: Lock
    private val lockFile: File?
    private var channel: FileChannel? = null

    init {
        lockFile = if (baseDir != null) File(baseDir, "$name.lck") else null
        lock = lockFor(name)
    }

    fun acquire(processLock: Boolean = useProcessLock) {
        lock.lock()
        if (processLock) {
            try {
                // With no baseDir this throw is caught below, so a process-lock request quietly
                // falls back to the in-process lock alone.
                val lockFile = this.lockFile ?: throw IOException("No lock directory was provided.")
                val parent = lockFile.parentFile
                parent?.mkdirs()
                val fc = FileOutputStream(lockFile).channel
                // Blocks until this process holds the exclusive file lock; closing the channel in
                // release frees it.
                fc.lock()
                channel = fc
            } catch (ex: IOException) {
                channel = null
            }
        }
    }

    fun release() {
        val ch = channel
        try {
            ch?.close()
        } catch (_: IOException) {
        }
        // ReentrantLock throws IllegalMonitorStateException if the calling thread does not hold
        // the lock.
        lock.unlock()
    }

    companion object {
        /**
         * Entries are only added and never removed, so every distinct name keeps its lock for the
         * life of the class.
         */
        private val locks: MutableMap<String, Lock> = HashMap<String, Lock>()

        private fun lockFor(key: String): Lock {
            synchronized(locks) {
                var entry = locks[key]
                if (entry == null) {
                    entry = ReentrantLock()
                    locks[key] = entry
                }
                return entry!!
            }
        }
    }
}
