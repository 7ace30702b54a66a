@file:JvmName("LogcatTreeKt")

package com.zennotor.vcc.android.logging

// Maximum length of a single logcat message.
internal const val MAX_LOG_LENGTH = 4000

/**
 * Splits the string into chunks of at most [maxLogSize] characters; a null string gives an empty list.
 */
internal fun String?.chunkedSimple(maxLogSize: Int): List<String> {
    val result = mutableListOf<String>()
    if (this != null) {
        // For a length of 8001 and a maximum of 4000: 8000 / 4000 = 2, giving three chunks. An
        // empty string gives one empty chunk.
        val iterations: Int = (this.length - 1).coerceAtLeast(0) / maxLogSize
        for (i in 0..iterations) {
            val start: Int = i * maxLogSize
            var end: Int = (i + 1) * maxLogSize
            // This clamps the last chunk to the string's end.
            end = if (end > this.length) this.length else end
            result.add(this.substring(start, end))
        }
    }

    return result
}
