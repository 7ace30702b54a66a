/*
 * Formats a message as the file, then " -> other" and ": reason" when each is present, e.g. "a ->
 * b: exists".
 */
package io.util

import java.io.File

object FileMessages {
    fun formatMessage(file: File, other: File?, reason: String?): String =
        buildString {
            append(file)
            other?.let { append(" -> $it") }
            reason?.let { append(": $it") }
        }
}
