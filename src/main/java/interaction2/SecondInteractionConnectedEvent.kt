/*
 * Event carrying an optional message that defaults to null when omitted.
 */
package interaction2

data class SecondInteractionConnectedEvent (
    val message: String? = null
)
