/*
 * Binds one filter items container to a view; contravariant in item type.
 */
package listitems

import filteritems.FilterItemsContainer

interface ItemBinderThree<in T : FilterItemsContainer> {
    fun bind(item: T)
}
