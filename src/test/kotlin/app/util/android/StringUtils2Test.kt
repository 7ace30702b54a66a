package app.util.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Sentence case of the aliases and creditor names the transfer and history lists show. */
class StringUtils2Test {
    @Test
    fun sentenceCaseTrimsCollapsesAndCapitalisesAfterSpaceDotAndComma() {
        assertEquals("Jan Kowalski.Nowak,Sp", StringUtils2.toSentenceCase("  JAN   kowalski.nowak,sp "))
        assertEquals("A", StringUtils2.toSentenceCase("a"))
        assertEquals(" \t", StringUtils2.toSentenceCase(" \t"))
        assertNull(StringUtils2.toSentenceCase(null))
    }
}
