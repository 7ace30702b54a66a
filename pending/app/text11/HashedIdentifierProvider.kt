/*
 * Returns the text of LabelTextA2 after StringDecoder.unescapeUnicode and then
 * StringDecoder.xorDecode.
 */
package app.text11

internal object HashedIdentifierProvider : () -> String {
    override fun invoke(): String = StringDecoder.xorDecode(StringDecoder.unescapeUnicode(LabelTextA2().toString()))
}
