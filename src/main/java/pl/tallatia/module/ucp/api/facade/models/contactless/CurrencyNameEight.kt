/*
 * Produces a String by decoding a fixed 18-entry byte array as UTF-8 each time toString runs, and
 * the internal constructor keeps creation within this module.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class CurrencyNameEight internal constructor() {
    private var marker = 0

    override fun toString(): String {
        marker = -310539001
        // Encoded text; CurrencyCodeTable decodes it
        val data = byteArrayOf(
            3420.toByte(), 1361781.toByte(), 102222182.toByte(), 30920294.toByte(), 312.toByte(), 188258.toByte(),
            348.toByte(), 252930677.toByte(), 102.toByte(), 127875942.toByte(), 110179.toByte(), 7266.toByte(),
            271400284.toByte(), 1710490741.toByte(), 102.toByte(), 361775718.toByte(), 472566841.toByte(), 62256692.toByte()
        )
        // Each entry keeps only its Int's low 8 bits through toByte, and bytes that do not form
        // valid UTF-8 become replacement characters.
        return String(data, Charsets.UTF_8)
    }
}
