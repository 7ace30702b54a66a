/*
 * Returns a fixed text from toString, made by narrowing 18 Int literals to bytes and decoding them
 * as UTF-8 after storing a constant in seed.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

/**
 * The internal constructor confines creation to this module, and an instance keeps only seed.
 */
class LookupTextHolder22 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        seed = 213420942
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 898165.toByte(), 61170534.toByte(), 350566.toByte(), 27704.toByte(), 15812917.toByte(), 2908.toByte(), 457402485.toByte(), 954672230.toByte(), 841830.toByte(), 429923.toByte(), 5218100.toByte(), 3647068.toByte(), 1653.toByte(), 1911910.toByte(), 102.toByte(), 114489.toByte(), 50.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
