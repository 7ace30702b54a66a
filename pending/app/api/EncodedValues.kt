/*
 * Decodes three byte-built strings once, on first access to the object, by unescaping each and
 * then applying StringCipher.xorWithKey; getters expose values C and B.
 */
package app.api

import app.core4.StringCipher

object EncodedValues {
    private val valueA = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(EncodedValueA().toString()))
    private val valueB = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(EncodedValueB().toString()))
    private val valueC = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(EncodedValueC().toString()))

    fun getValueC(): String = valueC
    fun getValueB(): String = valueB
}
