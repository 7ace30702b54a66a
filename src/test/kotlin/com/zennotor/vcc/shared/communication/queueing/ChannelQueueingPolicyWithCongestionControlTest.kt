package com.zennotor.vcc.shared.communication.queueing

import com.calnono.flame.testing.fake
import com.zennotor.vcc.shared.media.adaptation.framedropping.VpxFrameDroppingPolicy
import com.zennotor.vcc.shared.media.video.VideoFrame
import com.zennotor.vcc.shared.transmission.MediaContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The video send queue: frames before the last key frame are dropped, the drop is reported as congestion, and one frame at a time is in flight. */
class ChannelQueueingPolicyWithCongestionControlTest {

    private fun frame(seqNo: Int, key: Boolean) =
        MediaContent(MediaContent.MediaContentTypes.Content, seqNo, 0, VideoFrame(key, 0, 0, ByteArray(0), 0, 0))

    @Test
    fun framesBeforeTheKeyFrameAreDroppedAndReported() {
        val policy = ChannelQueueingPolicyWithCongestionControl(fake { _, _ -> 10_000 }, VpxFrameDroppingPolicy())
        val ratios = mutableListOf<Float>()
        policy.setCongestionNotificationDelegate { ratios += it }
        listOf(frame(1, false), frame(2, true), frame(3, false), frame(4, false)).forEach(policy::addToQueue)

        assertEquals(2, policy.last.sequenceNo)
        assertEquals(listOf(0.75f), ratios)
        assertNull(policy.last)
        policy.remove(2)
        assertEquals(3, policy.last.sequenceNo)
    }
}
