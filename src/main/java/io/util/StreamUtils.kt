/*
 * Copies one stream to another through a single buffer until read returns a negative value, and
 * returns the number of bytes copied. Neither stream is closed or flushed here.
 */
package io.util

import java.io.InputStream
import java.io.OutputStream

object StreamUtils {
    fun copyTo(
        input: InputStream,
        out: OutputStream,
        bufferSize: Int = DEFAULT_BUFFER_SIZE,
    ): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(bufferSize)
        var bytes = input.read(buffer)
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = input.read(buffer)
        }
        return bytesCopied
    }
}
