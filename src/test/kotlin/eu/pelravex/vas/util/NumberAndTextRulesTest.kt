package eu.pelravex.vas.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

/** The marketplace's number and text rules: typed decimals (quantity input) and trimming with the hard space (pattern trim, minimum length). */
class NumberAndTextRulesTest {

    @Test
    fun parseDecimalDropsSpacesAndGivesNullForBlankOrText() {
        val default = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            assertEquals(0, BigDecimal("1234.5").compareTo(NumberUtils.parseDecimal(" 1 234.5 ")))
            assertNull(NumberUtils.parseDecimal(" \t"))
            assertNull(NumberUtils.parseDecimal("abc"))
            assertNull(NumberUtils.parseDecimal(null))
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun trimAndTrimmedLengthCountTheHardSpace() {
        assertEquals("a b", StringUtils2.trim("\u00a0 a b\u00a0"))
        assertEquals("", StringUtils2.trim("\u00a0 "))
        val untouched = "ab"
        assertSame(untouched, StringUtils2.trim(untouched))
        assertEquals(2, StringUtils2.lengthTrimmed("  ab\u00a0"))
        assertEquals(1, StringUtils2.lengthTrimmed("x"))
        assertEquals(0, StringUtils2.lengthTrimmed("\u00a0 "))
        assertEquals(0, StringUtils2.lengthTrimmed(""))
    }
}
