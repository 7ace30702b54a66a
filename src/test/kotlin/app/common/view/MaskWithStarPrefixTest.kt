/*
 * Checks that a spaced number is masked to one star followed by its last four characters.
 */
package app.common.view

import org.junit.Assert.assertEquals
import org.junit.Test

class MaskWithStarPrefixTest {

    @Test
    fun keepsTheLastFourCharactersOfASpacedNumber() {
        assertEquals("*5678", "1234 5678".maskWithStarPrefix())
    }
}
