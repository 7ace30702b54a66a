/*
 * Adds four media items of mixed types to a channel buffer and checks which of them getSince hands
 * back for resending.
 */
package com.zennotor.vcc.shared.communication

import com.zennotor.vcc.shared.transmission.MediaContent
import com.zennotor.vcc.shared.transmission.MediaContent.MediaContentTypes
import org.junit.Assert.assertEquals
import org.junit.Test
import serialization2.Serializer

class ChannelBufferTest {

    /**
     * Each item's serializer writes its sequence number as one int and reports 4 bytes written;
     * the timestamp is fixed at 0.
     */
    private fun item(type: MediaContentTypes, sequenceNo: Int) =
        MediaContent(type, sequenceNo, 0L, Serializer { w -> w.writeInt(sequenceNo); 4 })

    @Test
    fun keepsSentItemsForResendingButNeverContent() {
        val buffer = ChannelBuffer()
        buffer.add(item(MediaContentTypes.Control, 1))
        buffer.add(item(MediaContentTypes.Content, 2))
        buffer.add(item(MediaContentTypes.Callback, 3))
        buffer.add(item(MediaContentTypes.Control, 4))

        // Sorting makes the check independent of order; only 3 and 4 come back, and the Content
        // item 2 does not.
        assertEquals(listOf(3, 4), buffer.getSince(1).map { it.sequenceNo }.sorted())
    }
}
