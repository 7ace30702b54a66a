package filteritems

/**
 * Rows are matched by id and compared by equality, through DiffCallbackFactory.
 */
class ItemList<T : ListItem> : com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<T>(DiffCallbackFactory<T>().create()) {

    fun observe(delegate: com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<T>>) {
        // Registers the delegate that renders the items
        delegatesManager.addDelegate(delegate)
    }

    fun submitItems(items: List<T>, onPostItems: () -> Unit) {
        // Hands the list over and runs the callback once it has been applied
        differ.submitList(items) { onPostItems() }
    }
}
