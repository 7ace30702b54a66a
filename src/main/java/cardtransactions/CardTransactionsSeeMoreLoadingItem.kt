/*
 * Separator-type item whose default id is "seeMoreLoadingId" and which has no other fields.
 */
package cardtransactions

import filteritems.SeparatorItem

data class CardTransactionsSeeMoreLoadingItem(override val id: String = "seeMoreLoadingId") : SeparatorItem
