/*
 * Supplies text by decoding a new TextDecoderThree's string form, then extracting the value.
 */
package app.text11

private object TextDecoderThreeProvider : Function0<String> {
    override fun invoke(): String = extractEncodedValue(decodeEncodedValue(TextDecoderThree().toString()))
}
