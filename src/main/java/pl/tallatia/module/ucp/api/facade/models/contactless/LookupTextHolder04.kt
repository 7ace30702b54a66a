/*
 * Builds its text on demand in toString from 18 Int literals cut to bytes and decoded as UTF-8;
 * seed receives a fixed value beforehand.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder04 internal constructor() {
    private var seed: Int = 0

    /**
     * Each call allocates a fresh String, and invalid UTF-8 input turns into replacement
     * characters instead of failing.
     */
    override fun toString(): String {
        seed = 226003854
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 898165.toByte(), 61170534.toByte(), 350566.toByte(), 27704.toByte(), 15812919.toByte(), 2908.toByte(), 457402485.toByte(), 954672230.toByte(), 841830.toByte(), 429924.toByte(), 5218098.toByte(), 3647068.toByte(), 1653.toByte(), 1911910.toByte(), 102.toByte(), 114489.toByte(), 53.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
