package com.calnono.one.sendmoneyone.ui.extension

import currency.format.CurrencyFormatConfig
import currency.format.CurrencySeparator
import currency.format.NumberSeparator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The typed transfer amount read back as a number under the configured separators. */
class SendMoneyOneExtensionTest {
    private val grouping = CurrencyFormatConfig.numberSeparator
    private val decimal = CurrencyFormatConfig.decimalSeparator

    @After
    fun restore() {
        CurrencyFormatConfig.numberSeparator = grouping
        CurrencyFormatConfig.decimalSeparator = decimal
    }

    @Test
    fun groupingIsDroppedBeforeTheDecimalSeparatorBecomesAPoint() {
        CurrencyFormatConfig.numberSeparator = NumberSeparator.NumberDotSeparator
        CurrencyFormatConfig.decimalSeparator = CurrencySeparator.CommaSeparator
        assertEquals(BigDecimal("1234.56"), "1.234,56".toBigDecimalAmount())
        CurrencyFormatConfig.numberSeparator = NumberSeparator.NumberCommaSeparator
        CurrencyFormatConfig.decimalSeparator = CurrencySeparator.DotSeparator
        assertEquals(BigDecimal("1234.56"), "1,234.56".toBigDecimalAmount())
    }

    @Test
    fun emptyOrUnreadableTextIsZero() {
        assertEquals(BigDecimal.ZERO, "".toBigDecimalAmount())
        assertEquals(BigDecimal.ZERO, "12a".toBigDecimalAmount())
    }
}
