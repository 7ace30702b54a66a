/*
 * Adapter delegate that claims and binds banner items; subclasses create the view holders.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import filteritems.BannerItem
import filteritems.ListItem

abstract class ItemDelegateAdapterFour<T : ListItem> : AdapterDelegate<List<T>>() {

    override fun isForViewType(items: List<T>, position: Int) =
        items[position] is BannerItem

    /**
     * The item check runs only after the holder cast succeeds; a non-banner item returns without
     * binding, and payloads are ignored.
     */
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payload: MutableList<Any>
    ) {
        (holder as? ItemBinderFour<BannerItem>)?.bind(items[position] as? BannerItem ?: return)
    }
}
