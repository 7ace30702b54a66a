package filteritems

/**
 * Rows are matched by id and compared by equality, through DiffCallbackFactory.
 */
class ItemList<T : ListItem> : T5.e_2<T>(DiffCallbackFactory<T>().create()) {

    fun observe(delegate: T5.c_2<List<T>>) {
        // Registers the delegate that renders the items
        a.b(delegate)
    }

    fun submitItems(items: List<T>, onPostItems: () -> Unit) {
        // Hands the list over and runs the callback once it has been applied
        b.f(items) { onPostItems() }
    }
}
