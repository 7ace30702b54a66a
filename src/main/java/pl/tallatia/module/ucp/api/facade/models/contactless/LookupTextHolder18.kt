/*
 * Produces its constant text afresh in toString by narrowing 18 Int literals to bytes and reading
 * them as UTF-8, after setting seed.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder18 internal constructor() {
    private var seed: Int = 0

    /**
     * Decoding is repeated per call, and invalid UTF-8 input maps to replacement characters rather
     * than failing.
     */
    override fun toString(): String {
        seed = 213420942
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 898165.toByte(), 61170534.toByte(), 350566.toByte(), 27704.toByte(), 15812916.toByte(), 2908.toByte(), 457402485.toByte(), 954672230.toByte(), 841830.toByte(), 429924.toByte(), 5218097.toByte(), 3647068.toByte(), 1653.toByte(), 1911910.toByte(), 102.toByte(), 114488.toByte(), 50.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
