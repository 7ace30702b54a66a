/*
 * Uses the same three-field layout as the receipts shortcut tags, with defaults for the send-money
 * shortcut.
 */
package app.torladex.tags

data class TorlaDexOptionsTagsSendMoney(
    val title: CharSequence = "torlaDex_button_sendMoney",
    val icon: CharSequence = "oneIcnTorlaDexSendMoney",
    val button: CharSequence = "oneShortcutButton_torlaDex_sendMoney"
)
