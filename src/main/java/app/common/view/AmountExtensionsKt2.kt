package app.common.view

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import accessibility.toAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import app.activity.result.DrawableIds
import app.common.kotlin.PairFactory
import app.currency3.CurrencyData
import app.transactionlist.TransactionListItemAmount
import app.transactionlist.TransactionListItemAmountBuilder
import app.ui.wrapper.FlameImage
import app.util.android.StringUtils2
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.DiscreetMode
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import currency.format.CurrencyFormatConfig
import currency.format.CurrencyFormatOptions
import currency.format.CurrencySeparator
import currency.format.NumberSeparator
import figures.DefaultFiguresData
import figures.FiguresData
import figures.FiguresDataBuilder
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.NoWhenBranchMatchedException

/**
 * Extension function to convert [CurrencyModel] object into [FiguresDecoration.CurrencyStyle] object.
 * @return [FiguresDecoration.CurrencyStyle] enum that will be used at the moment of building the decorator.
 */
public fun CurrencyModel.currencyStyleOf(): FiguresDecoration.CurrencyStyle {
    return currencyStyleForSymbol(symbol)
}

/**
 * Extension function to convert [CurrencyData] object into [FiguresDecoration.CurrencyStyle] object.
 * @return [FiguresDecoration.CurrencyStyle] enum that will be used at the moment of building the decorator.
 */
public fun CurrencyData.currencyStyleOfIcon(): FiguresDecoration.CurrencyStyle {
    return currencyStyleForSymbol(symbol)
}

/**
 * Extension function to convert [AmountModel] object into [CurrencyType] object.
 * @return [CurrencyType] enum that will be used at the moment of building the builder.
 */
public fun AmountModel.currencyTypeOf(): CurrencyType {
    return currency.currencyTypeOfModel()
}

/**
 * Extension function to convert [CurrencyModel] object into [CurrencyType] object.
 * @return [CurrencyType] enum that will be used at the moment of building the builder.
 */
public fun CurrencyModel.currencyTypeOfModel(): CurrencyType {
    return currencyTypeForSymbol(symbol)
}

/**
 * Extension function to convert [CurrencyData] object into [CurrencyType] object.
 * @return [CurrencyType] enum that will be used at the moment of building the builder.
 */
public fun CurrencyData.currencyTypeOfIcon(): CurrencyType {
    return currencyTypeForSymbol(symbol)
}

/**
 * Extension function to convert [AmountModel] into [FiguresData] used by Figures Components library.
 * @param roundDecimalPart Whether the decimal part should be rounded or not.
 * @return [FiguresData] object.
 */
public fun AmountModel.toFiguresModel(
    roundDecimalPart: Boolean = DefaultFiguresData.isRoundDecimalPart,
    currencyIcon: FlameImage? = null
): FiguresData {
    // roundDecimalPart defaults to DefaultFiguresData's setting. The currency is built without an
    // icon unless one is passed.
    return FiguresDataBuilder().apply {
        setAmount(this@toFiguresModel.value)
        setCurrency(this@toFiguresModel.amountCurrencyIcon(currencyIcon))
        setRoundDecimalPart(roundDecimalPart)
    }.build()
}

/**
 * Extension function to convert [AmountModel] into [TransactionListItemAmount].
 * Also, adds additional configuration as highlighted, currency style and digit separators.
 * @param roundDecimalPart Whether the decimal part should be rounded or not.
 * @param highLighted Whether the composable should be highlighted or not.
 * @return [TransactionListItemAmount] object.
 */
public fun AmountModel.toHighlightedFiguresModel(
    roundDecimalPart: Boolean = DefaultFiguresData.isRoundDecimalPart,
    highLighted: Boolean? = null
): TransactionListItemAmount {
    return TransactionListItemAmountBuilder().apply {
        setAmountData(this@toHighlightedFiguresModel.toFiguresModel(roundDecimalPart))
        setCurrencyStyle(this@toHighlightedFiguresModel.currency.currencyStyleOf())
        setHighLighted(highLighted)
        setDigitSeparators(digitSeparators())
    }.build()
}

/**
 * The style combines the global CurrencyFormat with whether this symbol goes behind the amount.
 * NO_CURRENCY ignores the position.
 */
private fun currencyStyleForSymbol(symbol: String): FiguresDecoration.CurrencyStyle {
    val currencyFormat = CurrencyFormatConfig.currencyFormat
    val isBehind = CurrencyFormatConfig.symbolPositionManager.isBehind(symbol)
    return when (currencyFormat) {
        CurrencyFormat.TEXT -> isoCurrencyStyle(isBehind)
        CurrencyFormat.SYMBOL -> symbolCurrencyStyle(isBehind)
        CurrencyFormat.NO_CURRENCY -> FiguresDecoration.CurrencyStyle.NOTHING
    }
}

private fun symbolCurrencyStyle(isBehind: Boolean) =
    if (isBehind) FiguresDecoration.CurrencyStyle.SYMBOL_AT_THE_END else FiguresDecoration.CurrencyStyle.SYMBOL_AT_THE_BEGINNING

private fun isoCurrencyStyle(isBehind: Boolean) =
    if (isBehind) FiguresDecoration.CurrencyStyle.ISO_AT_THE_END else FiguresDecoration.CurrencyStyle.ISO_AT_THE_BEGINNING

/**
 * TEXT always maps to ISO, whatever the position. Only SYMBOL chooses a side.
 */
private fun currencyTypeForSymbol(symbol: String): CurrencyType {
    val currencyFormat = CurrencyFormatConfig.currencyFormat
    return when (currencyFormat) {
        CurrencyFormat.TEXT -> CurrencyType.ISO
        CurrencyFormat.SYMBOL -> if (CurrencyFormatConfig.symbolPositionManager.isBehind(symbol)) CurrencyType.Right else CurrencyType.Left
        CurrencyFormat.NO_CURRENCY -> CurrencyType.None
    }
}

/**
 * With space grouping, the global decimal separator picks the variant. Any other NumberSeparator
 * throws NoWhenBranchMatchedException.
 */
public fun digitSeparators(): FiguresDecoration.DigitSeparators {
    val numberSeparator: NumberSeparator = CurrencyFormatConfig.numberSeparator
    return when {
        numberSeparator == NumberSeparator.NumberCommaSeparator ->
            FiguresDecoration.DigitSeparators.COMMA_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS

        numberSeparator == NumberSeparator.NumberDotSeparator ->
            FiguresDecoration.DigitSeparators.POINT_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS

        numberSeparator == NumberSeparator.SpaceSeparator ->
            if (CurrencyFormatConfig.decimalSeparator is CurrencySeparator.CommaSeparator) {
                FiguresDecoration.DigitSeparators.SPACE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS
            } else {
                FiguresDecoration.DigitSeparators.SPACE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS
            }

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * The absolute value is formatted with separators taken from CurrencyFormatConfig rather than the
 * device locale. The sign is added last, at the very front, so it also precedes a leading symbol.
 */
private fun formatAmount(
    amount: java.math.BigDecimal,
    currency: CharSequence,
    millionFormat: Boolean,
    typeFormat: TypeFormat,
    currencySeparator: String,
): String {
    val formatter = DecimalFormat(typeFormat.format).apply {
        decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = CurrencyFormatConfig.decimalSeparator.separator
            groupingSeparator = CurrencyFormatConfig.numberSeparator.separator
        }
    }
    // The comparison is strict: exactly 1,000,000 is printed in full, and 2,500,000 becomes 2.5
    // plus the million suffix.
    val useMillion = millionFormat && amount.abs().compareTo(java.math.BigDecimal(1_000_000)) > 0
    val millionSuffix = millionSuffix(currency, useMillion)
    val amountText = if (useMillion) {
        // Dividing by 1,000,000 always gives an exact decimal, so the divide without a scale does
        // not throw ArithmeticException.
        millionFormatter().format(amount.abs().divide(java.math.BigDecimal(1_000_000)))
    } else {
        formatter.format(amount.abs())
    }
    val symbolText = if (CurrencyFormatConfig.symbolPositionManager.isBehind(currency)) {
        amountText + millionSuffix + currencySeparator + currency
    } else {
        "$currency$currencySeparator$amountText$millionSuffix"
    }
    return if (amount.isSmallerThan(java.math.BigDecimal.ZERO)) "-$symbolText" else symbolText
}

/**
 * The amount is never printed. discreetMode.value sits where the digits would go, on the same side
 * rules as formatAmount.
 */
private fun formatDiscreetAmount(
    currency: CharSequence,
    currencySeparator: String,
    discreetMode: DiscreetMode,
): String {
    return if (CurrencyFormatConfig.symbolPositionManager.isBehind(currency)) {
        discreetMode.value + currencySeparator + currency
    } else {
        "$currency$currencySeparator${discreetMode.value}"
    }
}

/**
 * TEXT pairs the ISO code with a space separator, and SYMBOL pairs the symbol with emptySymbol.
 * NO_CURRENCY leaves both parts empty.
 */
private fun AmountModel.currencyPair(currencyFormat: CurrencyFormat): Pair<String, String> = when (currencyFormat) {
    CurrencyFormat.TEXT -> PairFactory.of(currency.code, CurrencyFormatConfig.space)
    CurrencyFormat.SYMBOL -> PairFactory.of(currency.symbol, CurrencyFormatConfig.emptySymbol)
    CurrencyFormat.NO_CURRENCY -> PairFactory.of("", "")
}

/**
 * Creates a CurrencyType based on the currency symbol position configuration.
 *
 * This function determines whether the currency symbol appears before or after the amount,
 * mapping the currency position configuration to [CurrencyType].
 *
 * @receiver The currency model containing the symbol to be positioned
 * @return CurrencyType.Right if the symbol appears after the amount, CurrencyType.Left if it appears before
 */
public fun CurrencyModel.currencyTypeFromModel(): CurrencyType {
    val isCurrencyRight = isSymbolBehind()
    return if (isCurrencyRight) CurrencyType.Right else CurrencyType.Left
}

/**
 * Million values always use three decimals, whatever typeFormat the caller asked for.
 */
private fun millionFormatter(): DecimalFormat {
    return DecimalFormat(TypeFormat.THREE_DECIMAL.format).apply {
        decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = CurrencyFormatConfig.decimalSeparator.separator
            groupingSeparator = CurrencyFormatConfig.numberSeparator.separator
        }
    }
}

public fun AmountModel.formatAmountText(
    typeFormat: TypeFormat = TypeFormat.DEFAULT,
    currencyFormat: CurrencyFormat = CurrencyFormatConfig.currencyFormat,
    typeScale: TypeScale = TypeScale.NO_SCALED,
    millionFormat: Boolean = false,
    scaleSymbolAtStart: Boolean = false,
    enableDiscreetMode: Boolean = false,
    discreetMode: DiscreetMode = DiscreetMode.DOT,
): CharSequence {
    val pair = currencyPair(currencyFormat)
    // Discreet mode skips number formatting and scale spans, and it never reads value.
    return if (enableDiscreetMode) {
        formatDiscreetAmount(pair.first, pair.second, discreetMode)
    } else {
        applyScaleSpans(
            formatAmount(value, pair.first, millionFormat, typeFormat, pair.second),
            typeScale,
            currency,
            millionFormat,
            scaleSymbolAtStart
        )
    }
}

public fun AmountModel.toComposeAmountText(
    typeFormat: TypeFormat = TypeFormat.DEFAULT,
    currencyFormat: CurrencyFormat = CurrencyFormatConfig.currencyFormat,
    typeScale: TypeScale = TypeScale.NO_SCALED,
    millionFormat: Boolean = false,
    scaleSymbolAtStart: Boolean = false,
    enableDiscreetMode: Boolean = false,
    discreetMode: DiscreetMode = DiscreetMode.DOT,
): AnnotatedString {
    return formatAmountText(
        typeFormat,
        currencyFormat,
        typeScale,
        millionFormat,
        scaleSymbolAtStart,
        enableDiscreetMode,
        discreetMode
    )
        .toAnnotatedString()
}

/**
 * Mapping of ISO currency code to drawable resource.
 * Returns null if no mapping is found.
 */
public fun CurrencyModel.Companion.currencyIconForCode(code: String): Int? = when (code) {
    "USD" -> DrawableIds.usdIcon
    "EUR" -> DrawableIds.eurIcon
    "GBP" -> DrawableIds.gbpIcon
    "PLN" -> DrawableIds.plnIcon
    else -> null
}

private fun millionSuffix(currency: CharSequence, millionFormat: Boolean): String =
    if (millionFormat) (if (CurrencyFormatConfig.symbolPositionManager.isBehind(currency)) "M" else "M ") else ""

public fun CurrencyModel.isSymbolBehind(): Boolean {
    val showCurrencyRight = CurrencyFormatConfig.symbolPositionManager.isBehind(symbol)
    return showCurrencyRight
}

/**
 * A null amount becomes zero in the configured default currency.
 */
public fun AmountModel?.orEmptyAmount(coreConfig: CurrencyFormatOptions): AmountModel =
    this ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel)

private fun applyScaleSpans(
    preFormat: CharSequence,
    proportion: TypeScale,
    currencyModel: CurrencyModel,
    millionFormat: Boolean,
    scaleSymbolAtStart: Boolean
): CharSequence {
    if (StringUtils2.isBlank(preFormat)) {
        return preFormat
    }
    val amountString = preFormat.toString()
    // With millionFormat set, any 'M' in the text skips scaling.
    if (millionFormat && amountString.contains('M')) {
        return preFormat
    }
    // If the text has no decimal separator, this is -1 and the setSpan below throws, so the
    // unscaled text is returned.
    val decimalPositionDot = amountString.indexOf(CurrencyFormatConfig.decimalSeparator.separator)
    val spannable = SpannableString(amountString)
    return if (spannable.isNotBlank()) {
        // Span positions may be out of range; fall back to the unscaled text
        try {
            if (scaleSymbolAtStart && !currencyModel.isSymbolBehind()) {
                // The symbol span runs up to the first digit, so for "-€12" it covers "-€". Text
                // without a digit gives -1 and falls back unscaled.
                val symbolEndIndex = amountString.indexOfFirst { it.isDigit() }
                spannable.setSpan(RelativeSizeSpan(proportion.scale), 0, symbolEndIndex, 0)
            }
            spannable.setSpan(RelativeSizeSpan(proportion.scale), decimalPositionDot, spannable.length, 0)
            spannable
        } catch (e: Exception) {
            // A failure drops both spans, including a symbol span that was already set.
            preFormat
        }
    } else amountString
}

/**
 * An amount whose currency is EMPTY is replaced by a new model that keeps only the given currency,
 * not the old value. An amount with any other currency is returned unchanged.
 */
public fun AmountModel?.withCurrency(currency: CurrencyModel) =
    if (this?.currency == CurrencyModel.EMPTY && currency != CurrencyModel.EMPTY) {
        AmountModel(currency = currency)
    } else {
        this ?: AmountModel(currency = currency)
    }

/**
 * The argument is a number of decimals: 0, 3, 4 and 5 have their own formats, and every other
 * value, including 2, gets DEFAULT.
 */
public fun Int.typeFormatForCode(): TypeFormat = when (this) {
    0 -> TypeFormat.WITHOUT_DECIMAL
    3 -> TypeFormat.THREE_DECIMAL
    4 -> TypeFormat.FOUR_DECIMAL
    5 -> TypeFormat.FIVE_DECIMAL
    else -> TypeFormat.DEFAULT
}

public fun AmountModel.amountCurrencyIcon(
    currencyIcon: FlameImage? = null,
): CurrencyData = currency.currencyIconModel(currencyIcon = currencyIcon)

public fun CurrencyModel.currencyIconModel(
    currencyIcon: FlameImage? = null,
): CurrencyData = CurrencyData.getOrCreate(
    code = code,
    symbol = symbol,
    icon = currencyIcon,
)

public fun AmountModel.currencyStyleOfAmount(): FiguresDecoration.CurrencyStyle {
    val amountCurrency = this.currency
    return amountCurrency.currencyStyleOf()
}
