/*
 * Builds and parses pipe-separated credential strings that tag a peer connection with its
 * direction, party communication id, connection id and TURN server IP. Each direction keeps its
 * own counter, and getNewRtcPeerConnectionId joins that counter with the current time. The parse
 * methods read fields 0 and 2 of a string that buildCredential made.
 */
package com.zennotor.vcc.android.webrtc.providers

import injection.config.AppScope
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ITimeProvider

@AppScope
class WebRtcTurnAuthenticationProvider(
    private val interactionObject: IInteractionObject,
    private val webRtcTurnUrlManager: WebRtcTurnUrlManager,
    private val timeProvider: ITimeProvider
) {
    /**
     * A null party id or TURN URL appears as the text null, for example "in|null|0_42|null".
     */
    fun buildCredential(
        directionId: String,
        partyCommunicationId: String? = interactionObject.partyCommunicationId,
        rtcPeerConnectionId: String,
        turnUrl: TurnUrl? = webRtcTurnUrlManager.currentTurnUrl()
    ): String = "$directionId$separator$partyCommunicationId$separator$rtcPeerConnectionId$separator${turnUrl?.ip}"

    fun getConnectionDirectionFromCredential(credential: String): String =
        credential.split(separator).first()

    /**
     * The first call for a direction returns a 0 prefix and the next call returns 1.
     */
    fun getNewRtcPeerConnectionId(directionId: String): String {
        if (ids.containsKey(directionId).not()) {
            ids[directionId] = 0
        }
        val currentValue = ids[directionId]!!
        ids[directionId] = currentValue + 1
        return "${currentValue}_${timeProvider.timeInMillis}"
    }

    fun getRtcPeerConnectionIdFromCredential(credential: String): String =
        credential.split(separator)[2]

    companion object {
        private const val separator = "|"
    }

    private val ids = mutableMapOf<String, Int>()
}
