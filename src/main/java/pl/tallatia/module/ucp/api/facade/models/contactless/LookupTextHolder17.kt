/*
 * Yields a fixed string from toString by turning 18 Int literals into bytes and decoding them as
 * UTF-8; seed is overwritten first.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

/**
 * Instances can only be created inside this module, since the constructor is internal, and they
 * hold nothing but seed.
 */
class LookupTextHolder17 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        seed = -582614208
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(899932.toByte(), 258421.toByte(), 16120422.toByte(), 187238.toByte(), 5689.toByte(), 54.toByte(), 24888924.toByte(), 73589.toByte(), 319334.toByte(), 2015590.toByte(), 23567972.toByte(), 102.toByte(), 223195996.toByte(), 13685.toByte(), 443016806.toByte(), 3942.toByte(), 824.toByte(), 453168.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
