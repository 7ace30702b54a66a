/*
 * Builds the direction id strings at compile time by joining two role codes with the separator.
 */
package com.zennotor.vcc.android.webrtc

class WebRtcDirectionProvider {
    companion object {

        const val clientId             = "c"
        const val agentHostId          = "a"
        const val agentGuestId         = "aII"

        const val separator            = "2"

        /**
         * For example, clientToAgentHostId is c2a and agentGuestToClientId is aII2c.
         */
        const val clientToAgentHostId        = clientId + separator + agentHostId
        const val clientToAgentGuestId       = clientId + separator + agentGuestId
        const val agentHostToAgentGuestId    = agentHostId + separator + agentGuestId
        const val agentHostToClientId        = agentHostId + separator + clientId
        const val agentGuestToClientId       = agentGuestId + separator + clientId
    }
}
