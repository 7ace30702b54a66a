package com.calnono.one.domain.common.extension

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import java.math.BigDecimal

/** Sums of amounts (card pay-off, category totals) and the sign test the overdue-amount dialog rests on. */
class AmountExtensionsTest {
    private fun pln(v: String) = AmountModel(BigDecimal(v), CurrencyModel.ZLOTY)

    @Test
    fun sumsKeepTheCurrencyIgnoreNullAndRejectAnotherCurrency() {
        assertEquals(pln("12.50"), pln("10") + pln("2.5"))
        assertEquals(pln("10"), pln("10").add(null))
        assertThrows(IllegalArgumentException::class.java) { pln("5") + AmountModel(BigDecimal.ONE, CurrencyModel.EURO) }
    }

    @Test
    fun zeroIsNotPositive() {
        assertFalse(pln("0.00").isPositive)
    }
}
