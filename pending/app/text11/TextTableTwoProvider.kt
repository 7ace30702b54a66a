/*
 * Supplies text by decoding a new TextTableTwo's string form, then extracting the value.
 */
package app.text11

private object TextTableTwoProvider : () -> String {
    override fun invoke(): String = extractEncodedValue(decodeEncodedValue(TextTableTwo().toString()))
}
