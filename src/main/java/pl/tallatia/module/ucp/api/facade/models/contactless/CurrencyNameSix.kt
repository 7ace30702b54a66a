/*
 * Rebuilds an 18-byte array on every toString call and decodes it as UTF-8, and the internal
 * constructor keeps instances inside this module.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class CurrencyNameSix internal constructor() {
    private var marker = 0

    override fun toString(): String {
        marker = 221809550
        // Encoded text; CurrencyCodeTable decodes it
        val data = byteArrayOf(
            7004.toByte(), 898165.toByte(), 61170534.toByte(), 350566.toByte(), 27704.toByte(), 15812919.toByte(),
            2908.toByte(), 457402485.toByte(), 954672230.toByte(), 841830.toByte(), 429923.toByte(), 5218147.toByte(),
            3647068.toByte(), 1653.toByte(), 1911910.toByte(), 102.toByte(), 114489.toByte(), 52.toByte()
        )
        // The array differs from CurrencyNameThree in the fifth, sixth, eleventh and twelfth
        // entries, although both classes assign the same marker value.
        return String(data, Charsets.UTF_8)
    }
}
