package tax.symbols

/**
 * One tax form symbol in the symbols list; the list shows its name.
 */
data class TaxSymbol(val name: String) {
    val label: String
        get() = name
}
