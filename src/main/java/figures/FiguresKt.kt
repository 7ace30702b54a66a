/*
 * Turns figures content into a description string and parses FiguresData from a TypedArray.
 */
package figures

import accessibility.formatCurrency
import accessibility.getBooleanOrNull
import android.content.res.TypedArray
import app.currency3.readCurrency
import java.math.RoundingMode

/**
 * FiguresData2 returns its text unchanged. FiguresData formats its amount with its currency code,
 * or an empty code if there is none. It rounds half-even when rounding is on and truncates toward
 * zero otherwise. A null amount gives null.
 */
fun FiguresContent.contentDescription(): String? =
    when (this) {
        is FiguresData2 -> text
        is FiguresData -> amount?.let { formatCurrency(it, currencyData?.code.orEmpty(), roundingMode = if (isRoundDecimalPart) RoundingMode.HALF_EVEN else RoundingMode.DOWN) }
    }

fun TypedArray.parseFigures(
    amountIndex: Int,
    currencyCodeIndex: Int? = null,
    currencySymbolIndex: Int? = null,
    currencyIconIndex: Int? = null,
    roundDecimalPartIndex: Int? = null,
): FiguresData? {
    // A missing amount yields null before any currency is read, while an unparsable amount such as
    // "12,50" yields null only after it.
    val amount = getString(amountIndex) ?: return null

    val localCurrency = readCurrency(
        codeAttr = currencyCodeIndex,
        symbolAttr = currencySymbolIndex,
        symbolIconAttr = currencyIconIndex
    )

    val amountDecimal = amount.toBigDecimalOrNull() ?: return null

    // With no index, or when getBooleanOrNull yields null, rounding falls back to the default of
    // false.
    val localRoundDecimalPart = (roundDecimalPartIndex?.let { getBooleanOrNull(it) } ?: DefaultFiguresData.isRoundDecimalPart)

    return FiguresDataBuilder().apply {
        setAmount(amountDecimal)
        setCurrency(localCurrency)
        setRoundDecimalPart(localRoundDecimalPart)
    }.build()


}
