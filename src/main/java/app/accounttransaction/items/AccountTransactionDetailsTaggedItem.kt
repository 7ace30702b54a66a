/*
 * Detail row that shows a transaction state beside its title and optional share title.
 */
package app.accounttransaction.items

import app.account.model.AccountTransactionState

data class AccountTransactionDetailsTaggedItem(
    override val title: String,
    override val shareTitle: String? = null,
    val state: AccountTransactionState
) : AccountTransactionItem
