package com.zennotor.vcc.shared.communication

import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.TransportVideoFrame
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import serialization2.SerializationStream
import timber.log.Timber

/**
 * A frame sent in ChunkCount pieces is whole when every ChunkNo from 0 arrived; the pieces of one
 * frame share the first piece's sequence number minus their ChunkNo. The chunk bytes are copied
 * at once (the channel reuses its receive buffers), and a frame is given the time of its first
 * piece. When a newer frame completes, unfinished older frames are dropped.
 */
class DechunkController(private val contentType: TransmissionContentTypes?) : IDechunkController {

    private class PendingFrame(val chunkCount: Int, var ticksSinceZeroHour: Long) {
        val chunks = arrayOfNulls<ByteArray>(chunkCount)
        var received = 0
    }

    private val pending = sortedMapOf<Int, PendingFrame>()
    private val ready = ArrayList<MediaSample>()

    override fun ProcessChunk(frame: TransportVideoFrame, sequenceNo: Int, ticksSinceZeroHour: Long) {
        val firstSequenceNo = sequenceNo - frame.ChunkNo
        val pendingFrame = pending.getOrPut(firstSequenceNo) { PendingFrame(frame.ChunkCount, ticksSinceZeroHour) }
        if (frame.ChunkNo !in 0 until pendingFrame.chunkCount || pendingFrame.chunks[frame.ChunkNo] != null) {
            Timber.w("Dropping chunk %s/%s of frame %s", frame.ChunkNo, frame.ChunkCount, firstSequenceNo)
            return
        }
        if (frame.ChunkNo == 0) pendingFrame.ticksSinceZeroHour = ticksSinceZeroHour
        pendingFrame.chunks[frame.ChunkNo] = frame.dataBuffer.readBytesOf(frame.dataBuffer.remaining())
        pendingFrame.received++
        if (pendingFrame.received == pendingFrame.chunkCount) {
            // Older frames that are still incomplete will not be shown any more.
            pending.headMap(firstSequenceNo).clear()
            pending.remove(firstSequenceNo)
            ready.add(merge(pendingFrame))
        }
    }

    private fun merge(frame: PendingFrame): MediaSample {
        val stream = SerializationStream.createGrowable("Dechunk-$contentType")
        frame.chunks.forEach { bytes -> stream.writeBytes(bytes!!, 0, bytes.size) }
        return MediaSample(frame.ticksSinceZeroHour, stream, contentType)
    }

    override fun PickAllReadyMediaSamples(): List<MediaSample> = ArrayList(ready)

    override fun releaseMergedSamples() {
        ready.clear()
    }
}
