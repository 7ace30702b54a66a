package com.zennotor.vcc.shared.transmission

import org.junit.Assert.assertEquals
import org.junit.Test

/** Frames arriving in pieces: a frame is handed out only once all its bytes are in, in arrival order. */
class TransmissionFramePickerTest {

    @Test
    fun framesAreCutFromTheStreamOnceComplete() {
        val bytes = TransmissionFrame.fromContent("abc".toByteArray()).toBytes() + TransmissionFrame.fromContent("hello".toByteArray()).toBytes()
        val picker = TransmissionFramePicker("test")
        picker.appendData(bytes, 0, 5)
        assertEquals(0, picker.unreadFrames.size)
        picker.appendData(bytes, 5, bytes.size - 5)
        assertEquals(listOf("abc", "hello"), picker.pickAllUnreadFrames().map { String(it.contentBuffer.remainingBytes) })
        assertEquals(null, picker.pickSingleUnreadFrame())
    }
}
