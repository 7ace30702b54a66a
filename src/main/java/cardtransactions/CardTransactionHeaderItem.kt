/*
 * Date-group header item that also implements StickyHeaderDecoration.StickyHeaderItem; its date
 * may be null.
 */
package cardtransactions

import app.sticky.StickyHeaderDecoration
import filteritems.HeaderItem
import java.util.Date

data class CardTransactionHeaderItem(override val id: String, val date: Date?, val isPending: Boolean, val isFilterOn: Boolean) : HeaderItem, StickyHeaderDecoration.StickyHeaderItem
