/*
 * Checks that formatDecimal takes its grouping and decimal separators from the global
 * CurrencyFormatConfig.
 */
package app.common.view

import com.calnono.one.presentation.extension.TypeFormat
import currency.format.CurrencyFormatConfig
import currency.format.CurrencySeparator
import currency.format.NumberSeparator
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatTest {

    @After
    fun restore() {
        // CurrencyFormatConfig is shared global state, so after each test it is reset to dot
        // grouping and comma decimals.
        CurrencyFormatConfig.numberSeparator = NumberSeparator.NumberDotSeparator
        CurrencyFormatConfig.decimalSeparator = CurrencySeparator.CommaSeparator
    }

    @Test
    fun separatorsComeFromTheCurrencyConfig() {
        CurrencyFormatConfig.numberSeparator = NumberSeparator.SpaceSeparator
        CurrencyFormatConfig.decimalSeparator = CurrencySeparator.CommaSeparator

        // Traced: 1234.5 becomes 1 234,50, with a space grouping the thousands, a comma before the
        // decimals and TypeFormat.DEFAULT giving two decimal places.
        assertEquals("1 234,50", BigDecimal("1234.5").formatDecimal(TypeFormat.DEFAULT).toString())
    }
}
