/*
 * Builds the same string on every toString call from 18 Int literals narrowed to bytes and read as
 * UTF-8, once seed has a constant.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder28 internal constructor() {
    private var seed: Int = 0

    /**
     * Decoding runs on each call and returns a new String, with malformed UTF-8 turned into
     * replacement characters.
     */
    override fun toString(): String {
        seed = 823450141
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 446581.toByte(), 404070.toByte(), 102.toByte(), 1849.toByte(), 166241.toByte(), 179457116.toByte(), 360817013.toByte(), 86520678.toByte(), 51558.toByte(), 20726628.toByte(), 5937.toByte(), 92.toByte(), 8309.toByte(), 196691046.toByte(), 1894.toByte(), 1593.toByte(), 804150.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
