/*
 * Holds the default tag strings for the receipts-and-taxes shortcut button, each replaceable
 * through a named argument.
 */
package app.torladex.tags

data class TorlaDexOptionsTagsReceiptsHome(
    val title: CharSequence = "torlaDex_button_receiptAndTaxes",
    val icon: CharSequence = "oneIcnTorlaDexReceiptAndTaxes",
    val button: CharSequence = "oneShortcutButton_torlaDex_receiptAndTaxes"
)
