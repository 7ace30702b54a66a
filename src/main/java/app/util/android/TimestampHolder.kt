/*
 * Keeps one process-wide timestamp in memory, which reads 0 until set.
 */
package app.util.android

object TimestampHolder {
    private var timestamp: Long = 0

    fun getTimestamp(): Long = timestamp

    fun setTimestamp(timestamp: Long) {
        TimestampHolder.timestamp = timestamp
    }
}
