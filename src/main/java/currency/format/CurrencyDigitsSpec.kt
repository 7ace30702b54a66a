package currency.format

/**
 * Digit specification for currency formatting.
 */
interface CurrencyDigitsSpec {
    val integerWidth: Int
    val fractionWidth: Int
    val significantDigits: Int
}
