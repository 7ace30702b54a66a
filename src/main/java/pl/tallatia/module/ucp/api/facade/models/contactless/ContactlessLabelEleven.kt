/*
 * Returns a fixed string from toString, rebuilt on each call by decoding inline bytes as UTF-8.
 * The internal constructor keeps instantiation inside the module.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class ContactlessLabelEleven
internal constructor() {
    // Overwritten on every toString call and never read.
    private var marker: Int = 0

    override fun toString(): String {
        marker = -310539129
        // Each Int literal is narrowed by toByte to its low eight bits.
        val bs = byteArrayOf(
            3420.toByte(), 1361781.toByte(), 102222182.toByte(), 30920294.toByte(), 312.toByte(),
            188262.toByte(), 348.toByte(), 252930677.toByte(), 102.toByte(), 127875942.toByte(),
            110180.toByte(), 7219.toByte(), 271400284.toByte(), 1710490741.toByte(), 102.toByte(),
            361775718.toByte(), 472566840.toByte(), 62256690.toByte()
        )
        // Invalid UTF-8 sequences become replacement characters rather than throwing.
        return String(bs, Charsets.UTF_8)
    }
}
