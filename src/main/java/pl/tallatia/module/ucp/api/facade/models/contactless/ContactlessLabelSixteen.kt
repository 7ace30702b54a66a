/*
 * Returns fixed text from toString by decoding a rebuilt byte array as UTF-8 every call. The
 * internal constructor restricts instantiation to this module.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class ContactlessLabelSixteen
internal constructor() {
    // Overwritten on every toString call and never read.
    private var marker: Int = 0

    override fun toString(): String {
        marker = 927531346
        // toByte keeps the lowest eight bits of each Int literal.
        val bs = byteArrayOf(
            7004.toByte(), 629.toByte(), 1650022.toByte(), 74342.toByte(), 261945.toByte(), 46134.toByte(),
            51548.toByte(), 4725.toByte(), 53748070.toByte(), 58345062.toByte(), 3625828.toByte(),
            109131107.toByte(), 604.toByte(), 123861365.toByte(), 1460326.toByte(), 13335142.toByte(),
            2072376.toByte(), 55.toByte()
        )
        // No caching: the array and string are rebuilt each time.
        return String(bs, Charsets.UTF_8)
    }
}
