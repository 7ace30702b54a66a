/*
 * Header row for the fees section, holding only its title texts.
 */
package app.accounttransaction.items

data class AccountTransactionDetailsTitleFeesItem(
    override val title: String,
    override val shareTitle: String? = null
) : AccountTransactionItem
