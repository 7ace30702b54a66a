/*
 * Delegation list adapter for carousel items: setDelegate registers delegates, and updateItems
 * swaps the list and then signals a change for every position in the new list.
 */
package app.lanvodex.carousel

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegatingListAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ItemDelegate

class ItemListAdapter<T : RealTimeOfferCarouselItem> :
    DelegatingListAdapter<List<T>>() {

    fun setDelegate(delegate: ItemDelegate<List<T>>) {
        delegatesManager.addDelegate(delegate)
    }

    fun updateItems(items: List<T>) {
        super.setItems(items)
        this.notifyItemRangeChanged(0, items.size)
    }
}
