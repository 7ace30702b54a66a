/*
 * Separator-type item whose default id is "loadingId" and which has no other fields.
 */
package cardtransactions

import filteritems.SeparatorItem

data class CardTransactionsLoadingItem(override val id: String = "loadingId") : SeparatorItem
