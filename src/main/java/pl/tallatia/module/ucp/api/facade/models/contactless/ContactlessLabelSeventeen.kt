/*
 * Produces constant text from toString by decoding inline bytes as UTF-8 on each call. Its
 * internal constructor keeps creation inside the module.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class ContactlessLabelSeventeen
internal constructor() {
    // Overwritten on every toString call and never read.
    private var marker: Int = 0

    override fun toString(): String {
        marker = 1701222619
        // toByte retains only the lowest eight bits of every literal.
        val bs = byteArrayOf(
            3420.toByte(), 117.toByte(), 26470.toByte(), 2150.toByte(), 24342328.toByte(), 354.toByte(),
            63712348.toByte(), 270453.toByte(), 25007974.toByte(), 16054374.toByte(), 9828.toByte(),
            3641.toByte(), 860.toByte(), 336364405.toByte(), 1654374.toByte(), 3639910.toByte(),
            10553.toByte(), 425305654.toByte()
        )
        // Decoding always uses UTF-8, independent of platform defaults.
        return String(bs, Charsets.UTF_8)
    }
}
