/*
 * Pairs an optional URL, held as characters, with optional mobile keys.
 */
package payment.card

class LormeLorConfig(
    val lormeLorUrl: CharArray?,
    val mcbpMobileKeys: McbpMobileKeys?
)
