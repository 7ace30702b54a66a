/*
 * Builds a constant text in toString from 18 Int literals narrowed to single bytes and decoded as
 * UTF-8, once seed holds a fixed value.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder24 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        // The assignment does not affect the decoded bytes, so the output is identical across
        // calls.
        seed = 823448093
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 446581.toByte(), 404070.toByte(), 102.toByte(), 1849.toByte(), 166241.toByte(), 179457116.toByte(), 360817013.toByte(), 86520678.toByte(), 51558.toByte(), 20726628.toByte(), 5942.toByte(), 92.toByte(), 8309.toByte(), 196691046.toByte(), 1894.toByte(), 1592.toByte(), 804148.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
