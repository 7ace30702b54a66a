/*
 * List item that carries only an id, and the caller must always supply it.
 */
package cardtransactions

import filteritems.ListItem

data class CardTransactionsSeparatorItem(override val id: String): ListItem
