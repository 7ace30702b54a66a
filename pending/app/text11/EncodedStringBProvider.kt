/*
 * Supplies text by decoding a new EncodedStringB's string form, then extracting the value.
 */
package app.text11

private object EncodedStringBProvider : Function0<String> {
    override fun invoke(): String = extractEncodedValue(decodeEncodedValue(EncodedStringB().toString()))
}
