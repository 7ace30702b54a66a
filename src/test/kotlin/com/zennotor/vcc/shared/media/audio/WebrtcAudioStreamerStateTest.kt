/*
 * Starts and closes a WebRTC audio streamer built on the Robolectric application context. The
 * controller fake records each method name, and the permissions fake answers nothing. Every state
 * passed to audioStateCallback is captured, so the test compares both the controller calls and the
 * states reported for the microphone.
 */
package com.zennotor.vcc.shared.media.audio

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.webrtc.WebRtcController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The WebRTC audio streamer reports each change of the client's microphone to the state callback
 * the media services controller registers: running on start, stopped when closed.
 */
@RunWith(RobolectricTestRunner::class)
class WebrtcAudioStreamerStateTest {

    @Test
    fun closingAStartedStreamerReportsTheMicrophoneStopped() {
        val controllerCalls = mutableListOf<String>()
        val streamer = WebrtcAudioStreamer(
            context = RuntimeEnvironment.getApplication(),
            webRtcController = fake<WebRtcController> { name, _ -> controllerCalls += name; null },
            permissionsComponent = fake<PermissionsComponent>()
        )
        val states = mutableListOf<ServicesState>()
        // The callback is set before start so the RUNNING report is caught; the other two
        // arguments are ignored.
        streamer.audioStateCallback = { state, _, _ -> states += state }

        streamer.start()
        streamer.close()
        // The second close is expected to add neither another stopLocalAudio call nor another
        // STOPPED state.
        streamer.close()

        // Exactly one start and one stop reach the controller.
        assertEquals(listOf("startLocalAudio", "stopLocalAudio"), controllerCalls)
        assertEquals(listOf(ServicesState.RUNNING, ServicesState.STOPPED), states)
    }
}
