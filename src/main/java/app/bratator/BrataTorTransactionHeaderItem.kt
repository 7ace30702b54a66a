/*
 * Header row for one day of transactions; it also serves as a sticky header.
 */
package app.bratator

import app.sticky.StickyHeaderDecoration.StickyHeaderItem
import filteritems.HeaderItem

internal data class BrataTorTransactionHeaderItem(
    override val id: String,
    val date: String?
) : HeaderItem, StickyHeaderItem
