package currency.format

/**
 * Precision and pattern configuration for currency formatting.
 */
interface CurrencyPrecision {
    val fractionLength: Int get() = TODO("Not implemented yet")
    val integerLength: Int get() = TODO("Not implemented yet")
    val groupSize: Int get() = TODO("Not implemented yet")
    /**
     * Unlike the lengths above, these two have no default and must be supplied.
     */
    val symbolPattern: String
    val maxDigits: Int
}
