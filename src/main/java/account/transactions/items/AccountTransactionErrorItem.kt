/*
 * Footer row for an error, with a fixed default id and a body resource.
 */
package account.transactions.items

import filteritems.FooterItem

data class AccountTransactionErrorItem(
    override val id: String = "errorViewId",
    val bodyResource: Int
) : AccountTransactionItem(), FooterItem
