package com.zennotor.vcc.shared.transmission

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The video SDK's channel framing: a frame's length checks, and the little-endian fields written and read inside frames. */
class FrameBytesTest {

    private fun frameBytes(vararg content: Byte) = TransmissionFrame.fromContent(content).toBytes()

    @Test
    fun frameFromBytesChecksItsLengthAgainstHeaderAndBuffer() {
        assertArrayEquals(byteArrayOf(5, 6), TransmissionFrame.fromBytes(frameBytes(5, 6) + byteArrayOf(7)).content)
        val tooLong = frameBytes(5, 6).copyOf(5)
        assertTrue(runCatching { TransmissionFrame.fromBytes(tooLong) }.isFailure)
        val shortLength = LittleEndianBitConverter.getBytes(3) + byteArrayOf(0)
        assertTrue(runCatching { TransmissionFrame.fromBytes(shortLength) }.isFailure)
    }

    @Test
    fun builderAndDeserializerAgreeOnOrderSizesAndByteOrder() {
        val bytes = ByteBuilder(1 + 4 + 2 + 8 + 4 + 1 + 2)
            .Append(true).Append(0x01020304).Append(0x0506.toShort()).Append(-2L).Append(1.5f)
            .Append(0xF0.toByte()).Append(byteArrayOf(7, 8)).GetBytes()
        assertArrayEquals(byteArrayOf(4, 3, 2, 1), bytes.copyOfRange(1, 5))

        val reader = ByteDeserializer(bytes, 0)
        assertTrue(reader.GetBool())
        assertEquals(0x01020304, reader.GetInt())
        assertEquals(0x0506.toShort(), reader.GetShort())
        assertEquals(-2L, reader.GetLong())
        assertEquals(1.5f, reader.GetFloat(), 0f)
        assertEquals(0xF0, reader.GetByteUnsigned())
        assertArrayEquals(byteArrayOf(7, 8), reader.GetRemainingBytes())
        assertEquals(0, reader.BytesLeft())
    }

    @Test
    fun byteHelperBoundaries() {
        assertTrue(ByteHelper.AreArraysEqual(byteArrayOf(1, 2, 3), byteArrayOf(1, 2, 3), 5))
        assertFalse(ByteHelper.AreArraysEqual(byteArrayOf(1, 2), byteArrayOf(1, 2, 3), 5))
        assertTrue(ByteHelper.AreArraysEqual(byteArrayOf(1, 2, 9), byteArrayOf(1, 2, 3), 2))
        assertArrayEquals(byteArrayOf(3, 4), ByteHelper.getChunkOfArray(byteArrayOf(1, 2, 3, 4), 2, 10))
        assertArrayEquals(byteArrayOf(3, 4), ByteHelper.getLastBytesOfArray(byteArrayOf(1, 2, 3, 4), 2))
        assertEquals("1,255,", ByteHelper.convertByteArrayToString(byteArrayOf(0, 1, -1), 1, 2))
    }
}
