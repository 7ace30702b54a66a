/*
 * Adapter delegate that claims and binds header items; subclasses create the view holders.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import filteritems.HeaderItem
import filteritems.ListItem

abstract class ItemDelegateAdapterOne<T : ListItem> : AdapterDelegate<List<T>>() {

    override fun isForViewType(items: List<T>, position: Int) = items[position] is HeaderItem

    /**
     * At runtime only the ItemBinderOne interface is checked, because its type argument is erased;
     * a non-header item returns without binding.
     */
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payload: MutableList<Any>
    ) {
        (holder as? ItemBinderOne<HeaderItem>)?.bind(items[position] as? HeaderItem ?: return)
    }
}
