package filteritems

/**
 * Unlike ItemList, items must be CarouselItem, and no diff callback is given.
 */
class ItemListEmitter<T : CarouselItem> : com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<T>>() {

    fun observe(delegate: com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<T>>) {
        // Registers the delegate that renders the items
        delegatesManager.addDelegate(delegate)
    }
}
