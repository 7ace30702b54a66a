/*
 * Loading row shown while scrolling. Its id defaults to a fixed constant.
 */
package account.transactions.items

import filteritems.SeparatorItem

data class AccountTransactionScrollLoadingItem(
    override val id: String = "scrollLadingId"
) : AccountTransactionItem(),
    SeparatorItem
