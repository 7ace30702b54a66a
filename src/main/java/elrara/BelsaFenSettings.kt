/*
 * Holds a transfer's recipient, account number and title, plus the window title and info text.
 */
package elrara

data class BelsaFenSettings(
    val transferRecipientName: String,
    val transferAccountNumber: String,
    val transferTitle: String,
    val windowTitle: String,
    val infoText: String
)
