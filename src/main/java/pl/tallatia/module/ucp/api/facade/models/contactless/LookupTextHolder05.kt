/*
 * Gives back one fixed text from toString by converting an 18-entry Int table to bytes and
 * decoding them as UTF-8, after writing seed.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder05 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        // seed is reset to the same constant on every call and plays no part in building the
        // bytes.
        seed = 823450141
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 446581.toByte(), 404070.toByte(), 102.toByte(), 1849.toByte(), 166244.toByte(), 179457116.toByte(), 360817013.toByte(), 86520678.toByte(), 51558.toByte(), 20726627.toByte(), 5943.toByte(), 92.toByte(), 8309.toByte(), 196691046.toByte(), 1894.toByte(), 1593.toByte(), 804150.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
