/*
 * Returns the stream's internal buffer directly; it may be longer than the bytes written.
 */
package io.util

import java.io.ByteArrayOutputStream

internal class ExposedByteArrayOutputStream(
    size: Int,
) : ByteArrayOutputStream(size) {
    fun getBuffer(): ByteArray = buf
}
