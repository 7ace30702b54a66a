/*
 * Binds one empty item to a view; contravariant in its item type.
 */
package listitems

import filteritems.EmptyItem

interface ItemBinderSix<in T : EmptyItem> {
    fun bind(item: T)
}
