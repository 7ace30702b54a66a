/*
 * Shared helpers for ids, class names, exception text, concurrent maps and locked calls.
 */
package app.util2

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object CommonUtils {

    fun randomId(): String = UUID.randomUUID().toString()

    fun className(kclass: KClass<out Any>): String = kclass.java.name

    fun formatException(exception: Exception): String {
        val header = exception.toString()
        // Frames from the first reflection frame on are left out
        val body = exception.stackTrace
                .takeWhile { !it.className.startsWith("sun.reflect") }
                .joinToString(separator = "\n\t")

        // If the very first frame is a reflection frame, the body is empty and only the header
        // followed by a newline and tab remains.
        return "$header\n\t$body"
    }

    fun <K, V> newConcurrentMap(): MutableMap<K, V> {
        return ConcurrentHashMap()
    }

    /**
     * Runs the action while holding the lock's monitor and returns its result.
     */
    inline fun <R> synchronizedCall(lock: Any, action: () -> R): R =
            synchronized(lock) {
                return@synchronized action()
            }
}
