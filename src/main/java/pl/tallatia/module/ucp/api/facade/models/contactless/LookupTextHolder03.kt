/*
 * Produces a constant string in toString by narrowing each of 18 Int literals to a byte and
 * reading the bytes as UTF-8, after setting seed.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

/**
 * The internal constructor limits creation to this module, and an instance carries only seed.
 */
class LookupTextHolder03 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        seed = -582548672
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(899932.toByte(), 258421.toByte(), 16120422.toByte(), 187238.toByte(), 5688.toByte(), 99.toByte(), 24888924.toByte(), 73589.toByte(), 319334.toByte(), 2015590.toByte(), 23567972.toByte(), 57.toByte(), 223195996.toByte(), 13685.toByte(), 443016806.toByte(), 3942.toByte(), 824.toByte(), 453176.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
