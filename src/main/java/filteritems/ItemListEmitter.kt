package filteritems

/**
 * Unlike ItemList, items must be CarouselItem, and no diff callback is given.
 */
class ItemListEmitter<T : CarouselItem> : com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<T>>() {

    fun observe(delegate: com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<T>>) {
        // Registers the delegate that renders the items
        delegatesManager.addDelegate(delegate)
    }

    /** The list shown now; null before the first submit. */
    fun currentItems(): List<T>? = items

    /** Shows the given list in place of the current one. */
    fun submitItems(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }
}
