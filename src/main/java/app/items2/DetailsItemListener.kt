/*
 * Callback for clicks and long clicks on funds expandable parent items.
 */
package app.items2

import app.funds2.FundsExpandableParentItem

internal interface DetailsItemListener {
    fun onItemClick(item: FundsExpandableParentItem)
    fun onItemLongClick(item: FundsExpandableParentItem)
}
