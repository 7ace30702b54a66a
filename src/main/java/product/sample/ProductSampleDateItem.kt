/*
 * Holds a row id and a date string. It is typed as both a HeaderItem and a
 * StickyHeaderDecoration.StickyHeaderItem.
 */
package product.sample

import app.sticky.StickyHeaderDecoration
import filteritems.HeaderItem

internal data class ProductSampleDateItem(
    override val id: String,
    val date: String
) : HeaderItem, StickyHeaderDecoration.StickyHeaderItem
