/*
 * Builds euro amounts with FiguresDataBuilder and runs a FiguresDecoration's decorate call inside
 * compose content, because it reads FlameConfigState.config there. It then compares the returned
 * text. With the builder's defaults, a point groups thousands, a comma marks decimals, two
 * decimals are shown and the symbol follows the digits.
 */
package com.calnono.flame.components.view.v2.text.figures

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.text.AnnotatedString
import app.currency3.CurrencyData
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.testing.ComposeHostActivityRule
import figures.FiguresContent
import figures.FiguresData2
import figures.FiguresDataBuilder
import figures.contentDescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Figures: how a decoration built by FiguresDecorationBuilder turns an amount into its text
 * (sign, separators, decimals, currency, masking).
 */
@RunWith(RobolectricTestRunner::class)
class FiguresDecorationTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * A null value leaves the amount unset. The currency is always EUR, and rounding is off unless
     * asked for.
     */
    private fun amount(value: String?, round: Boolean = false) = FiguresDataBuilder().apply {
        setAmount(value?.let { BigDecimal(it) })
        setCurrency(CurrencyData.eur)
        setRoundDecimalPart(round)
    }.build()

    /**
     * decorate is called during composition and its result is kept in a local variable.
     * waitForIdle lets that composition finish before the value is read; a null return passes
     * straight through.
     */
    private fun decorate(content: FiguresContent, decoration: FiguresDecoration): AnnotatedString? {
        var result: AnnotatedString? = null
        compose.setContent {
            result = decoration.decorate(content, FlameConfigState.config, true)
        }
        compose.waitForIdle()
        return result
    }

    @Test
    fun amountIsGroupedWithTwoDecimalsAndTheSymbolAtTheEnd() {
        // 1234.5 becomes "1.234,50€": the thousands are grouped with a point, the decimal part is
        // padded to two digits after a comma, and the symbol follows with no space.
        val text = decorate(amount("1234.5"), FiguresDecorationBuilder().build())
        assertEquals("1.234,50€", text?.text)
    }

    @Test
    fun negativeAmountIsTruncatedUnlessRoundingIsOn() {
        val builder = FiguresDecorationBuilder().apply {
            setDigitSeparators(FiguresDecoration.DigitSeparators.COMMA_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS)
            setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_BEGINNING)
        }
        // -12.345 with rounding off is cut to 12.34, not 12.35. The sign goes before the ISO code,
        // and a space separates the code from the digits.
        assertEquals("-EUR 12.34", decorate(amount("-12.345"), builder.build())?.text)
    }

    @Test
    fun maskedAmountHidesDigitsAndSign() {
        // With setEnabled(true) the amount is masked: -99.99 comes out as four dots and the
        // symbol, with no sign and no digits.
        val decoration = FiguresDecorationBuilder().apply { setEnabled(true) }.build()
        assertEquals("••••€", decorate(amount("-99.99"), decoration)?.text)
    }

    @Test
    fun missingAmountGivesNoText() {
        // A missing amount makes decorate return null rather than an empty string.
        assertNull(decorate(amount(null), FiguresDecorationBuilder().build()))
    }

    @Test
    fun textFiguresAreShownAndDescribedAsTheyAre() {
        // Text content passes through decoration unchanged, and its content description is the
        // same text.
        val content = FiguresData2.of("pending")
        assertEquals("pending", decorate(content, FiguresDecorationBuilder().build())?.text)
        assertEquals("pending", content.contentDescription())
    }
}
