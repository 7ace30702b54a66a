/*
 * Builds a string from a fixed table of integer literals on each toString call, narrowing each
 * literal to a byte and decoding the result as UTF-8. encodeCharsToBytes passes this string
 * through StringCodec.decodeEscapes and xorDecode and uses the result as its require failure
 * message.
 */
package app.security2

internal class EncodedLabelOne {
    private var seed = 0

    override fun toString(): String {
        seed = -309118577
        // Int.toByte keeps only the lowest 8 bits of each literal, so large values contribute one
        // byte each, just like small ones.
        val bs = byteArrayOf(
            2161756.toByte(), 3615093.toByte(), 9846118.toByte(), 195714918.toByte(), 111973.toByte(), 10391905.toByte(),
            2908.toByte(), 1964405.toByte(), 467814.toByte(), 1382.toByte(), 460998758.toByte(), 1146744888.toByte(),
            2908.toByte(), 5141109.toByte(), 1894.toByte(), 24166.toByte(), 109922.toByte(), 328244.toByte(), 1628.toByte(),
            41845.toByte(), 1866179686.toByte(), 3686.toByte(), 1089635.toByte(), 2120757.toByte(), 8796.toByte(),
            27775093.toByte(), 102.toByte(), 102.toByte(), 164710.toByte(), 1336.toByte(), 2128476.toByte(), 1640053.toByte(),
            1382.toByte(), 1874022.toByte(), 1785186.toByte(), 608257334.toByte(), 92.toByte(), 1625717.toByte(),
            211380326.toByte(), 201318.toByte(), 27961.toByte(), 17737779.toByte(), 6996060.toByte(), 117.toByte(),
            14182.toByte(), 102.toByte(), 3600440.toByte(), 91919715.toByte(), 21596.toByte(), 117.toByte(), 454758.toByte(),
            533730406.toByte(), 91873337.toByte(), 828367923.toByte(), 604.toByte(), 629.toByte(), 358.toByte(),
            34119270.toByte(), 357.toByte(), 138211169.toByte(), 31871068.toByte(), 5749.toByte(), 3430.toByte(),
            15076198.toByte(), 101.toByte(), 973107.toByte()
        )
        // A new String is built on every call, and nothing is cached.
        return String(bs, Charsets.UTF_8)
    }
}
