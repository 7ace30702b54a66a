/*
 * Returns the same string from every toString call: an 18-entry Int table is cut to bytes and
 * decoded as UTF-8 once seed holds a constant.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder19 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        // This value does not enter the byte table below, so repeated calls give equal results.
        seed = 9081670
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(457327964.toByte(), 5749.toByte(), 102.toByte(), 67942.toByte(), 179000.toByte(), 19507.toByte(), 827996.toByte(), 373.toByte(), 50538598.toByte(), 435440230.toByte(), 154492003.toByte(), 14659682.toByte(), 293212.toByte(), 237941.toByte(), 166246.toByte(), 41574.toByte(), 12345.toByte(), 567604.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
