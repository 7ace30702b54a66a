/*
 * Builds a UTF-8 string from a shorter table of byte-narrowed literals on each toString call.
 * After StringCodec decoding, encodeCharsToBytes hands it to Charset.forName as the charset name.
 */
package app.security2

internal class EncodedLabelTwo {
    private var seed = 0

    override fun toString(): String {
        seed = -1399205617
        // toByte cuts each literal down to its low 8 bits.
        val bs = byteArrayOf(
            2161756.toByte(), 3615093.toByte(), 9846118.toByte(), 195714918.toByte(), 111929.toByte(), 10391906.toByte(),
            2908.toByte(), 1964405.toByte(), 467814.toByte(), 1382.toByte(), 460998755.toByte(), 1146744929.toByte(),
            2908.toByte(), 5141109.toByte(), 1894.toByte(), 24166.toByte(), 109880.toByte(), 328240.toByte(), 1628.toByte(),
            41845.toByte(), 1866179686.toByte(), 3686.toByte(), 1089592.toByte(), 2120759.toByte(), 8796.toByte(),
            27775093.toByte(), 102.toByte(), 102.toByte(), 164705.toByte(), 1380.toByte()
        )
        return String(bs, Charsets.UTF_8)
    }
}
