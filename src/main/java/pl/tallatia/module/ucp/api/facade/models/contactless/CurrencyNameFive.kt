/*
 * Yields text only through toString, which rebuilds its 18 bytes and decodes them as UTF-8 on
 * every call, so each call returns a new String.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class CurrencyNameFive internal constructor() {
    private var marker = 0

    override fun toString(): String {
        marker = -582597824
        // Encoded text; CurrencyCodeTable decodes it
        val data = byteArrayOf(
            899932.toByte(), 258421.toByte(), 16120422.toByte(), 187238.toByte(), 5688.toByte(), 99.toByte(),
            24888924.toByte(), 73589.toByte(), 319334.toByte(), 2015590.toByte(), 23567972.toByte(), 48.toByte(),
            223195996.toByte(), 13685.toByte(), 443016806.toByte(), 3942.toByte(), 824.toByte(), 453170.toByte()
        )
        // Only the low 8 bits of each listed Int reach the array, so entries with the same low
        // byte give identical results.
        return String(data, Charsets.UTF_8)
    }
}
