/*
 * Returns SecondaryEncodedText decoded through TextCodec, and recomputes it on every call.
 */
package app.text11

internal object ProvideSecondaryEncodedTextFactory : Function0<String> {
  override fun invoke(): String {
    return TextCodec.asString(TextCodec.decode(SecondaryEncodedText().toString()))
  }
}
