/*
 * Result of a switches set-up simulation, holding an account holder name that may be absent.
 */
package app.poland.switches

import transfer.model2.SwitchesSetUpMarker

data class PolandSwitchesSimulateResponse(
    val accountHolder: String?
) : SwitchesSetUpMarker
