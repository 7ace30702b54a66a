/*
 * Checks that mapping a model onto a VideoViewState returns a copy in which only that model's
 * fields change.
 */
package interaction.video

import com.zennotor.vcc.android.feature.interactionView.video.CameraStartingBlocked
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantView
import com.zennotor.vcc.android.feature.interactionView.video.VideoViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoStateMapperTest {

    @Test
    fun consultantViewAndCameraBlockReplaceOnlyTheirOwnFields() {
        // The microphone flag is set up front to show that unrelated fields survive both mappings.
        val start = VideoViewState(microphoneEnabled = true)

        // isActive false becomes consultantHostViewVisible false. Screen sharing and the name move
        // to the host fields.
        val hosted = VideoStateMapper.mapToViewState(
            start, ConsultantView(isActive = false, isScreenSharingActive = true, consultantName = "Anna")
        )
        assertEquals(
            VideoViewState(
                microphoneEnabled = true,
                consultantHostViewVisible = false,
                hostScreenSharingActive = true,
                consultantHostName = "Anna"
            ),
            hosted
        )

        val blocked = VideoStateMapper.mapToViewState(hosted, CameraStartingBlocked(true))
        assertTrue(blocked.isCameraStartingBlocked())
        // The only difference from the previous state is the camera-blocked flag.
        assertEquals(hosted.copy(isCameraStartingBlocked = true), blocked)
    }
}
