/*
 * Returns an error message decoded from an encoded label each time it is called.
 */
package app.text11

internal object ErrorMessageSupplier : Function0<String> {

    override fun invoke(): String {
        return StringDecoder.xorDecode(StringDecoder.unescapeUnicode(EncodedLabelF().toString()))
    }

}
