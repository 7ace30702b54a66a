/*
 * Footer item for an empty list, where messageResource may be null and showError defaults to
 * false.
 */
package cardtransactions

import filteritems.FooterItem

data class CardTransactionsEmptyItem(override val id: String = "emptyViewId", val messageResource: Int? = null, val showError: Boolean = false) : FooterItem
