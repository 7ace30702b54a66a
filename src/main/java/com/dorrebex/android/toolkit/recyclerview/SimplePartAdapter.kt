/*
 * Holds the item list for one part of a recycler adapter and replaces it either synchronously or
 * from a coroutine, then notifies a full change or a partial change built by DiffUtil. Each update
 * keeps the previous list, stores a copy of the new one, and takes the full-change path when the
 * previous list was null or empty or when the comparators treat every item as different. Otherwise
 * DiffCallback compares the old and new lists with the comparators. View types and item fillers
 * come from a DefaultItemFillerCreator that is given this adapter, and count and item lookups read
 * the stored copy.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.DiffUtil
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.collections.copyToList
import com.dorrebex.android.toolkit.collections.sizeOrZeroIfNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SimplePartAdapter<E : Any?>(
    adapterViewsProvider: AdapterViewsProvider<E>,
    itemMargins: ItemMargins?,
    diffComparators: DiffComparators<in E?>,
) : BaseSinglePartAdapter(itemMargins), PositionItemProvider<E>, AsyncFillablePartAdapter<E> {

    /**
     * Without comparators (null) every change is a full change, as with [itemsAreAlwaysDifferent].
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        provider: AdapterViewsProvider<E>,
        comparators: DiffComparators<in E>?
    ) : this(provider, null, (comparators ?: itemsAreAlwaysDifferent) as DiffComparators<in E?>)

    /**
     * Null until the first execute, so getCount returns 0 and getItemAtPosition returns null
     * before then.
     */
    private var data: List<E?>? = null
    /**
     * Held as DiffComparators<E?> so it matches the nullable element type that DiffCallback and
     * shouldNotifyFullChange work with.
     */
    private val diffComparators = diffComparators as DiffComparators<E?>
    private val itemFillerCreator =
        DefaultItemFillerCreator(this, adapterViewsProvider)

    override fun execute(items: List<E>) {
        val oldData = data
        // The new copy is stored before notifying, so the notification already sees the new count
        // and items, while the diff still compares the caller's list with the previous one.
        data = items.copyToList()
        setItems(shouldNotifyFullChange(oldData), diffCallback(oldData, items))
    }

    override suspend fun execute(
        items: List<E>,
        diffDispatcher: CoroutineDispatcher,
        beforeUpdate: () -> Unit,
    ) {
        // The old list is read before the suspension point and is the baseline for the whole diff.
        val oldData = data

        if (shouldNotifyFullChange(oldData)) {
            beforeUpdate()
            data = items.copyToList()
            notifyFullChange()
            return
        }
        // the diff is calculated on the given dispatcher, the data is swapped afterwards
        val diffResult = withContext(diffDispatcher) {
            DiffUtil.calculateDiff(diffCallback(oldData, items))
        }
        // beforeUpdate runs right before the swap on both paths, after the diff is finished.
        beforeUpdate()
        data = items.copyToList()
        notifyPartialChange(diffResult)
    }

    override fun getItemViewType(position: Int): Int {
        return itemFillerCreator.getItemViewType(position)
    }

    override fun createItemFiller(viewType: Int): ItemFillerCreator.ItemFiller {
        return itemFillerCreator.createItemFiller(viewType)
    }

    private fun diffCallback(oldData: List<E?>?, newData: List<E?>) =
        DiffCallback(oldData, newData, diffComparators)

    private fun notifyPartialChange(diffResult: DiffUtil.DiffResult) {
        notifyPartialChange(DiffResultUpdateDispatcher(diffResult))
    }

    private fun setItems(shouldNotifyFullChange: Boolean, diffCallback: DiffUtil.Callback) {
        if (shouldNotifyFullChange) {
            notifyFullChange()
        } else {
            notifyPartialChange(DiffUtil.calculateDiff(diffCallback))
        }
    }

    /**
     * For example, an old list of [a, b] with real comparators gives a partial change, while a
     * null or empty old list gives a full change.
     */
    private fun shouldNotifyFullChange(oldData: List<E?>?): Boolean =
        oldData.isNullOrEmpty() || diffComparators.isAlwaysDifferentComparators()

    override fun getCount(): Int = data.sizeOrZeroIfNull()

    /**
     * Returns null, not an exception, for positions outside the list.
     */
    override fun getItemAtPosition(position: Int): E? = data?.getOrNull(position)
}
