/*
 * Builds a constant text in toString from 18 Int literals narrowed to single bytes and decoded as
 * UTF-8, after giving seed a fixed value.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder10 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        // seed takes the same constant on each call, and the bytes below are computed without
        // reading it.
        seed = -310539129
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(3420.toByte(), 1361781.toByte(), 102222182.toByte(), 30920294.toByte(), 313.toByte(), 188214.toByte(), 348.toByte(), 252930677.toByte(), 102.toByte(), 127875942.toByte(), 110180.toByte(), 7268.toByte(), 271400284.toByte(), 1710490741.toByte(), 102.toByte(), 361775718.toByte(), 472566840.toByte(), 62256690.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
