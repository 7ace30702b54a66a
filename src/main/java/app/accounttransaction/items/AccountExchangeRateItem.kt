/*
 * Detail row holding a title and a value, with an optional tag, content description and help
 * callback; data-class equality includes the callback.
 */
package app.accounttransaction.items

data class AccountExchangeRateItem(
    override val title: String,
    override val shareTitle: String? = null,
    val tag: String? = null,
    val value: String,
    val contentDescription: String? = null,
    val onHelpClicked: (() -> Unit)? = null
) : AccountTransactionItem
