/*
 * Returns a fixed string from toString, built by narrowing an 18-entry Int table to bytes and
 * decoding it as UTF-8 after setting seed.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder30 internal constructor() {
    private var seed: Int = 0

    /**
     * Each call builds a new String, and byte sequences that are not valid UTF-8 become
     * replacement characters.
     */
    override fun toString(): String {
        seed = -1731621839
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 1141.toByte(), 15718.toByte(), 358.toByte(), 53248312.toByte(), 330402357.toByte(), 7516.toByte(), 1733024885.toByte(), 3942.toByte(), 6698854.toByte(), 2023335267.toByte(), 34661.toByte(), 312582236.toByte(), 11125.toByte(), 1638.toByte(), 16230.toByte(), 1803833.toByte(), 1251633.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
