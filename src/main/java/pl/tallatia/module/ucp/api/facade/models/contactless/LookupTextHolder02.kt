/*
 * Returns the same text from every toString call by turning an 18-entry Int table into bytes and
 * decoding them as UTF-8; seed is overwritten first.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder02 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        // The value stored here does not feed into the bytes below, so the result does not depend
        // on seed.
        seed = 823445021
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 446581.toByte(), 404070.toByte(), 102.toByte(), 1848.toByte(), 166244.toByte(), 179457116.toByte(), 360817013.toByte(), 86520678.toByte(), 51558.toByte(), 20726628.toByte(), 5942.toByte(), 92.toByte(), 8309.toByte(), 196691046.toByte(), 1894.toByte(), 1593.toByte(), 804145.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
