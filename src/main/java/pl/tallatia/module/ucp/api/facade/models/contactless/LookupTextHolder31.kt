/*
 * Produces the same text on every toString call by cutting 18 Int literals to bytes and decoding
 * them as UTF-8, after writing a constant into seed.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder31 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        // seed takes this same constant on every call, and the bytes below never read it, so the
        // result stays fixed.
        seed = 9081606
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(457327964.toByte(), 5749.toByte(), 102.toByte(), 67942.toByte(), 179000.toByte(), 19507.toByte(), 827996.toByte(), 373.toByte(), 50538598.toByte(), 435440230.toByte(), 154492003.toByte(), 14659638.toByte(), 293212.toByte(), 237941.toByte(), 166246.toByte(), 41574.toByte(), 12345.toByte(), 567600.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
