/*
 * CoreEvent carrying an enabled flag that defaults to false when omitted.
 */
package app.events6

data class TouchIdUpdated(
    val enabled: Boolean = false
) : CoreEvent
