/*
 * Checks the text that formatAmountText produces for an AmountModel under a set global currency
 * configuration. It covers sign placement, text versus symbol format, the million form, discreet
 * mode and a symbol placed in front. The configuration is global state, so each test sets it first
 * and puts the saved values back afterwards.
 */
package app.common.view

import com.calnono.one.domain.common.manager.currency.SymbolPositionManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.DiscreetMode
import currency.format.CurrencyFormatConfig
import currency.format.CurrencySeparator
import currency.format.NumberSeparator
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Amount texts (dot for thousands, comma for decimals, symbol right after the amount): the minus goes first, also
 * before a symbol shown in front; the million form starts above one million; discreet mode shows no digits.
 */
@RunWith(RobolectricTestRunner::class)
class AmountTextFormatTest {

    private val behind = CurrencyFormatConfig.symbolPositionManager
    private val format = CurrencyFormatConfig.currencyFormat
    private val numbers = CurrencyFormatConfig.numberSeparator
    private val decimals = CurrencyFormatConfig.decimalSeparator
    private val symbolSeparator = CurrencyFormatConfig.emptySymbol

    @Before
    fun configure() {
        CurrencyFormatConfig.currencyFormat = CurrencyFormat.SYMBOL
        CurrencyFormatConfig.numberSeparator = NumberSeparator.NumberDotSeparator
        CurrencyFormatConfig.decimalSeparator = CurrencySeparator.CommaSeparator
        CurrencyFormatConfig.emptySymbol = ""
    }

    @After
    fun restore() {
        CurrencyFormatConfig.symbolPositionManager = behind
        CurrencyFormatConfig.currencyFormat = format
        CurrencyFormatConfig.numberSeparator = numbers
        CurrencyFormatConfig.decimalSeparator = decimals
        CurrencyFormatConfig.emptySymbol = symbolSeparator
    }

    private fun zl(value: String) = AmountModel(BigDecimal(value), CurrencyModel.ZLOTY)

    @Test
    fun theSignLeadsTheMillionFormStartsAboveAMillionAndDiscreetModeHidesTheDigits() {
        assertEquals("1.234,50zł", zl("1234.5").formatAmountText().toString())
        assertEquals("-1.234,50zł", zl("-1234.5").formatAmountText().toString())
        // TEXT swaps the symbol for the currency code and puts a space before it.
        assertEquals("-1.234,50 PLN", zl("-1234.5").formatAmountText(currencyFormat = CurrencyFormat.TEXT).toString())
        // Exactly one million is not above it, so the full form is kept.
        assertEquals("1.000.000,00zł", zl("1000000").formatAmountText(millionFormat = true).toString())
        // -2500000 becomes -2,500M. Spaces are stripped before comparing, so only the characters
        // and their order are checked.
        assertEquals("-2,500Mzł", zl("-2500000").formatAmountText(millionFormat = true).toString().replace(" ", ""))
        // Discreet mode drops the sign as well as the digits, keeping six dots and the symbol.
        assertEquals("······zł", zl("-2500000").formatAmountText(enableDiscreetMode = true).toString())

        // Puts the symbol in front for the rest of the test; @After restores the manager.
        CurrencyFormatConfig.symbolPositionManager = object : SymbolPositionManager {
            override fun isBehind(currency: CharSequence?) = false
        }
        assertEquals("-zł1.234,50", zl("-1234.5").formatAmountText().toString())
        assertEquals("zł--", zl("5").formatAmountText(enableDiscreetMode = true, discreetMode = DiscreetMode.DASH).toString())
    }
}
