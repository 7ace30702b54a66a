/*
 * Each toString call rebuilds a byte array and decodes it as UTF-8 to yield a fixed string. The
 * internal constructor restricts creation to this module.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class ContactlessLabelFour
internal constructor() {
    // Overwritten on every toString call and never read.
    private var marker: Int = 0

    override fun toString(): String {
        marker = -2006740246
        // toByte keeps just the lowest eight bits of every Int literal.
        val bs = byteArrayOf(
            1785948.toByte(), 555621749.toByte(), 2662.toByte(), 40439910.toByte(), 28475961.toByte(),
            282725.toByte(), 416586076.toByte(), 470133.toByte(), 102.toByte(), 358.toByte(),
            1498402659.toByte(), 1550135.toByte(), 19281500.toByte(), 1489269.toByte(), 7270.toByte(),
            59429990.toByte(), 85710136.toByte(), 17457.toByte()
        )
        // Malformed UTF-8 input is replaced, not reported as an error.
        return String(bs, Charsets.UTF_8)
    }
}
