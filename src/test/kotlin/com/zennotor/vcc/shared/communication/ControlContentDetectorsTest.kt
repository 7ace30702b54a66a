/*
 * Each case serialises a MediaContent of a chosen type and payload into a growable stream and
 * parses it back, so the detectors see content as it comes off the wire. The checks show each
 * detector accepts only its own content type with exactly its own bytes: a wrong type, an extra
 * trailing byte or one byte too few is rejected.
 */
package com.zennotor.vcc.shared.communication

import com.zennotor.vcc.shared.transmission.MediaContent
import com.zennotor.vcc.shared.transmission.MediaContent.MediaContentTypes
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import serialization2.SerializationStream

/**
 * The control frames a media channel tells apart before dispatch (NioChannel.onMediaContentReady): keep-alive,
 * channel closed and receiver report, each sent as MediaContent over the wire and read back from it.
 */
class ControlContentDetectorsTest {

    /**
     * Round trip through a growable stream: build, serialise, then parse a new MediaContent from
     * the same stream.
     */
    private fun received(type: MediaContentTypes, payload: ByteArray): MediaContent {
        val wire = SerializationStream.createGrowable("test")
        // The writer lambda writes the payload and returns the count of bytes it wrote.
        MediaContent(type, 7, 1234L) { writer -> writer.writeBytes(payload, 0, payload.size); payload.size }.serialize(wire)
        return MediaContent(wire)
    }

    @Test
    fun eachControlFrameIsRecognisedOnlyByItsExactBytes() {
        val keepAlive = CommunicationConstants.keepAliveBytes
        assertTrue(KeepAliveHelper.isKeepAlive(received(MediaContentTypes.Control, keepAlive)))
        assertFalse(KeepAliveHelper.isKeepAlive(received(MediaContentTypes.Content, keepAlive)))
        // A single extra zero byte after the keep-alive bytes is enough for rejection.
        assertFalse(KeepAliveHelper.isKeepAlive(received(MediaContentTypes.Control, keepAlive + byteArrayOf(0))))
        // Keep-alive bytes are not taken for a channel-closed frame.
        assertFalse(MediaContentChannelClosed.isChannelClosed(received(MediaContentTypes.Control, keepAlive)))

        val closed = byteArrayOf(9, 8, 7, 6)
        assertTrue(MediaContentChannelClosed.isChannelClosed(received(MediaContentTypes.Control, closed)))
        assertFalse(MediaContentChannelClosed.isChannelClosed(received(MediaContentTypes.Control, closed + byteArrayOf(1))))
        // The closed bytes count only in a Control frame.
        assertFalse(MediaContentChannelClosed.isChannelClosed(received(MediaContentTypes.Callback, closed)))
    }

    @Test
    fun aReceiverReportRoundTripsItsSequenceNumberAndLeavesTheBufferForTheReader() {
        // As ChannelReconnectLogic sends it and NioChannel reads it back.
        val sent = MediaContentReceiverReport(4242, TransmissionContentTypes.Video).toBytes()
        val content = received(MediaContentTypes.Control, sent)

        assertTrue(MediaContentReceiverReport.isReceiverReport(content, TransmissionContentTypes.Video))
        // After detection the buffer still holds the whole report, so the reader gets every byte.
        val bytes = content.contentBuffer.getRemainingBytes()
        assertArrayEquals(sent, bytes)
        // The sequence number 4242 survives the trip to bytes and back.
        assertEquals(4242, MediaContentReceiverReport(bytes, TransmissionContentTypes.Video).highestReceivedSeqNo)

        assertFalse(MediaContentReceiverReport.isReceiverReport(received(MediaContentTypes.Content, sent), TransmissionContentTypes.Video))
        // Another eight-byte control payload is rejected.
        assertFalse(MediaContentReceiverReport.isReceiverReport(
            received(MediaContentTypes.Control, byteArrayOf(1, 17, 31, 68, 0, 0, 0, 0)), TransmissionContentTypes.Video))
        // One byte short of a real report is rejected.
        assertFalse(MediaContentReceiverReport.isReceiverReport(
            received(MediaContentTypes.Control, sent.copyOf(sent.size - 1)), TransmissionContentTypes.Video))
    }
}
