package filteritems

/**
 * Unlike ItemList, items must be CarouselItem, and no diff callback is given.
 */
class ItemListEmitter<T : CarouselItem> : T5.f_2<List<T>>() {

    fun observe(delegate: T5.c_2<List<T>>) {
        // Registers the delegate that renders the items
        a.b(delegate)
    }
}
