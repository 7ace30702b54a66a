package app.qrcode.validation

/** What QrCodeParser.parse gives: the nine fields of a recognised payment code, or Unrecognized. */
sealed interface QrCodeResult {
    data class Parsed(val tags: List<String>) : QrCodeResult

    object Unrecognized : QrCodeResult
}
