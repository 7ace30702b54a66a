/*
 * Adapter delegate that claims and binds FilterItemsContainer entries; subclasses create the view
 * holders.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import filteritems.FilterItemsContainer
import filteritems.ListItem

abstract class ItemDelegateAdapterThree<T : ListItem> : AdapterDelegate<List<T>>() {

    override fun isForViewType(items: List<T>, position: Int) =
        items[position] is FilterItemsContainer

    /**
     * A matching position still binds nothing if the holder does not implement ItemBinderThree;
     * payloads are ignored.
     */
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payload: MutableList<Any>
    ) {
        (holder as? ItemBinderThree<FilterItemsContainer>)?.bind(
            items[position] as? FilterItemsContainer ?: return
        )
    }
}
