package app.common.view

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** Title case of customer names (BLIK full name, card balance) and the starred card-number range. */
class StringKtTest {
    @Test
    fun titleCaseCapitalisesEachSpaceAndHyphenPart() {
        assertEquals("Anna-Maria Smith", "ANNA-MARIA smith".toTitleCase(Locale.ROOT))
        assertEquals("", "".toTitleCase(Locale.ROOT))
    }

    @Test
    fun replaceRangeWithStarsReturnsTheStringForEmptyOrOutOfRangeRanges() {
        assertEquals("*678", "5678".replaceRangeWithStars(0, 1))
        assertEquals("5678", "5678".replaceRangeWithStars(2, 2))
        assertEquals("5678", "5678".replaceRangeWithStars(0, 5))
    }
}
