/*
 * Checks that `maskCardNumber` pads a partial card number with bullets to sixteen positions and
 * writes them in groups of four separated by spaces.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import org.junit.Assert.assertEquals
import org.junit.Test

class MaskCardNumberTest {

    @Test
    fun partialNumberIsPaddedToSixteenMaskedAndGroupedInFours() {
        // The space typed in the input does not count: six digits plus ten bullets make sixteen
        // positions.
        assertEquals("1234 56\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022", "1234 56".maskCardNumber())
        // Letters are not kept: only the two digits remain, followed by fourteen bullets.
        assertEquals("12\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022", "12ab".maskCardNumber())
    }
}
