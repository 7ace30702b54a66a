/*
 * Converts between bytes and Base64 text using NO_WRAP, so encoded output has no line breaks.
 */
package app.codec

import android.util.Base64

object Base64Codec {

    fun decode(encoded: String): ByteArray {
        return Base64.decode(encoded, Base64.NO_WRAP)
    }

    fun encode(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
