/*
 * A date header row in the transaction list that also works as a sticky header, with optional
 * status and content text.
 */
package app.savings.transaction

import app.sticky.StickyHeaderDecoration.StickyHeaderItem
import filteritems.HeaderItem
import java.util.Date

data class QuavaVioTransactionDateItem(
    override val id: String,
    val date: Date,
    val status: String? = null,
    val contentDate: String? = null
) : HeaderItem, StickyHeaderItem {

    companion object {
        const val VIEW_SPAN = 8
    }
}
