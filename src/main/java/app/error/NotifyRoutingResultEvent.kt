package app.error

import com.zennotor.vcc.android.rest.InteractionInitResult

/**
 * The routing result the server reports for the interaction being started.
 */
data class NotifyRoutingResultEvent(val participantsUpdate: InteractionInitResult)
