package app.poland.switches

import app.markers.ConfirmRequestMarker
import poland.transfer.ConfirmRequest
import poland.transfer.PolandPreConfirmRequest

data class PolandSwitchesConfirmRequest(
    val confirmRequest: ConfirmRequest,
    val preConfirmRequest: PolandPreConfirmRequest
) : ConfirmRequestMarker
