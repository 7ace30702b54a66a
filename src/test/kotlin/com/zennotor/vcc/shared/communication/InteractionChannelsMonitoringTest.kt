/*
 * Builds the monitoring with collaborators that write publish calls (by event class name) and
 * channel-issue notices (by isResolved) into one list, so their relative order is checked; the
 * WebRtc controller answers false to every call.
 */
package com.zennotor.vcc.shared.communication

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.CommunicationChannelIssuesDto
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.shared.communication.service.IMediaService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import org.junit.Assert.assertEquals
import org.junit.Test

/** A connection drop during a consultation: one "reconnecting" for the first channel that drops, one "reconnected" (and the server told it is resolved) when the last comes back. */
class InteractionChannelsMonitoringTest {

    @Test
    fun oneEventPerReconnectRoundAndTheServerToldWhenResolved() {
        val seen = mutableListOf<String>()
        val monitoring = InteractionChannelsMonitoring(
            fake<IInteractionEventAggregator> { name, args -> if (name == "publish") seen += args[0]!!.javaClass.simpleName; null },
            fake<IInteractionObject> { _, _ -> null },
            fake<IMediaService> { name, args -> if (name == "notifyCommunicationChannelIssues") seen += "resolved ${(args[0] as CommunicationChannelIssuesDto).isResolved}"; null },
            fake<WebRtcController> { _, _ -> false })
        // Audio drops first; Video drops while Audio is still down.
        monitoring.handleChannelReconnecting(TransmissionContentTypes.Audio)
        monitoring.handleChannelReconnecting(TransmissionContentTypes.Video)
        // Audio returns while Video is still down, so no reconnected event yet.
        monitoring.handleChannelReconnectFinished(TransmissionContentTypes.Audio)
        monitoring.handleChannelReconnectFinished(TransmissionContentTypes.Video)
        // The second drop and the first return add nothing; each event is followed by its notice
        // to the server.
        assertEquals(listOf("ChannelsReconnectingEvent", "resolved false", "ChannelsReconnectFinishedEvent", "resolved true"), seen)
    }
}
