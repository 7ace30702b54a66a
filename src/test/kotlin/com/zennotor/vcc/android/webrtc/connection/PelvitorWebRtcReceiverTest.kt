/*
 * Builds a PelvitorWebRtcReceiver with almost every collaborator faked to answer null, passes it a
 * minimal offer, and watches the WebRtcWaitForVideoDelayProvider it shares with the test. The wait
 * starts at 20 ms, and no remote video can start under the fakes. So the receiver must raise the
 * delay by 5000 ms to 5020. The change arrives from another thread, so the test polls with a
 * deadline instead of reading it once.
 */
package com.zennotor.vcc.android.webrtc.connection

import android.os.Looper
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.android.webrtc.providers.WebRtcWaitForVideoDelayProvider
import io.reactivex.Observable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.webrtc.PeerConnection

/**
 * A receiver waits for the agent's remote video after each offer; when playback does not start within the wait,
 * the next offer waits five seconds longer, up to thirty.
 */
@RunWith(RobolectricTestRunner::class)
class PelvitorWebRtcReceiverTest {

    /**
     * A media controller built with every argument null.
     */
    private val media = VccMediaServicesController(null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null)

    /**
     * Every fake answers null except the one asked isReconnect, which answers false.
     */
    private fun receiver(wait: WebRtcWaitForVideoDelayProvider) = PelvitorWebRtcReceiver(
        null, "a|P-1|0_1|null", fake { _, _ -> null }, PeerConnection.BundlePolicy.MAXBUNDLE, wait, fake(),
        fake { _, _ -> null }, media, fake { _, _ -> null }, "a",
        fake { name, _ -> if (name == "isReconnect") false else null },
        fake { _, _ -> null },
        InteractionStatsAggregator(fake(), fake(), fake { _, _ -> null }, fake(),
            fake<ChannelsReconnectEventsProvider> { _, _ -> Observable.never<Any>() }),
        fake { _, _ -> null }
    )

    /**
     * The smallest offer: an sdp object of type offer holding the line v=0.
     */
    private val offer = JSONObject().put("sdp", JSONObject().put("type", "offer").put("sdp", "v=0"))

    /** Waits (bounded) until the receiver's timer has changed the wait away from [from]. */
    private fun changedFrom(wait: WebRtcWaitForVideoDelayProvider, from: Long): Long {
        // 30 s bound in nanoseconds; on timeout the unchanged delay is returned and the assert
        // fails.
        val deadline = System.nanoTime() + 30_000_000_000L
        // Spins, yielding, until another thread writes a new delay.
        while (wait.delay == from && System.nanoTime() < deadline) Thread.yield()
        return wait.delay
    }

    @Test
    fun aPlaybackTimeoutLengthensTheNextOffersWait() {
        // A 20 ms wait lets the playback timeout come almost at once.
        val wait = WebRtcWaitForVideoDelayProvider().apply { delay = 20L }

        receiver(wait).offerReceived(offer)

        // 20 + 5000: one timeout adds five seconds to the wait.
        assertEquals(5020L, changedFrom(wait, 20L))
        // Runs whatever the receiver queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
