/*
 * Grouping separator choices, including a space; toString returns the single character, so
 * SpaceSeparator prints " ".
 */
package currency.format

sealed class NumberSeparator(val separator: Char) {
    object NumberDotSeparator : NumberSeparator('.')
    object NumberCommaSeparator : NumberSeparator(',')
    object SpaceSeparator : NumberSeparator(' ')

    override fun toString(): String = separator.toString()
}
