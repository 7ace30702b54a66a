package com.dorrebex.android.toolkit.adapters.filter

import android.database.Observable
import android.widget.Filterable
import android.widget.ListAdapter
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.view.LayoutIdProvider
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dorrebex.android.base.interfaces.CancellableResultAction
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.conditionalResult
import com.dorrebex.android.base.interfaces.mapResult
import com.dorrebex.android.base.interfaces.sequenceConsumers
import com.dorrebex.android.base.interfaces.valueSetter
import com.dorrebex.android.toolkit.and
import com.dorrebex.android.toolkit.actions.LazyAction
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProviderWrapper
import com.dorrebex.android.toolkit.adapters.multiTypeAdapterViews
import com.dorrebex.android.toolkit.collections.sizeOrZeroIfNull
import com.dorrebex.android.toolkit.lengthOrZeroIfNull
import com.dorrebex.android.toolkit.logic.nonNullValueHolder
import com.dorrebex.android.toolkit.view.runOnMainThread

interface FilterableMultiPartAdapter : ListAdapter, Filterable, PositionItemProvider<Any> {

    fun addPart(part: Part<*>)

    /**
     * Here position is global across all parts.
     */
    override fun getItemAtPosition(position: Int): Any = getItem(position)

    interface Part<T> : PositionItemProvider<T> {
        fun areAllItemsEnabled() = true

        fun isEnabled(position: Int) = true

        // Null when no view provider matches the position. The adapter then uses view type 0.
        fun getLayoutId(position: Int): Int? {
            val viewProvider: LayoutIdProvider? = viewsProvider.getViewProvider(position, this)
            return viewProvider?.layoutId
        }

        val filter: MultiPartFilter.FilterPart<T>
        val items: List<T>
        val viewsProvider: AdapterViewsProvider<T>
        val observable: Observable<() -> Unit>

        // Here position is local to this part.
        override fun getItemAtPosition(position: Int) = items[position]
    }
}

/**
 * <h2>Add new part to adapter in which client code is responsible to filter items. </h2>
 *
 * Part will filter items immediately using [filterByPrefix] for each item from [items].
 *
 * <h3>Definition of done:</h3>
 * <ul>
 *     <li>[viewsProvider] is used to show each item in list.</li>
 *     <li>[itemTextProvider] returns text of each item to filter by.</li>
 *     <li>callback [items] is called to retrieve all possible items that will be filtered.</li>
 *     <li>[filterByPrefix] returns true if first param of filtering text (hint) is acceptable for second param: item to filter.</li>
 * </ul>
 */
inline fun <reified T: Any> FilterableMultiPartAdapter.locallyFilteredPart(
    viewsProvider: AdapterViewsProvider<T>,
    noinline itemTextProvider: (item: T) -> CharSequence,
    noinline items: () -> List<T>?,
    noinline filterByPrefix: (prefix: String, item: T) -> Boolean,
) = locallyFilteredPart(
    T::class.java,
    viewsProvider,
    itemTextProvider,
    items,
    filterByPrefix
)

/**
 * <h2>Add new part to adapter which loads filtered items in async way using provided [loadFilteredItems].</h2>
 *
 * Part will cancel outdated loading command before loading new items.
 *
 * <h3>Definition of done:</h3>
 * <ul>
 *     <li>[viewsProvider] is used to show each item in list.</li>
 *     <li>[itemTextProvider] is used to show each item in list.</li>
 *     <li>[loadFilteredItems] load items filtered by CharSequence criteria.</li>
 *     <li>[delay] resolve [loadFilteredItems] after that delay.</li>
 *     <li>[areAllItemsEnabled] should disable clickability on items.</li>
 *     <li>[isEnabled] should return clickability on item clicked.</li>
 * </ul>
 */
inline fun <reified T: Any> FilterableMultiPartAdapter.remotelyFilteredPart(
    viewsProvider: AdapterViewsProvider<T>,
    noinline itemTextProvider: (item: T) -> CharSequence,
    loadFilteredItems: CancellableResultAction<CharSequence, List<T>>,
    delay: Long = 500,
    areAllItemsEnabled: Boolean = true,
    noinline isEnabled: (position: Int) -> Boolean = { true },
) = remotelyFilteredPart(
    T::class.java,
    viewsProvider,
    itemTextProvider,
    loadFilteredItems,
    delay,
    areAllItemsEnabled,
    isEnabled
)

/**
 * <h2>Add new part to adapter which loads filtered items in async way using provided [loadFilteredItems].</h2>
 *
 * Part will cancel outdated loading command before loading new items.
 *
 * <h3>Definition of done:</h3>
 * <ul>
 *     <li>[viewsProvider] is used to show each item in list.</li>
 *     <li>[itemTextProvider] is used to show each item in list.</li>
 *     <li>[loadFilteredItems] load items filtered by CharSequence criteria.</li>
 *     <li>[headerView] is used to show header item in list..</li>
 *     <li>[headerTitle] is shown in adapter view above the items when any item is loaded. </li>
 *     <li>[delay] resolve [loadFilteredItems] after that delay.</li>
 *     <li>[areAllItemsEnabled] should disable clickability on items.</li>
 *     <li>[isEnabled] should return clickability on item clicked.</li>
 * </ul>
 */
inline fun <reified T: Any> FilterableMultiPartAdapter.remotelyFilteredPartWithHeader(
    viewsProvider: AdapterViewsProvider<T>,
    noinline itemTextProvider: (item: T) -> CharSequence,
    loadFilteredItems: CancellableResultAction<CharSequence, List<T>>,
    headerView: ItemViewProvider<CharSequence>,
    headerTitle: CharSequence,
    delay: Long = 500,
    areAllItemsEnabled: Boolean = false,
    noinline isEnabled: (position: Int) -> Boolean = { it > 0 },
) = remotelyFilteredPartWithHeader(
    T::class.java,
    viewsProvider,
    itemTextProvider,
    loadFilteredItems,
    headerView,
    headerTitle,
    delay,
    areAllItemsEnabled,
    isEnabled,
)

/**
 * <h2>Add new part to adapter in which client code is responsible to filter items. </h2>
 *
 * Part will filter items immediately using [filterByPrefix] for each item from [items].
 *
 * <h3>Definition of done:</h3>
 * <ul>
 *     <li>[viewsProvider] is used to show each item in list.</li>
 *     <li>[itemTextProvider] returns text of each item to filter by.</li>
 *     <li>callback [items] is called to retrieve all possible items that will be filtered.</li>
 *     <li>[filterByPrefix] returns true if first param of filtering text (hint) is acceptable for second param: item to filter.</li>
 * </ul>
 */
fun <T: Any> FilterableMultiPartAdapter.locallyFilteredPart(
    itemType: Class<T>,
    viewsProvider: AdapterViewsProvider<T>,
    itemTextProvider: (item: T) -> CharSequence,
    items: () -> List<T>?,
    filterByPrefix: (prefix: String, item: T) -> Boolean,
) {
    // Starts empty, so the part shows nothing until the first filter runs.
    val filteredItems = nonNullValueHolder(emptyList<T>())
    // Stands in for the part's notify, because the filter lambda is built before the part exists.
    // The real action is set right after the part is created.
    val action = LazyAction()
    // Filters synchronously on the calling thread and returns the count at once. Only the refresh
    // is moved to the main thread.
    val filterAction: (prefix: CharSequence) -> Int = { prefix ->
        val filtered = items()
            .orEmpty()
            .filter(prefix, filterByPrefix)
        filteredItems.value = filtered
        runOnMainThread { action.execute() }
        filtered.size
    }
    // Membership is checked against all items, not only the filtered ones. An item that is
    // filtered out still counts as belonging to this part.
    val part = SimplePart(
        viewsProvider,
        itemType,
        itemTextProvider,
        { items().orEmpty().contains(it) },
        filterAction,
        filteredItems,
        areAllItemsEnabled = true,
        isEnabled = { true })
    // Must run before the filter can fire; until then the lazy action has nothing to run.
    action.setRealAction { part.notifyItemsChanged() }
    addPart(part)
}

/**
 * <h2>Add new part to adapter which loads filtered items in async way using provided [loadFilteredItems].</h2>
 *
 * Part will cancel outdated loading command before loading new items.
 *
 * <h3>Definition of done:</h3>
 * <ul>
 *     <li>[viewsProvider] is used to show each item in list.</li>
 *     <li>[itemTextProvider] is used to show each item in list.</li>
 *     <li>[loadFilteredItems] load items filtered by CharSequence criteria.</li>
 *     <li>[delay] resolve [loadFilteredItems] after that delay.</li>
 *     <li>[areAllItemsEnabled] should disable clickability on items.</li>
 *     <li>[isEnabled] should return clickability on item clicked.</li>
 * </ul>
 */
fun <T: Any> FilterableMultiPartAdapter.remotelyFilteredPart(
    itemType: Class<T>,
    viewsProvider: AdapterViewsProvider<T>,
    itemTextProvider: (item: T) -> CharSequence?,
    loadFilteredItems: CancellableResultAction<CharSequence, List<T>>,
    delay: Long = 500,
    areAllItemsEnabled: Boolean = true,
    isEnabled: (position: Int) -> Boolean = { true },
) {
    // Starts empty. It is replaced only by results from the loader.
    val filteredItems = nonNullValueHolder(emptyList<T>())
    // Created empty because the filter lambda must refer to it before the loader is wired. Its
    // real action is set once onResult is attached.
    val delayedAction = LazyParametrizedAction<CharSequence>()
    // Bound to the main looper, so the delayed load always starts on the main thread, whatever
    // thread asked for filtering.
    val handler = Handler(Looper.getMainLooper())
    // A message tag that the code only compares with itself. The handler is local to this part, so
    // no other messages share it.
    val delayedMessage = 1234
    // Returns the size of the list already loaded, not a count for the new prefix. The real result
    // arrives later through onResult and is then shown with a notify.
    val filterAction: (prefix: CharSequence) -> Int = { prefix ->
        handler.removeMessages(delayedMessage)
        handler
            .sendMessageDelayed(
                Message.obtain(handler) { delayedAction.execute(prefix) }
                    .apply { what = delayedMessage },
                delay
            )
        filteredItems.value.sizeOrZeroIfNull()
    }
    // Membership is checked against the currently loaded list, so an item belongs to this part
    // only while it is shown.
    val part = SimplePart(
        viewsProvider,
        itemType,
        itemTextProvider,
        { filteredItems.value.contains(it) },
        filterAction,
        filteredItems,
        areAllItemsEnabled,
        isEnabled
    )

    // Stores the loaded list before notifying, so the part reads the new items when it refreshes.
    loadFilteredItems.onResult(filteredItems.valueSetter().sequenceConsumers(
        object : ValueAction<List<T>> {
            override fun execute(value: List<T>) {
                part.notifyItemsChanged()
            }
        }))
    // Pairs cancelling the running load with starting one for the new prefix. This keeps a slower,
    // outdated response from replacing newer items.
    delayedAction.setRealAction({ loadFilteredItems.cancel() }.and(loadFilteredItems))
    addPart(part)
}

/**
 * <h2>Add new part to adapter which loads filtered items in async way using provided [loadFilteredItems].</h2>
 *
 * Part will cancel outdated loading command before loading new items.
 *
 * <h3>Definition of done:</h3>
 * <ul>
 *     <li>[viewsProvider] is used to show each item in list.</li>
 *     <li>[itemTextProvider] is used to show each item in list.</li>
 *     <li>[loadFilteredItems] load items filtered by CharSequence criteria.</li>
 *     <li>[headerView] is used to show header item in list..</li>
 *     <li>[headerTitle] is shown in adapter view above the items when any item is loaded. </li>
 *     <li>[threshold] is the minimal length of filtering text for which items are loaded; shorter text gives no items.</li>
 *     <li>[delay] resolve [loadFilteredItems] after that delay.</li>
 *     <li>[areAllItemsEnabled] should disable clickability on items.</li>
 *     <li>[isEnabled] should return clickability on item clicked.</li>
 * </ul>
 */
inline fun <reified T: Any> FilterableMultiPartAdapter.remotelyFilteredPartWithHeader(
    viewsProvider: AdapterViewsProvider<T>,
    noinline itemTextProvider: (item: T) -> CharSequence,
    loadFilteredItems: CancellableResultAction<CharSequence, List<T>>,
    headerView: ItemViewProvider<CharSequence>,
    headerTitle: CharSequence,
    threshold: Int,
    delay: Long = 500,
    areAllItemsEnabled: Boolean = false,
    noinline isEnabled: (position: Int) -> Boolean = { it > 0 },
) = remotelyFilteredPartWithHeader(
    viewsProvider,
    itemTextProvider,
    loadFilteredItems.conditionalResult(
        {
            // A null prefix counts as length 0. With threshold 3, "ab" gives an empty list without
            // calling the loader, and "abc" loads. An empty result also means no header, since the
            // header is only added to non-empty lists.
            it.lengthOrZeroIfNull() >= threshold
        },
        { emptyList<T>() },
    ),
    headerView,
    headerTitle,
    delay,
    areAllItemsEnabled,
    isEnabled,
)

/**
 * <h2>Add new part to adapter which loads filtered items in async way using provided [loadFilteredItems].</h2>
 *
 * Part will cancel outdated loading command before loading new items.
 *
 * <h3>Definition of done:</h3>
 * <ul>
 *     <li>[viewsProvider] is used to show each item in list.</li>
 *     <li>[itemTextProvider] is used to show each item in list.</li>
 *     <li>[loadFilteredItems] load items filtered by CharSequence criteria.</li>
 *     <li>[headerView] is used to show header item in list..</li>
 *     <li>[headerTitle] is shown in adapter view above the items when any item is loaded. </li>
 *     <li>[delay] resolve [loadFilteredItems] after that delay.</li>
 *     <li>[areAllItemsEnabled] should disable clickability on items.</li>
 *     <li>[isEnabled] should return clickability on item clicked.</li>
 * </ul>
 */
fun <T: Any> FilterableMultiPartAdapter.remotelyFilteredPartWithHeader(
    itemType: Class<T>,
    viewsProvider: AdapterViewsProvider<T>,
    itemTextProvider: (item: T) -> CharSequence,
    loadFilteredItems: CancellableResultAction<CharSequence, List<T>>,
    headerView: ItemViewProvider<CharSequence>,
    headerTitle: CharSequence,
    delay: Long = 500,
    areAllItemsEnabled: Boolean = false,
    isEnabled: (position: Int) -> Boolean = { it > 0 },
) = remotelyFilteredPart(
    Any::class.java,
    multiTypeAdapterViews()
        .add(CharSequence::class.java, SingleAdapterViewsProviderWrapper(headerView))
        .add(itemType, viewsProvider),
    { if (itemType.isInstance(it)) itemTextProvider(it as T) else null },
    loadFilteredItems
        .mapResult { if (it.isEmpty()) emptyList<Any>() else listOf(headerTitle) + it },
    delay,
    areAllItemsEnabled,
    isEnabled
)

/**
 * Parts are added in the order the builder block calls the part functions.
 */
fun multiPartFilterableAdapter(parts: FilterableMultiPartAdapter.() -> Unit): FilterableMultiPartAdapter =
    FilterableMultiPartAdapterImpl()
        .also(parts)
