/*
 * Yields a fixed string from toString by turning an 18-entry Int table into bytes and decoding
 * them as UTF-8; seed is overwritten beforehand.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder25 internal constructor() {
    private var seed: Int = 0

    /**
     * A fresh String comes from each call, and invalid UTF-8 sequences become replacement
     * characters instead of an exception.
     */
    override fun toString(): String {
        seed = -582597824
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(899932.toByte(), 258421.toByte(), 16120422.toByte(), 187238.toByte(), 5688.toByte(), 53.toByte(), 24888924.toByte(), 73589.toByte(), 319334.toByte(), 2015590.toByte(), 23567971.toByte(), 55.toByte(), 223195996.toByte(), 13685.toByte(), 443016806.toByte(), 3942.toByte(), 824.toByte(), 453170.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
