package com.calnono.one.domain.common.extension

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The name and alias rules the retail screens and use cases put their texts through. */
class StringExtensionsTest {
    @Test
    fun aliasCaseCollapsesSpacesAndCapitalisesAfterSeparators() {
        assertEquals("Anna Maria-Nowak", "  ANNA   maria-nowak ".toAliasCase())
        assertEquals("", "".toAliasCase())
    }

    @Test
    fun aliasCamelCaseCapitalisesAfterSpaceDotCommaAndHyphen() {
        assertEquals("Ul. Long-Street 5,Warsaw", "UL. LONG-STREET 5,WARSAW".toAliasCamelCase())
        assertNull((null as String?).toAliasCamelCase())
    }

    @Test
    fun camelToSnakeCaseAndEllipsizeBoundaries() {
        assertEquals("pay_bills_shortcut", "PayBillsShortcut".camelToSnakeCase())
        assertEquals("abc", "abc".ellipsize(3))
        assertEquals("ab...", "abc".ellipsize(2))
        assertEquals("Polski", "POLSKI".toFirstLetterCase())
    }
}
