/*
 * Binds one header item to a view; contravariant in its item type.
 */
package listitems

import filteritems.HeaderItem

interface ItemBinderOne<in T : HeaderItem> {
    fun bind(item: T)
}
