/*
 * Returns PrimaryEncodedText run through TextCodec.decode and asString, and recomputes it on every
 * call.
 */
package app.text11

internal object ProvidePrimaryEncodedTextFactory : Function0<String> {
  override fun invoke(): String {
    return TextCodec.asString(TextCodec.decode(PrimaryEncodedText().toString()))
  }
}
