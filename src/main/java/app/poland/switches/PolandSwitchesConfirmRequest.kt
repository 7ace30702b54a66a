/*
 * Carries a confirm request together with its pre-confirm request, so both move through the flow
 * as one scenario request.
 */
package app.poland.switches

import app.markers.ScaScenarioRequest as ConfirmRequestMarker
import poland.transfer.PolandConfirmRequest as ConfirmRequest
import poland.transfer.PolandPreConfirmRequest

data class PolandSwitchesConfirmRequest(
    val confirmRequest: ConfirmRequest,
    val preConfirmRequest: PolandPreConfirmRequest
) : ConfirmRequestMarker
