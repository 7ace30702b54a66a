/*
 * Yields the same text from every toString call: 18 Int literals become bytes that are decoded as
 * UTF-8, once seed has been given a constant.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder13 internal constructor() {
    private var seed: Int = 0

    /**
     * The string is rebuilt on each call, and malformed UTF-8 yields replacement characters
     * instead of an exception.
     */
    override fun toString(): String {
        seed = -582581440
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(899932.toByte(), 258421.toByte(), 16120422.toByte(), 187238.toByte(), 5688.toByte(), 53.toByte(), 24888924.toByte(), 73589.toByte(), 319334.toByte(), 2015590.toByte(), 23567972.toByte(), 54.toByte(), 223195996.toByte(), 13685.toByte(), 443016806.toByte(), 3942.toByte(), 825.toByte(), 453172.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
