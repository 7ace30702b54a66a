/*
 * Returns the same text on every toString call by turning 18 Int literals into bytes and decoding
 * them as UTF-8, after setting seed.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder09 internal constructor() {
    private var seed: Int = 0

    /**
     * A new String is created per call, and byte runs that are not valid UTF-8 map to replacement
     * characters.
     */
    override fun toString(): String {
        seed = -582589632
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(899932.toByte(), 258421.toByte(), 16120422.toByte(), 187238.toByte(), 5688.toByte(), 100.toByte(), 24888924.toByte(), 73589.toByte(), 319334.toByte(), 2015590.toByte(), 23567971.toByte(), 56.toByte(), 223195996.toByte(), 13685.toByte(), 443016806.toByte(), 3942.toByte(), 824.toByte(), 453171.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
