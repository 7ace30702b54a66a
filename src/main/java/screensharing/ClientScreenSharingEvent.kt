/*
 * Screen sharing event made of three independent flags, each false by default.
 */
package screensharing

data class ClientScreenSharingEvent(
    val requestStart: Boolean = false,
    val requestStop: Boolean = false,
    val statusChanged: Boolean = false
)
