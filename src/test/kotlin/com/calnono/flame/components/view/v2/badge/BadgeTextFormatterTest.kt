package com.calnono.flame.components.view.v2.badge

import org.junit.Assert.assertEquals
import org.junit.Test

/** The badge's count: capped at 99+ or 999+ by its format, or always shown with a plus. */
class BadgeTextFormatterTest {

    @Test
    fun theCountIsCappedByTheFormat() {
        assertEquals(listOf("99", "99+", "999+", "7+"), listOf(
            99.format(BadgeDecoration.TextFormat.HUNDRED), 100.format(BadgeDecoration.TextFormat.HUNDRED),
            1000.format(BadgeDecoration.TextFormat.THOUSANDS), 7.format(BadgeDecoration.TextFormat.MORE_ITEMS)))
    }
}
