/*
 * Each test creates a PelvitorWebRtcStreamReadinessHandler whose signalling fake keeps the pong
 * callback and logs CLIENT-READY with the TURN URL. The test asks the handler to run a media block
 * when ready, then delivers one pong. A Video pong, matching the fake interaction type, must log
 * CLIENT-READY and then media. A Chat pong must log nothing.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.rest.WebRtcSignallingDto
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Media starts only after the pong of the interaction's own type, and after CLIENT-READY went out with the TURN URL. */
class PelvitorWebRtcStreamReadinessHandlerTest {

    /**
     * Synchronized, since the media block may run on a thread other than the test's.
     */
    private val events = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Lets the first test wait for the media block rather than sleep a fixed time.
     */
    private val streaming = CountDownLatch(1)

    private fun pong(data: String) {
        var onPong: ((WebRtcSignallingDto) -> Unit)? = null
        val turn = TurnUrl().apply { url = "turn:relay" }
        // The first fake is the signalling side; the second answers the TURN URL to any call, the
        // third answers Video.
        PelvitorWebRtcStreamReadinessHandler(fake { name, args ->
            if (name == "setPongReceivedCallback") @Suppress("UNCHECKED_CAST") run { onPong = args[0] as (WebRtcSignallingDto) -> Unit }
            if (name == "sendClientReady") events += "CLIENT-READY " + (args[0] as TurnUrl).url
            null
        }, fake { _, _ -> turn }, fake { _, _ -> InteractionType.Video }).startStreamingBlockWhenReady { events += "media"; streaming.countDown() }
        // Must come after startStreamingBlockWhenReady has registered the callback, or the !!
        // throws.
        onPong!!(WebRtcSignallingDto().apply { this.data = data })
    }

    @Test
    fun pongOfTheInteractionTypeSendsClientReadyBeforeMedia() {
        // The pong data is the numeric value of the type, as text.
        pong(InteractionType.Video.value.toString())
        // Returns on countDown or after 5 s; the order is then checked.
        streaming.await(5, TimeUnit.SECONDS)
        assertEquals(listOf("CLIENT-READY turn:relay", "media"), events)
    }

    @Test
    fun pongOfAnotherTypeKeepsMediaWaiting() {
        pong(InteractionType.Chat.value.toString())
        // No countDown is expected, so this waits the full 300 ms for anything late to show.
        streaming.await(300, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<String>(), events)
    }
}
