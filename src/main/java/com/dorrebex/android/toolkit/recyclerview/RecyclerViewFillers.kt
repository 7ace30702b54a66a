/*
 * Builds ViewActionCreators that set up a RecyclerView for a List<T>. withAdapter turns a function
 * from the RecyclerView to a RecyclerViewAdapter into a RecyclerViewAdapterCreator, and the
 * layout-manager overload of recyclerView adds a step that builds the layout manager from the
 * view's context. The verticalRecyclerView overloads turn a layout id and filler into an
 * AdapterViewsProvider through singleWithParams. They add a vertical LinearLayoutManager and,
 * optionally, a divider or item margins through with. The infinite variants put a
 * SimplePartAdapter inside an InfiniteRecyclerViewAdapter, together with an OnInfiniteListLoader,
 * a pending view provider and a loadMoreIfItemsLeft count that defaults to 5.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider
import com.dorrebex.android.toolkit.adapters.infinite.OnInfiniteListLoader
import com.dorrebex.android.toolkit.adapters.singleWithParams
import com.dorrebex.android.toolkit.coroutines.ViewLifecycleCoroutinesProvider
import com.dorrebex.android.toolkit.getDrawableCompat
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view.with

fun <T> verticalRecyclerView(
    itemViewProvider: AdapterViewsProvider<T>,
    diffComparators: DiffComparators<in T>?
): ViewActionCreator<List<T>, RecyclerView> =
    recyclerView(
        itemViewProvider,
        LinearLayoutManagerCreator.vertical(),
        diffComparators
    )

/**
 * Same as the two-argument provider overload, with a verticalDivider of itemDividerInPixels
 * appended through with.
 */
fun <T> verticalRecyclerView(itemViewProvider: AdapterViewsProvider<T>,
                             itemDividerInPixels: Int,
                             diffComparators: DiffComparators<in T>?)
        : ViewActionCreator<List<T>, RecyclerView> =
    recyclerView(itemViewProvider, LinearLayoutManagerCreator.vertical(), diffComparators)
        .with(verticalDivider(itemDividerInPixels))

/**
 * Builds the AdapterViewsProvider with singleWithParams from the layout id and filler, then
 * delegates to the provider overload that adds a divider.
 */
fun <T> verticalRecyclerView(
    itemLayout: Int,
    itemFiller: ViewActionCreator<in T, in View>,
    itemDividerInPixels: Int,
    diffComparators: DiffComparators<in T>?
): ViewActionCreator<List<T>, RecyclerView> =
    verticalRecyclerView(
        singleWithParams(
            itemLayout,
            itemFiller
        ), itemDividerInPixels, diffComparators
    )

/**
 * Builds the AdapterViewsProvider with singleWithParams and delegates to the provider overload,
 * which adds no divider or margins.
 */
fun <T> verticalRecyclerView(
    itemLayout: Int,
    itemFiller: ViewActionCreator<in T, in View>,
    diffComparators: DiffComparators<in T>?
): ViewActionCreator<List<T>, RecyclerView> =
    verticalRecyclerView(
        singleWithParams(
            itemLayout,
            itemFiller
        ), diffComparators
    )

/**
 * Instead of a divider, this applies SimpleItemMargins.border built from itemDividerInPixels and
 * windowPadding; here diffComparators is not nullable.
 */
fun <T> verticalRecyclerView(itemViewProvider: AdapterViewsProvider<T>,
                             itemDividerInPixels: Int,
                             windowPadding: Int,
                             diffComparators: DiffComparators<in T>)
        : ViewActionCreator<List<T>, RecyclerView> =
    recyclerView(itemViewProvider, LinearLayoutManagerCreator.vertical(), diffComparators)
        .withItemMargins(SimpleItemMargins.border(itemDividerInPixels, windowPadding))

fun <T> verticalRecyclerView(
    itemLayout: Int,
    itemFiller: ViewActionCreator<in T, in View>,
    itemDividerInPixels: Int,
    windowPadding: Int,
    diffComparators: DiffComparators<in T>
): ViewActionCreator<List<T>, RecyclerView> =
    verticalRecyclerView(
        singleWithParams(
            itemLayout,
            itemFiller
        ), itemDividerInPixels, windowPadding, diffComparators
    )

fun <T> recyclerView(
    itemViewProvider: AdapterViewsProvider<T>,
    layoutManagerCreator: (Context) -> RecyclerView.LayoutManager,
    diffComparators: DiffComparators<in T>?
): ViewActionCreator<List<T>, RecyclerView> {
    // The adapter is created inside the lambda, so each call of the adapter creator makes a new
    // RecyclerViewAdapter rather than sharing one instance.
    return recyclerView(layoutManagerCreator) { RecyclerViewAdapter(itemViewProvider, diffComparators) }
}

fun <T> recyclerView(
    itemViewProvider: AdapterViewsProvider<T>,
    diffComparators: DiffComparators<in T>?
): ViewActionCreator<List<T>, RecyclerView> {
    // No layout manager is set by this overload, so the RecyclerView keeps whichever one it
    // already has.
    return withAdapter { RecyclerViewAdapter(itemViewProvider, diffComparators) }
}

/**
 * The adapterCreator receives the RecyclerView itself; the layout manager is created separately in
 * the step chained with with.
 */
fun <T> recyclerView(
    layoutManagerCreator: (Context) -> RecyclerView.LayoutManager,
    adapterCreator: (RecyclerView) -> RecyclerViewAdapter<T>
): ViewActionCreator<List<T>, RecyclerView> = withAdapter(adapterCreator)
    .with {
        // The context comes from the RecyclerView being configured, so the creator needs no
        // Context of its own.
        it.layoutManager = layoutManagerCreator(it.context)
    }

fun <T> verticalRecyclerView(
    adapter: () -> FillablePartAdapter<T>
): ViewActionCreator<List<T>, RecyclerView> {
    // adapter() is called inside the lambda, so each adapter creation gets a fresh
    // FillablePartAdapter.
    return recyclerView(LinearLayoutManagerCreator.vertical()) { RecyclerViewAdapter(adapter()) }
}

/**
 * Every recyclerView and infinite builder in this file ends up here, directly or through the
 * layout-manager overload of recyclerView.
 */
fun <T> withAdapter(adapterCreator: (RecyclerView) -> RecyclerViewAdapter<T>): ViewActionCreator<List<T>, RecyclerView> =
    RecyclerViewAdapterCreator(adapterCreator)

fun <T> ViewActionCreator<T, RecyclerView>.withItemMargins(itemMargins: ItemMargins): ViewActionCreator<T, RecyclerView> =
    with(itemMargins(itemMargins))
// region infinite
fun <T> verticalInfiniteRecyclerView(
    itemViewProvider: AdapterViewsProvider<T>,
    itemDividerInPixels: Int,
    loader: OnInfiniteListLoader,
    adapterPendingViewProvider: AdapterPendingViewProvider,
    diffComparators: DiffComparators<in T>?
): ViewActionCreator<List<T>, RecyclerView> = verticalInfiniteRecyclerView(
    itemViewProvider = itemViewProvider,
    loader = loader,
    adapterPendingViewProvider = adapterPendingViewProvider,
    diffComparators = diffComparators
).with(verticalDivider(itemDividerInPixels))

/**
 * Delegates to the private infiniteRecyclerView with a vertical LinearLayoutManager; because that
 * overload takes no loadMoreIfItemsLeft, the default of 5 applies.
 */
fun <T> verticalInfiniteRecyclerView(
    itemViewProvider: AdapterViewsProvider<T>,
    loader: OnInfiniteListLoader,
    adapterPendingViewProvider: AdapterPendingViewProvider,
    diffComparators: DiffComparators<in T>?
): ViewActionCreator<List<T>, RecyclerView> = infiniteRecyclerView(
    itemViewProvider = itemViewProvider,
    layoutManagerCreator = LinearLayoutManagerCreator.vertical(),
    loader = loader,
    adapterPendingViewProvider = adapterPendingViewProvider,
    diffComparators = diffComparators
)

fun <T> ViewActionCreator<T, RecyclerView>.withDivider(showAfterLast : Boolean = false, dividerDrawable: (Context) -> Drawable?): ViewActionCreator<T, RecyclerView> =
        with(decoration {
            // Orientation is read from the layout manager's canScrollVertically when the
            // decoration is built. With no layout manager it falls back to true; a vertical
            // LinearLayoutManager also yields true.
            DividerDrawableItemDecoration(
                    it.context, it.layoutManager?.canScrollVertically() ?: true, dividerDrawable(it.context), showAfterLast
            )
        })

/**
 * Resolves the drawable resource with getDrawableCompat on the RecyclerView's context, and keeps
 * the same showAfterLast default of false.
 */
fun <T> ViewActionCreator<T, RecyclerView>.withDivider(@DrawableRes dividerDrawable: Int, showAfterLast : Boolean = false): ViewActionCreator<T, RecyclerView> =
        withDivider(showAfterLast) { it.getDrawableCompat(dividerDrawable) }

fun <T> infiniteRecyclerViewAdapter(
    loader: OnInfiniteListLoader,
    itemViewProvider: AdapterViewsProvider<T>,
    diffComparators: DiffComparators<in T>?,
    adapterPendingViewProvider: AdapterPendingViewProvider,
    loadMoreIfItemsLeft: Int = 5
): RecyclerViewAdapter<T> {
    val itemAdapter = SimplePartAdapter(itemViewProvider, comparators = diffComparators)
    // There are three layers here. The SimplePartAdapter renders the items,
    // InfiniteRecyclerViewAdapter combines it with the loader and the pending view provider, and
    // RecyclerViewAdapter is the outer wrapper returned.
    return RecyclerViewAdapter(InfiniteRecyclerViewAdapter(
        loader,
        itemAdapter,
        adapterPendingViewProvider,
        loadMoreIfItemsLeft = loadMoreIfItemsLeft
    ))
}

/**
 * Same layering as infiniteRecyclerViewAdapter, but it also passes this provider's
 * defaultCoroutineDispatcher as diffDispatcher and viewLifecycleCoroutineScope as coroutineScope.
 */
fun <T> ViewLifecycleCoroutinesProvider.asyncInfiniteRecyclerViewAdapter(
    loader: OnInfiniteListLoader,
    itemViewProvider: AdapterViewsProvider<T>,
    diffComparators: DiffComparators<in T>?,
    adapterPendingViewProvider: AdapterPendingViewProvider,
    loadMoreIfItemsLeft: Int = 5
) = RecyclerViewAdapter(
    InfiniteRecyclerViewAdapter(
        loader,
        SimplePartAdapter(itemViewProvider, comparators = diffComparators),
        adapterPendingViewProvider,
        diffDispatcher = defaultCoroutineDispatcher,
        coroutineScope = viewLifecycleCoroutineScope,
        loadMoreIfItemsLeft = loadMoreIfItemsLeft
    )
)

fun <T> infiniteRecyclerView(
    itemViewProvider: AdapterViewsProvider<T>,
    loader: OnInfiniteListLoader,
    adapterPendingViewProvider: AdapterPendingViewProvider,
    diffComparators: DiffComparators<in T>?,
    loadMoreIfItemsLeft: Int = 5
): ViewActionCreator<List<T>, RecyclerView> = withAdapter {
    // This public variant sets no layout manager and, unlike the private overload, forwards
    // loadMoreIfItemsLeft.
    infiniteRecyclerViewAdapter(loader, itemViewProvider, diffComparators, adapterPendingViewProvider, loadMoreIfItemsLeft)
}

/**
 * Chosen when layoutManagerCreator is passed by name; it does not take loadMoreIfItemsLeft, so
 * infiniteRecyclerViewAdapter's default of 5 is always used.
 */
private fun <T> infiniteRecyclerView(
    itemViewProvider: AdapterViewsProvider<T>,
    loader: OnInfiniteListLoader,
    adapterPendingViewProvider: AdapterPendingViewProvider,
    layoutManagerCreator: (Context) -> RecyclerView.LayoutManager,
    diffComparators: DiffComparators<in T>?
): ViewActionCreator<List<T>, RecyclerView> = recyclerView(
    layoutManagerCreator,
    { infiniteRecyclerViewAdapter(loader, itemViewProvider, diffComparators, adapterPendingViewProvider) }
)
// endregion infinite
