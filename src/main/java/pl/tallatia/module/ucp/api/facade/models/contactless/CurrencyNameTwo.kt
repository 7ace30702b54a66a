/*
 * Converts 18 fixed Int values to bytes and then to a UTF-8 String on each toString call, and the
 * class can be constructed only within its module.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class CurrencyNameTwo internal constructor() {
    private var marker = 0

    override fun toString(): String {
        marker = 1930202411
        // Encoded text; CurrencyCodeTable decodes it
        val data = byteArrayOf(
            230251100.toByte(), 1909.toByte(), 124518.toByte(), 737894.toByte(), 1953848.toByte(), 1640291.toByte(),
            92.toByte(), 13941.toByte(), 273092198.toByte(), 15462.toByte(), 582242659.toByte(), 10851.toByte(),
            1116.toByte(), 117.toByte(), 17879910.toByte(), 1894.toByte(), 114232.toByte(), 3681.toByte()
        )
        // toByte discards all but the low 8 bits of each value, and malformed UTF-8 sequences
        // decode to replacement characters instead of failing.
        return String(data, Charsets.UTF_8)
    }
}
