package app.lanvodex.carousel

import adapter2.DelegatingListAdapter
import delegates.ItemDelegate

class ItemListAdapter<T : RealTimeOfferCarouselItem> :
    DelegatingListAdapter<List<T>>() {

    fun setDelegate(delegate: ItemDelegate<List<T>>) {
        delegatesManager.addDelegate(delegate)
    }

    fun updateItems(items: List<T>) {
        super.setItems(items)
        // Redraws positions 0 until items.size; an empty list notifies nothing.
        this.notifyItemRangeChanged(0, items.size)
    }
}
