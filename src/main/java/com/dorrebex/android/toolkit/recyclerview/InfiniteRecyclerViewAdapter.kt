/*
 * Shows the real adapter's items and, while the loader reports more data, one pending item after
 * them. Filling that pending item, or a real item close to the end, asks the loader for the next
 * page. Results passed to execute go to the real adapter inside the coroutine scope and are diffed
 * on diffDispatcher. Once they are applied, one item at position realCount is reported as removed
 * and waitingForUpdate is cleared, which allows loading again. Callbacks are registered on both
 * this adapter and the real one, so both send their notifications to the same observers.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListUpdateCallback
import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider
import com.dorrebex.android.toolkit.adapters.infinite.OnInfiniteListLoader
import com.dorrebex.android.toolkit.view.runOnMainThread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Loads more data using given loader as the user scroll the list.
 *
 * This adapter uses given [realAdapter] to load the data.
 */
class InfiniteRecyclerViewAdapter<E> constructor(
    internal val loader: OnInfiniteListLoader,
    private val realAdapter: AsyncFillablePartAdapter<E>,
    private val adapterPendingViewProvider: AdapterPendingViewProvider,
    private val diffDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val coroutineScope: CoroutineScope = MainScope() + Dispatchers.Main.immediate,
    internal val loadMoreIfItemsLeft: Int = DEFAULT_LOAD_MORE_IF_ITEMS_LEFT
) : BasePartAdapter(), FillablePartAdapter<E> {

    /**
     * True only while loader.loadMore() runs on the calling thread. If execute is called during
     * that call, the update is posted to the main thread instead of running inside loadMore.
     */
    private var loadingStartRequested = false
    /**
     * Stays true from a loadMore request until the real adapter finishes applying the results, so
     * repeated requests in between are ignored.
     */
    internal var waitingForUpdate = false

    internal val loadingViewProvider = object : ItemFillerCreator.ItemFiller {
        override fun createView(parent: ViewGroup): View {
            return adapterPendingViewProvider.createView(parent)
        }

        override fun fillItem(position: Int) {
            loadMore()
        }
    }

    /**
     * Only real items get the real adapter's margins. The pending item at position realItemCount
     * is left with whatever offsets outRect already holds.
     */
    private val margins: ItemMargins = ItemMargins { outRect, position, itemCount, isLeftRight ->
        val itemMargins = realAdapter.itemMargins
        if (itemMargins != null && position < realItemCount) {
            itemMargins.getItemOffsets(outRect, position, itemCount, isLeftRight)
        }
    }

    private val pendingViewId: Int
        get() = adapterPendingViewProvider.layoutId

    override fun execute(param: List<E>?) {
        if (loadingStartRequested) {
            runOnMainThread { updateRealAdapter(param) }
        } else {
            updateRealAdapter(param)
        }
    }

    override fun getCount(): Int {
        return getCount(realItemCount)
    }

    private fun getCount(realCount: Int): Int {
        // Adds one slot for the pending item: for example, 20 real items with more to load gives a
        // count of 21.
        return if (loader.hasMore()) realCount + 1 else realCount
    }

    val realItemCount: Int
        get() = realAdapter.count

    private fun loadMore() {
        if (waitingForUpdate) return
        // Grant access to update adapter to single thread even if the loader will finish
        // on the different thread from main
        loadingStartRequested = true
        waitingForUpdate = true
        loader.loadMore()
        loadingStartRequested = false
    }

    private fun updateRealAdapter(param: List<E>?) {
        this.coroutineScope.launch {
            // A null result is passed on as an empty list.
            realAdapter.execute(param ?: emptyList(), diffDispatcher) {
                val realCount = realItemCount
                // The removal is reported only when the real adapter holds items after the update.
                if (realCount > 0) {
                    notifyPartialChange(object : ObservableRecyclerAdapter.UpdateDispatcher {
                        override fun dispatchTo(callback: ListUpdateCallback) {
                            callback.onRemoved(realCount, 1)
                        }
                    })
                }
                waitingForUpdate = false
            }
        }
    }

    override fun createItemFiller(viewType: Int): ItemFillerCreator.ItemFiller? {
        // Any view type equal to the provider's layout id gets the loading filler. Other types are
        // wrapped so that filling them can also trigger early loading.
        return if (pendingViewId == viewType) {
            loadingViewProvider
        } else {
            realAdapter.createItemFiller(viewType)?.let {
                object : ItemFillerCreator.ItemFiller {
                    override fun createView(parent: ViewGroup): View {
                        return it.createView(parent)
                    }

                    override fun fillItem(position: Int) {
                        it.fillItem(position)
                        // Calculate real count because when we filling pending item
                        // add to real items count will be inaccurate
                        val realItemCount = realItemCount
                        // With realItemCount 20 and the default threshold of 5, filling position
                        // 15 gives 20 - 1 - 15 = 4, which is at most 5, so loading starts.
                        // Position 13 gives 6, so it does not. A threshold of 0 turns this off,
                        // leaving only the pending item to trigger loading.
                        if (loader.hasMore() && loadMoreIfItemsLeft > 0 && (realItemCount - 1 - position) <= loadMoreIfItemsLeft) {
                            loadingViewProvider.fillItem(realItemCount)
                        }
                    }
                }
            }
        }
    }

    override fun getItemMargins(): ItemMargins {
        return margins
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past realItemCount are the pending slot.
        return if (position < realItemCount) {
            realAdapter.getItemViewType(position)
        } else {
            pendingViewId
        }
    }

    override fun registerCallback(callback: ObservableRecyclerAdapter.AdapterUpdateCallback) {
        super.registerCallback(callback)
        realAdapter.registerCallback(callback)
    }

    override fun unregisterCallback(callback: ObservableRecyclerAdapter.AdapterUpdateCallback) {
        super.unregisterCallback(callback)
        realAdapter.unregisterCallback(callback)
    }

    companion object {
        const val DEFAULT_LOAD_MORE_IF_ITEMS_LEFT = 5
    }

}
