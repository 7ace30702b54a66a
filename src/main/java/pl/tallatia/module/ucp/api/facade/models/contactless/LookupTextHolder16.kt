/*
 * Builds the same text on every toString call from an 18-entry Int table cut to bytes and decoded
 * as UTF-8, after fixing seed.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder16 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        // seed is written with one constant on every call and is not read when the bytes are
        // built.
        seed = 823449117
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 446581.toByte(), 404070.toByte(), 102.toByte(), 1849.toByte(), 166241.toByte(), 179457116.toByte(), 360817013.toByte(), 86520678.toByte(), 51558.toByte(), 20726627.toByte(), 5940.toByte(), 92.toByte(), 8309.toByte(), 196691046.toByte(), 1894.toByte(), 1593.toByte(), 804149.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
