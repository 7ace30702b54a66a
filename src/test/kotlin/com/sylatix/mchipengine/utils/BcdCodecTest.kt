package com.sylatix.mchipengine.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** Amounts travel as packed BCD: two digits a byte, most significant first, an odd count padded with a zero nibble. */
class BcdCodecTest {

    @Test
    fun anOddDigitCountIsPaddedAndReadsBack() {
        val bcd = BcdCodec.toBcd(12345)
        assertArrayEquals(byteArrayOf(0x01, 0x23, 0x45), bcd)
        assertEquals(12345L, BcdCodec.fromBcd(bcd))
    }
}
