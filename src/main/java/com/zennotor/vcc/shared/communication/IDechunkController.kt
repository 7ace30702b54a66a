package com.zennotor.vcc.shared.communication

import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.TransportVideoFrame

/**
 * Joins the chunks of video frames that were sent in pieces back into whole samples.
 */
interface IDechunkController {
    /**
     * Takes one chunk; the chunks of one frame carry consecutive sequence numbers.
     */
    fun ProcessChunk(frame: TransportVideoFrame, sequenceNo: Int, ticksSinceZeroHour: Long)

    /**
     * The frames completed so far, oldest first.
     */
    fun PickAllReadyMediaSamples(): List<MediaSample>

    /**
     * Forgets the frames handed out by PickAllReadyMediaSamples.
     */
    fun releaseMergedSamples()
}
