/*
 * On every toString call, rebuilds an inline byte array and decodes it as UTF-8 into constant
 * text. The class can only be created within its module.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class ContactlessLabelSeven
internal constructor() {
    // Overwritten on every toString call and never read.
    private var marker: Int = 0

    override fun toString(): String {
        marker = -1731615695
        // Each Int literal loses all but its low eight bits through toByte.
        val bs = byteArrayOf(
            7004.toByte(), 1141.toByte(), 15718.toByte(), 358.toByte(), 53248312.toByte(), 330402355.toByte(),
            7516.toByte(), 1733024885.toByte(), 3942.toByte(), 6698854.toByte(), 2023335267.toByte(),
            34615.toByte(), 312582236.toByte(), 11125.toByte(), 1638.toByte(), 16230.toByte(),
            1803833.toByte(), 1251636.toByte()
        )
        // Every call yields a new, equal String instance.
        return String(bs, Charsets.UTF_8)
    }
}
