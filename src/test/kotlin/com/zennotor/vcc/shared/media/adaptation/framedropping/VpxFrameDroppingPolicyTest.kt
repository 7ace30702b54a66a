/*
 * Feeds two queues of stub frames to the dropping policy and compares the ids of the frames it
 * returns. The stub fixes every frame field except its id, key flag and content type.
 */
package com.zennotor.vcc.shared.media.adaptation.framedropping

import com.zennotor.vcc.shared.communication.queueing.IQueuedFrame
import com.zennotor.vcc.shared.transmission.MediaContent.MediaContentTypes
import org.junit.Assert.assertEquals
import org.junit.Test

/** A congested video queue keeps only the frames from the last key frame on; with no key frame nothing is dropped. */
class VpxFrameDroppingPolicyTest {

    /**
     * Each stub is a single final chunk that is neither metadata nor being sent, so cases differ
     * only in id and key flag.
     */
    private class Frame(private val id: Int, private val key: Boolean, private val type: MediaContentTypes = MediaContentTypes.Content) : IQueuedFrame<String> {
        override fun getId() = id
        override fun sending() = false
        override fun setSending(value: Boolean) {}
        override fun isMetaInfo() = false
        override fun isKeyFrame() = key
        override fun isLastChunk() = true
        override fun getContentType() = type
        override fun getContent() = "f$id"
        override fun getChunkNo(): Byte = 0
        override fun getChunkCount(): Byte = 1
    }

    @Test
    fun theQueueIsCutToTheLastKeyFrameUnlessThereIsNone() {
        val policy = VpxFrameDroppingPolicy<String>()
        // The key frames are ids 2 and 4. The last one is 4, so frames 1 to 3 are dropped and 4
        // and 5 are kept, in order.
        val queue = listOf(Frame(1, false), Frame(2, true), Frame(3, false), Frame(4, true), Frame(5, false))
        assertEquals(listOf(4, 5), policy.dropFramesIfNecessary(queue).map { it.id })
        // No key frame at all, so both delta frames come back unchanged.
        val deltas = listOf(Frame(1, false), Frame(2, false))
        assertEquals(listOf(1, 2), policy.dropFramesIfNecessary(deltas).map { it.id })
    }
}
