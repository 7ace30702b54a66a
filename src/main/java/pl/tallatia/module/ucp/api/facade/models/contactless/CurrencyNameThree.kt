/*
 * Exposes its text only through toString, which truncates each of 18 Int values to a byte and
 * reads the result as UTF-8.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class CurrencyNameThree internal constructor() {
    private var marker = 0

    override fun toString(): String {
        marker = 221809550
        // Encoded text; CurrencyCodeTable decodes it
        val data = byteArrayOf(
            7004.toByte(), 898165.toByte(), 61170534.toByte(), 350566.toByte(), 27705.toByte(), 15812918.toByte(),
            2908.toByte(), 457402485.toByte(), 954672230.toByte(), 841830.toByte(), 429924.toByte(), 5218145.toByte(),
            3647068.toByte(), 1653.toByte(), 1911910.toByte(), 102.toByte(), 114489.toByte(), 52.toByte()
        )
        // The array shares its layout with CurrencyNameSix except for four entries, so the two
        // return different strings.
        return String(data, Charsets.UTF_8)
    }
}
