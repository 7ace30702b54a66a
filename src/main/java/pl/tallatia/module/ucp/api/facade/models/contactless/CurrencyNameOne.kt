/*
 * Decodes a fixed 18-entry byte array to UTF-8 text whenever toString is called, and the class can
 * be created only from inside its module.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class CurrencyNameOne internal constructor() {
    private var marker = 0

    override fun toString(): String {
        marker = 823494173
        // Encoded text; CurrencyCodeTable decodes it
        val data = byteArrayOf(
            7004.toByte(), 446581.toByte(), 404070.toByte(), 102.toByte(), 1849.toByte(), 166244.toByte(),
            179457116.toByte(), 360817013.toByte(), 86520678.toByte(), 51558.toByte(), 20726627.toByte(), 5940.toByte(),
            92.toByte(), 8309.toByte(), 196691046.toByte(), 1894.toByte(), 1592.toByte(), 804193.toByte()
        )
        // Three entries (the eleventh, twelfth and last) differ from CurrencyNameFour, and those
        // differences alone set this result apart.
        return String(data, Charsets.UTF_8)
    }
}
