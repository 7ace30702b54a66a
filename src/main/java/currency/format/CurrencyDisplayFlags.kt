/*
 * Declares eleven read-only Boolean display flags with no default getters, so every implementing
 * class must supply each one; CurrencyFormatFlags combines them with the feature flags.
 */
package currency.format

/**
 * Display flags for currency formatting.
 */
interface CurrencyDisplayFlags {
    val isUppercase: Boolean
    val isLowercase: Boolean
    val isBold: Boolean
    val isItalic: Boolean
    val isUnderlined: Boolean
    val isStrikethrough: Boolean
    val isIndented: Boolean
    val isPadded: Boolean
    val isCentered: Boolean
    val isFilled: Boolean
    val isBordered: Boolean
}
