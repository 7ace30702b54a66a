/*
 * Gives its text through toString alone, which decodes 18 truncated Int values as UTF-8, and
 * outside code cannot construct it because of the internal constructor.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class CurrencyNameFour internal constructor() {
    private var marker = 0

    override fun toString(): String {
        marker = 823497245
        // Encoded text; CurrencyCodeTable decodes it
        val data = byteArrayOf(
            7004.toByte(), 446581.toByte(), 404070.toByte(), 102.toByte(), 1849.toByte(), 166244.toByte(),
            179457116.toByte(), 360817013.toByte(), 86520678.toByte(), 51558.toByte(), 20726628.toByte(), 5986.toByte(),
            92.toByte(), 8309.toByte(), 196691046.toByte(), 1894.toByte(), 1592.toByte(), 804196.toByte()
        )
        // CurrencyNameOne and CurrencyNameSeven share most entries with this array, and the few
        // entries that differ make each class return different text.
        return String(data, Charsets.UTF_8)
    }
}
