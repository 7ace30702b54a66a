/*
 * Binds one footer item to a view; contravariant in its item type.
 */
package listitems

import filteritems.FooterItem

interface ItemBinderTwo<in T : FooterItem> {
    fun bind(item: T)
}
