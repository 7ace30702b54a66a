/*
 * Binds one separator item to a view; contravariant in its item type.
 */
package listitems

import filteritems.SeparatorItem

interface ItemBinderFive<in T : SeparatorItem> {
    fun bind(item: T)
}
