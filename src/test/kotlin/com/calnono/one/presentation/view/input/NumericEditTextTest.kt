package com.calnono.one.presentation.view.input

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.pl.app.R
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The amount field of the operative inputs (NumericEditText, with the app's '.' grouping and ',' decimal marks),
 * built from its layout attributes: typed digits are regrouped in threes and read back as a number; a grouping key
 * typed before any decimal becomes the decimal mark, a mark typed first gets a leading 0, a second mark and a digit
 * past the allowed decimals are dropped; without decimals the grouping key is dropped; in percentage mode 100 is the
 * only three-digit value; the saved state restores the same number.
 */
@RunWith(RobolectricTestRunner::class)
class NumericEditTextTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun field(vararg attributes: Pair<Int, String>) = NumericEditText(
        context,
        Robolectric.buildAttributeSet().apply { attributes.forEach { (id, value) -> addAttribute(id, value) } }.build()
    )

    private fun NumericEditText.type(keys: String) = keys.forEach { append(it.toString()) }

    @Test
    fun anAmountIsGroupedAsItIsTypedAndReadBackAsANumber() {
        val amount = field(R.attr.numericEditTextDecimals to "2")
        amount.setText("1234567,891")

        assertEquals("1.234.567,89", amount.text.toString())
        assertEquals(BigDecimal("1234567.89"), amount.number)
        assertEquals("1234567,89", amount.numberString)

        val restored = field(R.attr.numericEditTextDecimals to "2")
        restored.onRestoreInstanceState(amount.onSaveInstanceState())
        assertEquals("1.234.567,89", restored.text.toString())
    }

    @Test
    fun separatorKeysFollowTheDecimalRules() {
        val decimals = field(R.attr.numericEditTextDecimals to "2")
        decimals.type("12.")
        assertEquals("12,", decimals.text.toString())
        decimals.type("5,")
        assertEquals("12,5", decimals.text.toString())

        val leading = field(R.attr.numericEditTextDecimals to "2")
        leading.type(",5")
        assertEquals("0,5", leading.text.toString())
        assertEquals(BigDecimal("0.5"), leading.number)

        val whole = field()
        whole.type("1234.5")
        assertEquals("12.345", whole.text.toString())
        whole.setText("")
        assertNull(whole.number)
        assertEquals("", whole.numberString)
    }

    @Test
    fun aPercentageStopsAtOneHundred() {
        val hundred = field(R.attr.numericEditTextPercentage to "true")
        hundred.type("100")
        assertEquals("100", hundred.text.toString())

        val other = field(R.attr.numericEditTextPercentage to "true")
        other.type("990")
        assertEquals("99", other.text.toString())
    }
}
