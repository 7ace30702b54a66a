package com.zennotor.vcc.shared.media.audio

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The WebRTC audio player mutes the remote track when audio focus is lost and unmutes it when
 * focus comes back, unless the consultant's last word was stop.
 */
class WebrtcAudioPlayerFocusTest {

    private val calls = mutableListOf<String>()
    private val player = WebrtcAudioPlayer(
        videoSynchronizationLogic = fake<IVideoSynchronizationLogic> { _, _ -> null },
        webRtcController = fake<WebRtcController> { name, _ -> calls += name; null },
        agentDirectionId = "agent"
    )

    @Test
    fun focusRegainedAfterAStopDoesNotRestartTheRemoteAudio() {
        player.start()
        player.stop()
        player.pauseByAudioFocusLost()
        player.unpauseByAudioFocusGained()

        assertEquals(listOf("unmuteRemoteAudio", "muteRemoteAudio"), calls)
    }

    @Test
    fun focusRegainedAfterAStopAndAStartRestartsTheRemoteAudio() {
        player.start()
        player.stop()
        player.start()
        player.pauseByAudioFocusLost()
        player.unpauseByAudioFocusGained()

        assertEquals(listOf("unmuteRemoteAudio", "unmuteRemoteAudio", "muteRemoteAudio", "unmuteRemoteAudio"), calls)
    }
}
