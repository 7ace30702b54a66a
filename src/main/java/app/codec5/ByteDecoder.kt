/*
 * Decodes Base64 text into a byte array using Android's Base64 decoder.
 */
package app.codec5

import android.util.Base64 as DataDecoder

object ByteDecoder {
    fun decode(data: String): ByteArray = DataDecoder.decode(data, 2)
}
