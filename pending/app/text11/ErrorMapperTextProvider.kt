/*
 * Supplies text by decoding a new ErrorMapper's string form, then extracting the value.
 */
package app.text11

private object ErrorMapperTextProvider : () -> String {
    override fun invoke(): String = extractEncodedValue(decodeEncodedValue(ErrorMapper().toString()))
}
