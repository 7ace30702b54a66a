package com.zennotor.vcc.shared.communication

import com.zennotor.vcc.android.rest.CommunicationChannelIssuesDto
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.shared.communication.service.IMediaService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** A connection drop during a consultation: one "reconnecting" for the first channel that drops, one "reconnected" (and the server told it is resolved) when the last comes back. */
class InteractionChannelsMonitoringTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

    @Test
    fun oneEventPerReconnectRoundAndTheServerToldWhenResolved() {
        val seen = mutableListOf<String>()
        val monitoring = InteractionChannelsMonitoring(
            fake<IInteractionEventAggregator> { name, args -> if (name == "publish") seen += args[0]!!.javaClass.simpleName; null },
            fake<IInteractionObject> { _, _ -> null },
            fake<IMediaService> { name, args -> if (name == "notifyCommunicationChannelIssues") seen += "resolved ${(args[0] as CommunicationChannelIssuesDto).isResolved}"; null },
            fake<WebRtcController> { _, _ -> false })
        monitoring.handleChannelReconnecting(TransmissionContentTypes.Audio)
        monitoring.handleChannelReconnecting(TransmissionContentTypes.Video)
        monitoring.handleChannelReconnectFinished(TransmissionContentTypes.Audio)
        monitoring.handleChannelReconnectFinished(TransmissionContentTypes.Video)
        assertEquals(listOf("ChannelsReconnectingEvent", "resolved false", "ChannelsReconnectFinishedEvent", "resolved true"), seen)
    }
}
