/*
 * Monotonic nanosecond time, meaningful only as a difference between readings.
 */
package app.util2

object Clock2 {

    fun nowNanos(): Long {
        return System.nanoTime()
    }
}
