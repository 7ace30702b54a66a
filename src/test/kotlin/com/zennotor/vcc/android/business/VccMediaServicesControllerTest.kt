/*
 * Builds the controller with only the interaction object, the MediaProvider and the
 * PermissionsComponent, each a fake read from this class's fields, then flips fields between calls
 * to test one gate at a time. Each streamer logs its start and pause calls to calls as kind.method
 * followed by its argument list. recorded() clears that log, runs one action and returns what it
 * logged, so every assertion compares the exact call sequence, an empty list meaning no streamer
 * was touched.
 */
package com.zennotor.vcc.android.business

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.rest.ClientPhoneCallStatus
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.media.audio.IAudioPlayer
import com.zennotor.vcc.shared.media.audio.IAudioStreamer
import com.zennotor.vcc.shared.media.video.IVideoPlayer
import com.zennotor.vcc.shared.media.video.IVideoStreamer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The client recorders' start rules and the hold switch of the SDK's media controller, over fake streamers. */
@RunWith(RobolectricTestRunner::class)
class VccMediaServicesControllerTest {

    /**
     * Every field here is read by a fake at each call, so a change applies to the next controller
     * call; the defaults are an audio interaction with both permissions granted, audio focus held,
     * no phone call and both streams streaming.
     */
    private var type = InteractionType.Audio
    private var finishing = false
    private var focusLost = false
    private val granted = mutableSetOf("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
    private var phoneCall = ClientPhoneCallStatus.Unknown
    private var audioState = StreamState.Streaming
    private var videoState = StreamState.Streaming
    private val calls = mutableListOf<String>()

    /**
     * Logs start and pause as, for example, video.start[SCREENSHARING] or audio.pause[false]; any
     * other method throws, so an unexpected streamer call fails the test.
     */
    private fun streamer(kind: String, state: () -> StreamState) = { name: String, args: Array<Any?> ->
        when (name) {
            "getState" -> state()
            "isAudioFocusLost" -> focusLost
            "start", "pause" -> { calls += "$kind.$name${args.toList()}"; null }
            else -> error(name)
        }
    }

    /**
     * The MediaProvider fake makes a new streamer fake on each request, but all of them log to the
     * same list and read the same state fields; the permission fake grants a name only while it is
     * in granted.
     */
    private val media = VccMediaServicesController(null, null, null, null,
        fake<IInteractionObject> { name, _ ->
            when (name) {
                "getInteractionType" -> type
                "isInteractionAboutFinishing" -> finishing
                else -> error(name)
            }
        },
        null, null, null, null, null, null, null, null, null, null, null, null,
        fake<MediaProvider> { name, _ ->
            when (name) {
                "getAudioStreamer" -> fake<IAudioStreamer>(streamer("audio") { audioState })
                "getVideoStreamer" -> fake<IVideoStreamer>(streamer("video") { videoState })
                "getLocalAudioPlayer" -> fake<IAudioPlayer> { n, _ -> if (n == "getClientPhoneCallStatusValue") phoneCall else error(n) }
                "getRemoteVideoPlayer" -> fake<IVideoPlayer>()
                else -> null
            }
        },
        fake<PermissionsComponent> { name, args -> if (name == "isPermissionGranted") args[0] in granted else error(name) }
    ).apply { createStreamersAndPlayers() }

    /**
     * Returns a copy, so the next clear does not empty a list already returned.
     */
    private fun recorded(action: () -> Unit): List<String> {
        calls.clear()
        action()
        return calls.toList()
    }

    @Test
    fun recordersStartOnlyForTheirInteractionTypeWithPermissionAndFocus() {
        // Audio interaction: audio starts with no arguments, while a DEFAULT video start does
        // nothing.
        assertEquals(listOf("audio.start[]"), recorded { media.startAudioRecorder() })
        assertEquals(emptyList<String>(), recorded { media.startVideoRecorder(SenderMode.DEFAULT) })
        // Screen sharing needs no camera and no video interaction.
        granted -= "android.permission.CAMERA"
        assertEquals(listOf("video.start[SCREENSHARING]"), recorded { media.startVideoRecorder(SenderMode.SCREENSHARING) })
        type = InteractionType.Video
        // A video interaction still needs the camera permission for a DEFAULT start.
        assertEquals(emptyList<String>(), recorded { media.startVideoRecorder(SenderMode.DEFAULT) })
        granted += "android.permission.CAMERA"
        assertEquals(listOf("video.start[DEFAULT]"), recorded { media.startVideoRecorder(SenderMode.DEFAULT) })

        // Each block from here removes one condition for audio: microphone permission, audio
        // focus, an interaction about to finish (which blocks video too) and a chat interaction.
        granted -= "android.permission.RECORD_AUDIO"
        assertEquals(emptyList<String>(), recorded { media.startAudioRecorder() })
        granted += "android.permission.RECORD_AUDIO"
        focusLost = true
        assertEquals(emptyList<String>(), recorded { media.startAudioRecorder() })
        focusLost = false
        finishing = true
        assertEquals(emptyList<String>(), recorded { media.startAudioRecorder(); media.startVideoRecorder(SenderMode.DEFAULT) })
        finishing = false
        type = InteractionType.Chat
        assertEquals(emptyList<String>(), recorded { media.startAudioRecorder() })
    }

    @Test
    fun holdPausesStreamingStreamsAutomaticallyAndIsIgnoredDuringAPhoneCall() {
        // Hold on pauses each stream that is streaming, with argument false.
        assertEquals(listOf("audio.pause[false]", "video.pause[false]"), recorded { media.switchHold(true) })
        videoState = StreamState.Stopped
        // With video stopped, only audio is paused.
        assertEquals(listOf("audio.pause[false]"), recorded { media.switchHold(true) })
        // Release with nothing to restore (no state was running) pauses audio again as automatic.
        audioState = StreamState.Paused
        assertEquals(listOf("audio.pause[false]"), recorded { media.switchHold(false) })

        // During a phone call neither hold nor its release calls any streamer, although audio is
        // streaming.
        phoneCall = ClientPhoneCallStatus.PhoneCallStarted
        audioState = StreamState.Streaming
        assertEquals(emptyList<String>(), recorded { media.switchHold(true); media.switchHold(false) })
    }
}
