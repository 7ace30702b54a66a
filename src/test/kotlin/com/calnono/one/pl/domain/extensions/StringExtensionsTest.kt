package com.calnono.one.pl.domain.extensions

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The key helpers of the Poland login and trusted-device ciphers: repeatToLength brings a secret to exactly the key
 * size (cut when longer, repeated and then cut when shorter, kept when equal); hexToBytes reads pairs of hex digits
 * into bytes, values above 127 wrapping to negative bytes, and refuses an odd number of digits.
 */
class StringExtensionsTest {

    @Test
    fun aSecretIsBroughtToExactlyTheKeySize() {
        assertEquals("abcabca", "abc".repeatToLength(7))
        assertEquals("0123456789abcdef", "0123456789abcdefXYZ".repeatToLength(16))
        assertEquals("0123456789abcdef", "0123456789abcdef".repeatToLength(16))
        assertEquals("aaaa", "a".repeatToLength(4))
    }

    @Test
    fun hexDigitsAreReadInPairs() {
        assertArrayEquals(byteArrayOf(0, 0x7f, -128, -1), "007f80FF".hexToBytes())
        assertArrayEquals(byteArrayOf(), "".hexToBytes())
        assertEquals("Must have an even length", assertThrows(IllegalStateException::class.java) { "abc".hexToBytes() }.message)
    }
}
