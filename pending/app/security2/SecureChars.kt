/*
 * Helpers that fill a char array with random code units, clamp a substring's end index, and encode
 * chars into a trimmed byte array. The charset name and the error text both come from the label
 * classes, decoded through StringCodec.
 */
package app.security2

import app.core3.StringCodec
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.security.SecureRandom

internal fun CharArray.fillRandomChars() {
    SecureRandom().apply {
        val length = this@fillRandomChars.size
        for (element in 0 until length) {
            // toChar keeps the low 16 bits of each random int, so any UTF-16 code unit can appear.
            this@fillRandomChars[element] = nextInt().toChar()
        }
    }
}

internal fun String.substringSafe(
    minIndex: Int,
    maxLength: Int
): String {
    // Only the end is clamped: "abcdef".substringSafe(2, 10) yields "cdef", but a minIndex above
    // the clamped end still throws.
    val safeMaxIndex = if (maxLength > length) length else maxLength
    return substring(minIndex, safeMaxIndex)
}

internal fun CharArray.encodeCharsToBytes(): ByteArray {
    val byteBuffer =
        Charset.forName(StringCodec.xorDecode(StringCodec.decodeEscapes(EncodedLabelTwo().toString())))
            .encode(CharBuffer.wrap(this))
    val rawData: ByteArray = byteBuffer.array()
    val dataOffset: Int = byteBuffer.position()
    val dataAvailable: Int = byteBuffer.limit() - dataOffset
    require(dataAvailable >= 0) { StringCodec.xorDecode(StringCodec.decodeEscapes(EncodedLabelOne().toString())) }
    val data = ByteArray(dataAvailable)
    System.arraycopy(
        rawData,
        dataOffset,
        data,
        0,
        dataAvailable.coerceAtMost(rawData.size - dataOffset)
    )
    // Overwrite the encoder's backing array so the encoded bytes do not linger in memory.
    SecureRandom().nextBytes(byteBuffer.array())
    return data
}
