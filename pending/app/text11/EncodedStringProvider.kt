/*
 * Returns the text of LabelText, unescaped and then xor-decoded, and decodes it again on every
 * call.
 */
package app.text11

public object EncodedStringProvider :
    Function0<String> {
    override operator fun invoke(): String = StringDecoder.xorDecode(
        StringDecoder.unescapeUnicode(LabelText().toString()),
    )
}
