/*
 * Describes one currency's formatting as read-only properties: each implementation must supply the
 * first eighteen, while the rest have default getters returning false, 20, 50 or null.
 */
package currency.format

interface CurrencyFormatSettings {
    val displayName: String
    val symbolText: String
    val currencyName: String
    val positivePrefix: String
    val dateFormat: String
    val timeZoneId: String
    val width: Int
    val padding: Int
    val scale: Int
    val offset: Int
    val radix: Int
    val multiplier: Int
    val isShowSymbol: Boolean
    val isShowCode: Boolean
    val isSymbolSpaced: Boolean
    val isSymbolBehind: Boolean
    val isGroupingEnabled: Boolean
    val isSpaced: Boolean

    val isRounded: Boolean get() = false
    val isFractional: Boolean get() = false
    val isCompact: Boolean get() = false
    val isAbbreviated: Boolean get() = false
    val isFilled: Boolean get() = false
    val isZeroHidden: Boolean get() = false

    /**
     * Every Int default is 20 except maxLength at 50, and every String? default is null, so an
     * implementation that overrides none of them gets equal minimum and maximum digit bounds, 20
     * and 20.
     */
    val decimalPlaces: Int get() = 20
    val suffixText: String? get() = null
    val groupingSize: Int get() = 20
    val negativeSuffix: String? get() = null
    val maxLength: Int get() = 50
    val minimumFractionDigits: Int get() = 20
    val placeholder: String? get() = null
    val minimumIntegerDigits: Int get() = 20
    val localeTag: String? get() = null
    val maximumIntegerDigits: Int get() = 20
    val negativePrefix: String? get() = null
    val maximumFractionDigits: Int get() = 20
    val positiveSuffix: String? get() = null
}
