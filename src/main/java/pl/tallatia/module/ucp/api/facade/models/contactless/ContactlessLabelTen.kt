/*
 * Decodes inline bytes as UTF-8 on every toString call and returns that constant text. Instances
 * come only from within the module, due to the internal constructor.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class ContactlessLabelTen
internal constructor() {
    // Overwritten on every toString call and never read.
    private var marker: Int = 0

    override fun toString(): String {
        marker = 1701222595
        // Every Int literal is narrowed to its low eight bits by toByte.
        val bs = byteArrayOf(
            3420.toByte(), 117.toByte(), 26470.toByte(), 2150.toByte(), 24342328.toByte(), 353.toByte(),
            63712348.toByte(), 270453.toByte(), 25007974.toByte(), 16054374.toByte(), 9828.toByte(),
            3636.toByte(), 860.toByte(), 336364405.toByte(), 1654374.toByte(), 3639910.toByte(),
            10552.toByte(), 425305648.toByte()
        )
        // The UTF-8 charset is explicit, not the device default.
        return String(bs, Charsets.UTF_8)
    }
}
