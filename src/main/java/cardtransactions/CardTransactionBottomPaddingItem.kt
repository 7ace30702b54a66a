/*
 * Spacer list item whose id defaults to the fixed value "paddingId".
 */
package cardtransactions

import filteritems.SpacerItem

data class CardTransactionBottomPaddingItem(override val id: String = "paddingId") : SpacerItem
