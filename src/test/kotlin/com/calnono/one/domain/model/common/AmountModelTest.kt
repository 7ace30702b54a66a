package com.calnono.one.domain.model.common

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** Amounts equal by value whatever their scale also hash alike, so sets and maps keep one of them. */
class AmountModelTest {
    @Test
    fun amountsEqualAcrossScalesHashAlike() {
        val a = AmountModel(BigDecimal("1.0"), CurrencyModel.ZLOTY)
        val b = AmountModel(BigDecimal("1.00"), CurrencyModel.ZLOTY)
        assertEquals(a, b)
        assertEquals(1, setOf(a, b).size)
    }
}
