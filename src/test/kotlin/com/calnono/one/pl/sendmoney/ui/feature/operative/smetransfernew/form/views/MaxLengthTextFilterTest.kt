package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import org.junit.Assert.assertEquals
import org.junit.Test

class MaxLengthTextFilterTest {

    @Test
    fun longerText_isCutToTheLimitPlusTheExtraCharacters() {
        val filter = MaxLengthTextFilter(additionalAllowedCharacters = 2, maxLength = 10)

        // A limit of 10 plus 2 extra characters allows 12, so the 15-character text is cut to its
        // first 12.
        assertEquals("abcdefghijkl", filter.filter("", "abcdefghijklmno"))
        assertEquals("abc", filter.filter("ab", "abc"))
    }

    @Test
    fun lockedInput_keepsThePreviousTextWhenItGrows() {
        val filter = MaxLengthTextFilter(lockInput = true, maxLength = 10)

        // With input locked, a longer text is refused and the old one kept, while a shorter one is
        // taken.
        assertEquals("ab", filter.filter("ab", "abc"))
        assertEquals("a", filter.filter("ab", "a"))
    }
}
