/*
 * Each # takes one input character; separators are added only while input remains, and one already
 * typed is not doubled.
 */
package ui.mask

import org.junit.Assert.assertEquals
import org.junit.Test

class MaskFormatterTest {

    @Test
    fun separatorsReappliedAndStopWhereInputEnds() {
        assertEquals("12/34", "1234".formatMasked("##/##"))
        assertEquals("12/3", "12/3".formatMasked("##/##"))
        assertEquals("12", "12".formatMasked("##/##"))
    }
}
