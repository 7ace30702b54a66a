/*
 * Declares eleven Boolean formatting switches without defaults; CurrencyFormatFlags extends this
 * and CurrencyDisplayFlags, whose names do not overlap, so its implementers must supply all
 * twenty-two flags.
 */
package currency.format

/**
 * Feature flags for currency formatting.
 */
interface CurrencyFeatureFlags {
    val isAlwaysShowDecimal: Boolean
    val isNegativeInParentheses: Boolean
    val isSpaceBeforeSymbol: Boolean
    val isSpaceAfterSymbol: Boolean
    val isTrailingZeroed: Boolean
    val isSymbolTrailing: Boolean
    val isSymbolHidden: Boolean
    val isCodeHidden: Boolean
    val isRounding: Boolean
    val isCompact: Boolean
    val isStrictParsing: Boolean
}
