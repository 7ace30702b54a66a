package com.calnono.flame.components.view.v2.input.textinput.amountinput

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import money.input.DecimalFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The amount field (FlameAmountInput's functions, with the formatter it builds): a third decimal is cut, and a starting amount is written with the field's separator. */
class AmountInputTest {
    private val formatter = DecimalFormatter(maxIntegerLength = 12, maxDecimalLength = 2, decimalSeparator = ',', groupingSeparator = ' ')

    @Test
    fun aThirdDecimalIsRefusedAndTheOldAmountStays() {
        val result = applyAmountInput(formatter, TextFieldValue("1,23", TextRange(4)), TextFieldValue("1,234", TextRange(5))) { error("no error") }
        assertEquals("1,23", result.text)
    }

    @Test
    fun aStartingAmountIsRoundedAndWrittenWithTheFieldsSeparator() {
        assertEquals("1234,57", formatAmount(formatter, BigDecimal("1234.567"), 2))
    }
}
