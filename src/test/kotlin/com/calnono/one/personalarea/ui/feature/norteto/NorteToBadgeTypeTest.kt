/*
 * Checks NorteToBadgeType.forProgress at its bounds: 29 gives CADET, 30 ADVANCED, 60 EXPERT and 90
 * TOP, and -1 also maps to TOP.
 */
package com.calnono.one.personalarea.ui.feature.norteto

import org.junit.Assert.assertEquals
import org.junit.Test

class NorteToBadgeTypeTest {

    @Test
    fun progressPicksTheBadgeByHalfOpenRanges() {
        assertEquals(
            listOf(
                NorteToBadgeType.CADET, NorteToBadgeType.ADVANCED, NorteToBadgeType.EXPERT,
                NorteToBadgeType.TOP, NorteToBadgeType.TOP,
            ),
            listOf(29, 30, 60, 90, -1).map(NorteToBadgeType::forProgress),
        )
    }
}
