/*
 * Callbacks for the no-code section: account change gets the masked account number, and the toggle
 * gets its new state.
 */
package app.blik.settings

data class BlikNoCodePaymentsSectionInteraction(
  val onChangeAccountClicked: (maskedAccountNumber: String) -> Unit,
  val onNoLoginTransactionDetailsSettingToggled: (Boolean) -> Unit
)
