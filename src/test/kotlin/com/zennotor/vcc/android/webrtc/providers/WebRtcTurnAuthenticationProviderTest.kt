package com.zennotor.vcc.android.webrtc.providers

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.TurnUrl
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each WebRTC direction numbers its peer connections from 0; the TURN credential carries direction, party, peer id and relay IP, and gives them back. */
class WebRtcTurnAuthenticationProviderTest {

    @Test
    fun peerIdsCountPerDirectionAndTravelInTheCredential() {
        val provider = WebRtcTurnAuthenticationProvider(fake { _, _ -> "party-1" }, fake { _, _ -> TurnUrl().apply { ip = "10.0.0.9" } },
            fake { _, _ -> 500L })
        val ids = listOf("video", "video", "audio").map { provider.getNewRtcPeerConnectionId(it) }
        assertEquals(listOf("0_500", "1_500", "0_500"), ids)

        val credential = provider.buildCredential(directionId = "video", rtcPeerConnectionId = ids[1])
        assertEquals("video|party-1|1_500|10.0.0.9", credential)
        assertEquals("video" to "1_500", provider.getConnectionDirectionFromCredential(credential) to provider.getRtcPeerConnectionIdFromCredential(credential))
    }
}
