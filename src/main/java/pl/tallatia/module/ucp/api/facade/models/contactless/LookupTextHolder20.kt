/*
 * Builds a fixed text in toString from 18 Int literals narrowed to bytes and decoded with UTF-8,
 * after giving seed a constant value.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder20 internal constructor() {
    private var seed: Int = 0

    /**
     * A new String is produced on each call, and byte runs that are not valid UTF-8 come out as
     * replacement characters.
     */
    override fun toString(): String {
        seed = 1905560875
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(230251100.toByte(), 1909.toByte(), 124518.toByte(), 737894.toByte(), 1953848.toByte(), 1640291.toByte(), 92.toByte(), 13941.toByte(), 273092198.toByte(), 15462.toByte(), 582242660.toByte(), 10806.toByte(), 1116.toByte(), 117.toByte(), 17879910.toByte(), 1894.toByte(), 114232.toByte(), 3634.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
