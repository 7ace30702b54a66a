/*
 * Builds log entries for a named operation and sends them to a MessageRelay as OperationResult
 * values. Both entry points pick a tag by matching the operation name, ignoring case, against five
 * fixed decoded names, with a default when none match. The title wraps that tag between a fixed
 * prefix and suffix, and the message appends the raw name to a fixed header.
 */
package app.text8

class TaggedLogger(private val logger: MessageRelay) {

  /**
   * Each branch compares the name against a decoded value, but the chosen tag text is decoded only
   * once, after the when has picked it.
   */
  private fun buildTag(name: String) = StringCodec.decode(StringCodec.unwrap(when {
    name.equals(StringCodec.decode(StringCodec.unwrap(ServiceTextFour().toString())), true) -> ServiceTextEight().toString()
    name.equals(StringCodec.decode(StringCodec.unwrap(TextResource2().toString())), true) -> EncodedTextE().toString()
    name.equals(StringCodec.decode(StringCodec.unwrap(EncodedStringD2().toString())), true) -> EncodedStringG().toString()
    name.equals(StringCodec.decode(StringCodec.unwrap(EncodedStringE().toString())), true) -> ByteTextDecoderC().toString()
    name.equals(StringCodec.decode(StringCodec.unwrap(ByteTextDecoderH().toString())), true) -> WalletMessageText().toString()
    else -> ServiceTextTwo().toString()
  }))

  fun log(success: Boolean, name: String, detail: String, error: Exception) {
    val title = (StringCodec.decode(StringCodec.unwrap(LabelStrings2().toString()))) + (buildTag(name)) + (StringCodec.decode(StringCodec.unwrap(EncodedTextOne3().toString())))
    logger.dispatch(OperationResult(
      title = title,
      message = StringCodec.decode(StringCodec.unwrap(HeaderStrings().toString())) + name,
      success = success,
      detail = detail,
      error = error
    ))
  }

  /**
   * Always marks the entry successful and leaves detail and error unset.
   */
  fun logMessage(name: String) {
    val title = (StringCodec.decode(StringCodec.unwrap(EncodedTextC2().toString()))) + (buildTag(name)) + (StringCodec.decode(StringCodec.unwrap(StatusText().toString())))
    logger.dispatch(OperationResult(
      title = title,
      message = StringCodec.decode(StringCodec.unwrap(EncodedTextThree2().toString())) + name,
      success = true
    ))
  }

}
