/*
 * Pairs complete and pending default strings; implements neither Labeled nor Title.
 */
package norteto

data class NorteToStatePrefix(
    val complete: String = "DigitalProfilecomplete",
    val pending: String = "DigitalProfilepending"
)
