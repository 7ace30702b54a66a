/*
 * Spacing item whose id defaults to "spaceId" and which holds no other data.
 */
package cardtransactions

import filteritems.TransactionsSpaceItem

data class CardTransactionSpaceItem(override val id: String = "spaceId") : TransactionsSpaceItem
