/*
 * Returns, from toString, UTF-8 text built from 18 Int values that are cut down to bytes, and only
 * code in this module may create an instance.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class CurrencyNameSeven internal constructor() {
    private var marker = 0

    override fun toString(): String {
        marker = 823447069
        // Encoded text; CurrencyCodeTable decodes it
        val data = byteArrayOf(
            7004.toByte(), 446581.toByte(), 404070.toByte(), 102.toByte(), 1848.toByte(), 166244.toByte(),
            179457116.toByte(), 360817013.toByte(), 86520678.toByte(), 51558.toByte(), 20726628.toByte(), 5942.toByte(),
            92.toByte(), 8309.toByte(), 196691046.toByte(), 1894.toByte(), 1592.toByte(), 804147.toByte()
        )
        // The array differs from CurrencyNameFour in the fifth, twelfth and last entries and
        // matches it everywhere else.
        return String(data, Charsets.UTF_8)
    }
}
