/*
 * Turns figure content into styled Compose text. Amount figures get a sign chosen from the value
 * and a DecimalFormat rendering with two decimals, whose separators come from a locale. The
 * rendering is split into an integer part and its last three characters. These become spans for
 * sign, leading currency, integer part, decimals and trailing currency, inside a paragraph whose
 * line height is the largest span size. An optional search term is then matched against the raw
 * amount and highlighted on the rendered text, while text figures become a single span; both paths
 * take character styles from one helper that picks the predefined size or the custom lambda.
 */
package com.calnono.flame.components.view.v2.text.figures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import theme.ButtonColorScheme
import figures.FiguresContent
import figures.FiguresData
import figures.FiguresData2
import theme.FlameTheme
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

interface FiguresDecoration {

    val currencyStyle: CurrencyStyle
        get() = CurrencyStyle.SYMBOL_AT_THE_END
    val charactersSizeStyle: CharactersSizeStyle
        get() = CharactersSizeStyle.MEDIUM
    /**
     * Only read when charactersSizeStyle is CUSTOM; the default gives the same result as the
     * MEDIUM predefined style.
     */
    val customCharactersSizeStyle: @Composable (theme: FlameTheme, enabled: Boolean) -> CharactersStyle
        get() = { theme, enabled -> CharactersStyle.getPredefinedCharactersStyle(CharactersSizeStyle.MEDIUM, theme, enabled) }
    val digitSeparators: DigitSeparators
        get() = DigitSeparators.POINT_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS
    val color: ButtonColor
        get() = ButtonColor.Primary
    val textColor: Color?
    val isVisible: Boolean
    val isMasked: Boolean
    val isPositiveSignShown: Boolean

    /** Text to be highlighted in the figure */
    val selectionData: SelectionData?

    val defaultColor: (theme: FlameTheme) -> Color
        get() = { theme ->
            theme.color.defaultColor
        }

    /**
     * Dispatches on the content type; text figures always give a string, while amount figures can
     * give null.
     */
    @Composable
    fun decorate(
        figures: FiguresContent,
        theme: FlameTheme,
        enabled: Boolean
    ): AnnotatedString? {
        return when(figures) {
            is FiguresData2 -> figures.decorateTextData(theme, enabled)
            is FiguresData -> figures.decorateAmountData(theme, enabled)
        }
    }

    /**
     * Returns null on a missing amount, a formatter exception, a formatted string shorter than
     * four characters or a NaN font size.
     */
    @Composable
    private fun FiguresData.decorateAmountData(
        theme: FlameTheme,
        enabled: Boolean
    ): AnnotatedString? {
        // A missing amount cannot be formatted, so it gives no text.
        val amount = amount ?: return null
        // Zero never gets a sign, and "+" is added only when isPositiveSignShown is set; the
        // formatter's own minus is stripped later so the sign can take its own span.
        val sign = when {
            amount < BigDecimal.ZERO -> "-"
            amount > BigDecimal.ZERO && isPositiveSignShown -> "+"
            else -> ""
        }
        // Only the grouping and decimal characters of these locales are used; for 1234.5, GERMANY
        // gives "1.234,50" and US gives "1,234.50".
        val formatSymbols = when (digitSeparators) {
            DigitSeparators.NONE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS -> DecimalFormatSymbols(Locale.ENGLISH)
            DigitSeparators.NONE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS -> DecimalFormatSymbols(Locale.FRENCH)
            DigitSeparators.SPACE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS -> DecimalFormatSymbols(Locale.FRENCH)
            DigitSeparators.SPACE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS -> DecimalFormatSymbols(Locale.FRENCH)
            DigitSeparators.POINT_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS -> DecimalFormatSymbols(Locale.GERMANY)
            DigitSeparators.COMMA_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS -> DecimalFormatSymbols(Locale.US)
        }
        // Both patterns always print exactly two decimals; only the second groups the integer part
        // by threes, so 1234.5 becomes "1234,50" under the first with French symbols.
        val separatorsPattern = when (digitSeparators) {
            DigitSeparators.NONE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS,
            DigitSeparators.NONE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS -> {
                "0.00"
            }
            else -> {
                "#,##0.00"
            }
        }
        val formatter = DecimalFormat(separatorsPattern, formatSymbols).apply {
            // DOWN cuts extra decimals, so 2.349 shows as 2.34; HALF_EVEN rounds ties to the even
            // digit, so 2.345 gives 2.34 and 2.355 gives 2.36.
            roundingMode = if (isRoundDecimalPart) RoundingMode.HALF_EVEN else RoundingMode.DOWN
        }

        val wholeDecimalString = try {
            formatter.format(amount).removePrefix("-")
        } catch (e: Exception) {
            return null
        }
        // The French symbols use a comma for decimals, so this entry swaps it to a point, e.g.
        // "1234,50" with the French grouping character becomes "1234.50" with that grouping
        // character.
        val separatedAmount = if (digitSeparators == DigitSeparators.SPACE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS) {
            wholeDecimalString.replace(",", ".")
        } else {
            wholeDecimalString
        }

        // At least one integer digit, the decimal separator and two decimal places are needed
        if (separatedAmount.length < 4) {
            return null
        }

        // Split int part and decimal part (decimal separator plus two decimal places)
        val integerString = try {
            // With two fixed decimals the last three characters are the separator and the
            // decimals, e.g. "1.234,50" splits into "1.234" and ",50".
            separatedAmount.take(separatedAmount.length - 3)
        } catch (e: Exception) {
            return null
        }
        val decimalString = try {
            separatedAmount.takeLast(3)
        } catch (e: Exception) {
            return null
        }

        val charactersStyle = getPredefinedOrCustomCharactersStyle(theme, enabled)
        // The largest size among the five styles becomes the paragraph line height so mixed sizes
        // share one line; an unspecified size has a NaN value, which maxOf carries through to the
        // check below.
        val fontSize = maxOf(
            charactersStyle.decimalStyle.fontSize.value,
            charactersStyle.currencyStyle.fontSize.value,
            charactersStyle.separatorStyle.fontSize.value,
            charactersStyle.symbolStyle.fontSize.value,
            charactersStyle.digitStyle.fontSize.value
        )
        if (fontSize.isNaN()) {
            return null
        }

        return buildAnnotatedString {
            // Spans follow position rather than style names: the sign uses decimalStyle, leading
            // currency and integer part use separatorStyle, decimals use symbolStyle, a trailing
            // symbol uses currencyStyle and a trailing ISO code uses digitStyle.
            withStyle(style = ParagraphStyle(lineHeight = fontSize.sp)) {
                // Every span takes textColor when set, otherwise the ButtonColor entry from
                // theme.color.
                withStyle(style = charactersStyle.decimalStyle.toSpanStyle().copy(color = textColor ?: color.colorProvider(theme.color))) {
                    if (!isMasked) {
                        append(sign)
                    }
                }
                currencyData?.let {
                    when (currencyStyle) {
                        CurrencyStyle.SYMBOL_AT_THE_BEGINNING -> withStyle(style = charactersStyle.separatorStyle.toSpanStyle().copy(color = textColor ?: color.colorProvider(theme.color))) {
                            append(it.symbol)
                        }
                        CurrencyStyle.ISO_AT_THE_BEGINNING -> withStyle(style = charactersStyle.separatorStyle.toSpanStyle().copy(color = textColor ?: color.colorProvider(theme.color))) {
                            append(it.code + " ")
                        }
                        else -> Unit // do nothing
                    }
                }
                // When masked, the sign and decimals are left out and the integer part becomes a
                // fixed mask, while any currency still shows around it.
                withStyle(style = charactersStyle.separatorStyle.toSpanStyle().copy(color = textColor ?: color.colorProvider(theme.color))) {
                    if (isMasked) {
                        append(maskString())
                    } else
                        append(integerString)
                }
                withStyle(style = charactersStyle.symbolStyle.toSpanStyle().copy(color = textColor ?: color.colorProvider(theme.color))) {
                    if (!isMasked) {
                        append(decimalString)
                    }
                }
                currencyData?.let {
                    when (currencyStyle) {
                        CurrencyStyle.SYMBOL_AT_THE_END -> withStyle(style = charactersStyle.currencyStyle.toSpanStyle().copy(color = textColor ?: color.colorProvider(theme.color))) {
                            append(it.symbol)
                        }
                        CurrencyStyle.ISO_AT_THE_END -> withStyle(style = charactersStyle.digitStyle.toSpanStyle().copy(color = textColor ?: color.colorProvider(theme.color))) {
                            append(" " + it.code)
                        }
                        else -> Unit // do nothing
                    }
                }
            }
        }.let { temp ->
            selectionData?.let { selection ->
                if (selection.text.isNotEmpty()) {
                    // Both strings are put into comma-decimal form and spaces are removed from the
                    // term, so a term "1 234.5" can match the amount's plain string "1234,50".
                    val normalizedTerm = selection.text.replace(".", ",").replace(" ", "")
                    val normalizedSearchedTerm = amount.toString().replace(".", ",")
                    return@let buildAnnotatedString {
                        // Matching runs on the unformatted amount, so each range is shifted by the
                        // grouping characters met in the rendered text; for 1234.50 rendered
                        // "1.234,50", term "234" matches 1..3 in "1234,50", and after the '.' at
                        // index 1 raises the counter to one, indexes 2 to 4 are collected.
                        val matches = Regex(Regex.escape(normalizedTerm)).findAll(normalizedSearchedTerm).map { it.range }.toList()
                        append(temp)
                        matches.forEach {
                            val currentHighlightIndexes = mutableListOf<Int>()
                            var dotsCounter = 0
                            temp.text.forEachIndexed { index, char ->

                                //If amount contains thousand separators, we have to ignore them and dots
                                if (char.isWhitespace() || char == '.') {
                                    // The counter is raised before the check below, so a
                                    // separator's own index is compared with the range already
                                    // shifted past it.
                                    dotsCounter++
                                }

                                // If a match contains current char add current index plus dots counter, to know what index it is in fact.
                                // This works only for separators that are one character long.
                                if (it.map { i -> i + dotsCounter }.contains(index)) {
                                    currentHighlightIndexes.add(index)
                                }

                            }
                            // One background span per match runs from the first to the last
                            // collected index, with the end made exclusive by adding one; a match
                            // with no collected index adds nothing.
                            currentHighlightIndexes.firstOrNull()?.let { start ->
                                currentHighlightIndexes.lastOrNull()?.let { end ->
                                    addStyle(
                                        style = SpanStyle(background = selection.color(theme)),
                                        start = start,
                                        end = end+1
                                    )
                                }
                            }
                        }
                    }
                }
                // An empty term leaves the text as built, and a null selectionData falls through
                // to the elvis, which returns it too.
                return@let temp
            } ?: temp
        }
    }

    /**
     * Decorates [FiguresData2] according to the decoration style.
     */
    @Composable
    private fun FiguresData2.decorateTextData(
        theme: FlameTheme,
        enabled: Boolean
    ): AnnotatedString {
        val characterStyle = getPredefinedOrCustomCharactersStyle(theme, enabled)
        // No paragraph style, sign, mask or colour override is applied here; the whole text takes
        // symbolStyle.
        return AnnotatedString(text, characterStyle.symbolStyle.toSpanStyle())
    }

    @Composable
    private fun getPredefinedOrCustomCharactersStyle(theme: FlameTheme, enabled: Boolean) =
        if (charactersSizeStyle == CharactersSizeStyle.CUSTOM)
            customCharactersSizeStyle(theme, enabled)
        else
            CharactersStyle.getPredefinedCharactersStyle(charactersSizeStyle, theme, enabled)

    /**
     * The mask length is fixed, so it does not reveal how many digits the amount has.
     */
    private fun maskString(): String {
        return "••••"
    }

    /**
     * Each entry picks one colour from a ButtonColorScheme; amount spans pass theme.color to it
     * unless textColor is set.
     */
    sealed class ButtonColor(val colorProvider: (ButtonColorScheme) -> Color) {

        data object Primary : ButtonColor({ it.primary })
        data object Disabled : ButtonColor({ it.disabled })

    }

    /**
     * BEGINNING entries are drawn before the integer part and END entries after the decimals; ISO
     * codes get a separating space, and NOTHING adds no currency.
     */
    enum class CurrencyStyle(val value: Int) {
        NOTHING(0),
        SYMBOL_AT_THE_BEGINNING(1),
        SYMBOL_AT_THE_END(2),
        ISO_AT_THE_BEGINNING(3),
        ISO_AT_THE_END(4);

        companion object
    }

    enum class CharactersSizeStyle(val value: Int) {
        XSMALL(0),
        XSMALLB(1),
        SMALL(2),
        SMALLB(3),
        MEDIUM(4),
        MEDIUMB(5),
        LARGE(6),
        LARGEB(7),
        XLARGE(8),
        XLARGEB(9),
        XXLARGE(10),
        XXLARGEB(11),
        XXXLARGE(12),
        XXXLARGEB(13),
        CUSTOM(14);

        companion object
    }

    /**
     * Each entry maps to locale symbols and a pattern in decorateAmountData; three entries share
     * French symbols and differ only through the pattern choice and the comma-to-point swap.
     */
    enum class DigitSeparators(val value: Int) {
        NONE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS(0),
        NONE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS(1),
        SPACE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS(2),
        SPACE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS(3),
        POINT_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS(4),
        COMMA_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS(5);

        companion object
    }

    /**
     * The text is normalized and matched against the raw amount; the colour defaults to the
     * theme's selection colour.
     */
    data class SelectionData(
        val text: String,
        val color: (FlameTheme) -> Color = { theme -> theme.color.selectionColor }
    )

}
