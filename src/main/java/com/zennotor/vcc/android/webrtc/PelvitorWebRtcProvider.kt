/*
 * Exposes receiver and sender metrics, the peer connection factory and the media services
 * controller through IWebRtcProvider, filled by field injection from the core component.
 * initialize must run before any property getter is read, or the lateinit backing field throws
 * UninitializedPropertyAccessException.
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcReceiverMetrics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcSenderMetrics
import org.webrtc.PeerConnectionFactory
import javax.inject.Inject

class PelvitorWebRtcProvider : IWebRtcProvider {
    override fun initialize() {
        // Fills the four @Inject lateinit fields declared below.
        InjectionCoreContext.getCoreComponent().inject(this)
    }

    @Inject
    lateinit var injectedWebRtcReceiverMetrics: WebRtcReceiverMetrics
    @Inject
    lateinit var injectedWebRtcSenderMetrics: WebRtcSenderMetrics

    @Inject
    lateinit var injectedPeerConnectionFactory: PeerConnectionFactory
    @Inject
    lateinit var injectedVccMediaServicesController: VccMediaServicesController

    override val webRtcReceiverMetrics: WebRtcReceiverMetrics
        get() = injectedWebRtcReceiverMetrics
    override val webRtcSenderMetrics: WebRtcSenderMetrics
        get() = injectedWebRtcSenderMetrics

    override val peerConnectionFactory: PeerConnectionFactory
        get() = injectedPeerConnectionFactory
    override val vccMediaServicesController: VccMediaServicesController
        get() = injectedVccMediaServicesController
}
