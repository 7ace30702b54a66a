/*
 * Builds one decoration with no source, then a copy of it with only the separators changed, and
 * checks equality both ways. The changed copy differs from the defaults, and rebuilding from the
 * copy gives an equal value.
 */
package app.figures

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * The summary item decoration starts from the interface defaults; only the digit separators can be
 * changed, and a copy keeps the source's values.
 */
class SummaryItemDecorationBuilderTest {

    @Test
    fun defaultsAndSeparatorChange() {
        val defaults = SummaryItemDecorationBuilder().build()
        assertEquals(FiguresDecoration.DigitSeparators.POINT_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS, defaults.digitSeparators)
        assertEquals(FiguresDecoration.CharactersSizeStyle.XLARGEB, defaults.charactersSizeStyle)
        assertEquals(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END, defaults.currencyStyle)

        // Picks whichever separator value is not the default, so the test works however many
        // values the enum has.
        val other = FiguresDecoration.DigitSeparators.values().first { it != defaults.digitSeparators }
        val changed = SummaryItemDecorationBuilder(defaults).apply { setDigitSeparators(other) }.build()
        assertEquals(other, changed.digitSeparators)
        assertEquals(defaults.currencyStyle, changed.currencyStyle)
        assertNotEquals(defaults, changed)
        // A builder seeded from a decoration and built with no changes must give an equal
        // decoration.
        assertEquals(changed, SummaryItemDecorationBuilder(changed).build())
    }
}
