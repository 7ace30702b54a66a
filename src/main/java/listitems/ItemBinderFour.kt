/*
 * Binds one banner item to a view; contravariant in its item type.
 */
package listitems

import filteritems.BannerItem

interface ItemBinderFour<in T : BannerItem> {
    fun bind(item: T)
}
