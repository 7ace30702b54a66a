/*
 * Wraps formatAmountText for nullable amounts, defaulting to the DEFAULT format, the currency
 * format from CurrencyFormatConfig, no scaling and no million format. formatAmount passes null
 * through, while formatAmountOr swaps null for a fallback text.
 */
package amountformat

import app.common.view.formatAmountText
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import currency.format.CurrencyFormatConfig

/**
 * The receiver may be null, and then so is the result.
 */
fun AmountModel?.formatAmount(
    typeFormat: TypeFormat = TypeFormat.DEFAULT,
    currencyFormat: CurrencyFormat = CurrencyFormatConfig.currencyFormat,
    typeScale: TypeScale = TypeScale.NO_SCALED,
    millionFormat: Boolean = false
): CharSequence? = this?.formatAmountText(typeFormat, currencyFormat, typeScale, millionFormat)

/**
 * Returns defaultText, empty unless given, whenever the null-safe call yields null, as it does for
 * a null receiver.
 */
fun AmountModel?.formatAmountOr(
    defaultText: CharSequence = "",
    typeFormat: TypeFormat = TypeFormat.DEFAULT,
    currencyFormat: CurrencyFormat = CurrencyFormatConfig.currencyFormat,
    typeScale: TypeScale = TypeScale.NO_SCALED,
    millionFormat: Boolean = false
): CharSequence = this?.formatAmountText(typeFormat, currencyFormat, typeScale, millionFormat) ?: defaultText
