package app.common.view

import org.junit.Assert.assertEquals
import org.junit.Test

class MaskWithStarPrefixTest {

    @Test
    fun keepsTheLastFourCharactersOfASpacedNumber() {
        assertEquals("*5678", "12345678".maskWithStarPrefix())
        assertEquals("*5678", "1234 5678".maskWithStarPrefix())
        assertEquals("*3456", "12 34 56".maskWithStarPrefix())
    }
}
