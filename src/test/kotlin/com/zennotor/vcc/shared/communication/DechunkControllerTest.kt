package com.zennotor.vcc.shared.communication

import com.zennotor.vcc.shared.media.TransportVideoFrame
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import serialization2.SerializationStream
import java.nio.ByteBuffer

/**
 * A chunked video frame as the media channel (NioChannel) receives it: each packet's payload starts with its chunk
 * number and chunk count, the packet's sequence number is the frame's first one plus the chunk number, and the channel
 * hands every ready merged sample on and then releases them.
 */
class DechunkControllerTest {

    private val controller = DechunkController(TransmissionContentTypes.Video)

    /** The packet payload as it comes off the wire: chunk number, chunk count, then the chunk's bytes. */
    private fun wire(no: Int, count: Int, vararg data: Int): ByteBuffer =
        ByteBuffer.wrap(byteArrayOf(no.toByte(), count.toByte()) + data.map { it.toByte() })

    private fun receive(buffer: ByteBuffer, firstSequenceNo: Int, ticks: Long) {
        val frame = TransportVideoFrame.createVideoFrameFromByteBuffer(SerializationStream.wrap(buffer))
        controller.ProcessChunk(frame, firstSequenceNo + frame.ChunkNo, ticks)
    }

    private fun receive(no: Int, count: Int, firstSequenceNo: Int, ticks: Long, vararg data: Int) =
        receive(wire(no, count, *data), firstSequenceNo, ticks)

    /** What NioChannel.processReadyMergedChunks does: every ready sample, then release. */
    private fun takeReady(): List<Pair<Long, ByteArray>> {
        val samples = controller.PickAllReadyMediaSamples().map { it.ticksSinceZeroHour to it.data.getRemainingBytes() }
        controller.releaseMergedSamples()
        return samples
    }

    @Test
    fun chunksArrivingOutOfOrderMergeInChunkOrderWithTheFirstChunksTime() {
        receive(2, 3, 40, 300L, 7, 8)
        receive(0, 3, 40, 100L, 1, 2)
        assertTrue(takeReady().isEmpty())
        receive(1, 3, 40, 200L, 4)

        val samples = takeReady()
        assertEquals(1, samples.size)
        assertEquals(100L, samples[0].first)
        assertArrayEquals(byteArrayOf(1, 2, 4, 7, 8), samples[0].second)
        assertTrue("released samples are not handed on twice", takeReady().isEmpty())
    }

    @Test
    fun aRepeatedChunkIsDroppedAndDoesNotCountTowardsTheFrame() {
        receive(0, 2, 10, 100L, 1)
        receive(0, 2, 10, 150L, 9)
        assertTrue(takeReady().isEmpty())
        receive(1, 2, 10, 200L, 2)

        val samples = takeReady()
        assertEquals(1, samples.size)
        assertArrayEquals(byteArrayOf(1, 2), samples[0].second)
        assertEquals(100L, samples[0].first)
    }

    @Test
    fun aNewerCompleteFrameDropsTheOlderUnfinishedOne() {
        receive(0, 2, 10, 100L, 1)
        receive(0, 2, 20, 300L, 5)
        receive(1, 2, 20, 310L, 6)
        // The older frame's last chunk comes too late: it is not merged with the chunk that came before.
        receive(1, 2, 10, 110L, 2)

        val samples = takeReady()
        assertEquals(1, samples.size)
        assertArrayEquals(byteArrayOf(5, 6), samples[0].second)
    }

    @Test
    fun chunkBytesAreCopiedSoTheChannelMayReuseItsReceiveBuffer() {
        val buffer = wire(0, 2, 1, 2)
        receive(buffer, 50, 100L)
        // The channel writes its next packet into the same buffer.
        buffer.put(2, 9.toByte()).put(3, 9.toByte())
        receive(1, 2, 50, 110L, 3)

        assertArrayEquals(byteArrayOf(1, 2, 3), takeReady().single().second)
    }
}
