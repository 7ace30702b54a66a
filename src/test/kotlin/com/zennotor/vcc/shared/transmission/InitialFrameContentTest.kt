/*
 * Pins the handshake frame's wire form: one frame is turned into bytes both by toBytes and by
 * serialize into a stream, the two outputs must be identical, and the bytes are then read back
 * field by field in little-endian order.
 */
package com.zennotor.vcc.shared.transmission

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import serialization2.SerializationStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The first frame a media channel sends (NioChannel's initial or reconnect frame): the same 98 bytes whether written
 * to the channel's stream (NioTcpChannelProvider) or as bytes (the connectivity test), and a reconnect marked in the
 * session slot of an interaction channel.
 */
class InitialFrameContentTest {

    private val party = "P".repeat(40)
    private val session = "S".repeat(40)

    /**
     * Gives the stream path's output: serialize writes into a growable stream and readBytes
     * returns everything written.
     */
    private fun streamBytes(frame: InitialFrameContent): ByteArray {
        val stream = SerializationStream.createGrowable("test")
        frame.serialize(stream)
        return stream.readBytes()
    }

    @Test
    fun theHandshakeFrameHasOneLayoutOnBothPaths() {
        val frame = InitialFrameContent(3, 77L, TransmissionContentTypes.Video, party, session)
        val bytes = frame.toBytes()

        assertEquals(InitialFrameContent.totalLength, bytes.size)
        assertArrayEquals(bytes, streamBytes(frame))
        // Header fields take 4 + 8 + 4 + 1 + 1 = 18 bytes, so the two 40-character ids sit at
        // offset 18 and fill 80 bytes, 98 in total.
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(3, buffer.getInt())
        assertEquals(77L, buffer.getLong())
        assertEquals(2, buffer.getInt())
        assertEquals(ChannelContexts.Interaction.getAsByte(), buffer.get())
        assertEquals(TransmissionContentTypes.Video.getAsByte(), buffer.get())
        assertEquals(party + session, String(bytes, 18, 80, Charsets.US_ASCII))
        assertFalse(frame.isReconnectFrame)
    }

    @Test
    fun anInteractionReconnectIsMarkedInTheSessionSlot() {
        val interaction = InitialFrameContent.getReconnectFrame(0, 1L, TransmissionContentTypes.Audio, party, session)
        assertEquals(ChannelContexts.Interaction, interaction.channelContext)
        assertEquals(party, interaction.partyCommunicationId)
        // RECONNECT is 9 characters and 31 dashes pad it to 40, the width of a session id, so the
        // frame's layout and length stay the same.
        assertEquals("RECONNECT" + "-".repeat(31), interaction.sessionCommunicationId)
        assertTrue(interaction.isReconnectFrame)
        val bytes = streamBytes(interaction)
        assertEquals(party + "RECONNECT" + "-".repeat(31), String(bytes, 18, 80, Charsets.US_ASCII))
        assertArrayEquals(interaction.toBytes(), bytes)
    }
}
