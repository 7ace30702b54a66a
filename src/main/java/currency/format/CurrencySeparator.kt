/*
 * Decimal separator choices; toString gives the bare character, so CommaSeparator prints ",".
 */
package currency.format

sealed class CurrencySeparator(val separator: Char) {
    object DotSeparator : CurrencySeparator('.')
    object CommaSeparator : CurrencySeparator(',')

    override fun toString(): String = separator.toString()
}
