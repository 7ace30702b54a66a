/*
 * Presents an ordered list of PartAdapter instances as one flat adapter whose positions run
 * through each part in turn. Each part added is also registered with the margins object and
 * observed. A part's partial updates are replayed with positions shifted by the sizes of the parts
 * before it, and its full changes are passed on unchanged. Part-local view types are mapped on
 * demand to adapter-wide numbers in viewTypes, and createItemFiller maps them back to the part
 * that owns them.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.LinkedList

class MultiPartAdapter(
    private val itemMargins: MultiAdapterRecyclerViewItemMargins = MultiAdapterRecyclerViewItemMargins()
) : BasePartAdapter(), MultiRecyclerAdapter {

    override fun getItemMargins(): MultiAdapterRecyclerViewItemMargins = itemMargins

    private val adapters = LinkedList<PartAdapter>()
    private val observers = hashMapOf<PartAdapter, ObservableRecyclerAdapter.AdapterUpdateCallback>()
    /**
     * For each part, maps the part's own view type (key) to the adapter-wide view type (value).
     * getItemViewType adds entries lazily.
     */
    private val viewTypes = hashMapOf<PartAdapter, SparseIntArray>()
    /**
     * Only ever incremented, so adapter-wide view types start at 1 and are never reused.
     */
    private var lastViewType = 0

    /**
     * Converts a flat position to the index inside its part. For example, with part sizes 3 and 5,
     * position 4 gives 1. A position past the end gives 0.
     */
    internal fun getPartPosition(position: Int) = adapters.getPart(position, { it.count }) { _, i -> i } ?: 0

    /**
     * Adds the current sizes of the parts before partAdapter to partPosition. For example, with
     * sizes 3 and 5, index 2 in the second part gives 5. A part not in the list leaves the
     * position unchanged.
     */
    internal fun getThisPosition(partPosition: Int, partAdapter: PartAdapter): Int {
        var count = 0
        adapters.forEach {
            if (it == partAdapter) {
                return count + partPosition
            }
            count += it.count
        }
        return partPosition
    }

    private fun addPartWithoutNotify(partAdapter: PartAdapter) {
        itemMargins.add(partAdapter)
        adapters.add(partAdapter)
        registerObserver(partAdapter)
    }

    private fun registerObserver(partAdapter: PartAdapter) {
        val observer = object : ObservableRecyclerAdapter.AdapterUpdateCallback {

            override fun onFullChange() = notifyFullChange()

            // Each event from the part's dispatcher is re-sent to the outer callback with
            // positions offset by getThisPosition; counts and payloads pass through unchanged.
            override fun onPartialChange(diffResult: ObservableRecyclerAdapter.UpdateDispatcher) {
                notifyPartialChange(object : ObservableRecyclerAdapter.UpdateDispatcher {
                    override fun dispatchTo(callback: ListUpdateCallback) {
                        diffResult.dispatchTo(object : ListUpdateCallback {
                            override fun onChanged(position: Int, count: Int, payload: Any?) =
                                callback.onChanged(getThisPosition(position, partAdapter), count, payload)

                            override fun onInserted(position: Int, count: Int) =
                                callback.onInserted(getThisPosition(position, partAdapter), count)

                            override fun onMoved(fromPosition: Int, toPosition: Int) = callback.onMoved(
                                getThisPosition(fromPosition, partAdapter),
                                getThisPosition(toPosition, partAdapter)
                            )

                            override fun onRemoved(position: Int, count: Int) =
                                callback.onRemoved(getThisPosition(position, partAdapter), count)
                        })
                    }
                })
            }
        }
        // Kept so unregisterObserver can hand the same instance back to the part.
        observers[partAdapter] = observer
        partAdapter.registerCallback(observer)
    }

    private fun removeViewTypes(partAdapter: PartAdapter) {
        viewTypes.remove(partAdapter)
    }

    private fun unregisterObserver(oldPart: PartAdapter) {
        observers[oldPart]?.let { oldPart.unregisterCallback(it) }
        observers.remove(oldPart)
    }

    override fun addPart(partAdapter: PartAdapter) {
        addPartWithoutNotify(partAdapter)
        notifyPartialChange(object : ObservableRecyclerAdapter.UpdateDispatcher {
            override fun dispatchTo(callback: ListUpdateCallback) {
                // Counts are read when dispatch runs. The new part is last, so its items start at
                // the total minus its size: 4 existing items plus 3 new ones give onInserted(4,
                // 3).
                val partCount = partAdapter.count
                callback.onInserted(count - partCount, partCount)
            }
        })
    }

    /**
     * Searches each part's mapping for the adapter-wide type and asks that part for a filler using
     * its own type. The filler is wrapped so that fillItem receives the part-local position. An
     * unknown type, or a part that returns no filler, gives null.
     */
    override fun createItemFiller(viewType: Int): ItemFillerCreator.ItemFiller? {
        viewTypes.forEach { adapterCache ->
            (0 until adapterCache.value.size()).forEach { i ->
                if (viewType == adapterCache.value.valueAt(i)) {
                    val filler = adapterCache.key.createItemFiller(adapterCache.value.keyAt(i)) ?: return null
                    return object : ItemFillerCreator.ItemFiller {

                        override fun createView(parent: ViewGroup): View {
                            return filler.createView(parent)
                        }

                        override fun fillItem(position: Int) {
                            filler.fillItem(getPartPosition(position))
                        }
                    }
                }
            }
        }
        return null
    }

    override fun getCount() = adapters.partsCountSum { it.count }

    override fun getItemViewType(position: Int): Int {
        var count = 0
        adapters.forEach { adapter ->
            count += adapter.count
            if (position < count) {
                // position - count + adapter.count is the index within this part. For example,
                // with sizes 3 and 5, position 4 gives 4 - 8 + 5 = 1.
                val viewType = adapter.getItemViewType(position - count + adapter.count)
                // -1 marks a part-local type not seen before, which gets the next adapter-wide
                // number. Positions past the end fall through to 0.
                return when (val existingType = viewTypes.getOrPut(adapter) { SparseIntArray(3) }.get(viewType, -1)) {
                    -1 -> (++lastViewType).also { viewTypes[adapter]?.put(viewType, it) }
                    else -> existingType
                }
            }
        }
        return 0
    }

    override fun removePart(partAdapter: PartAdapter) {
        var count = 0
        with(adapters.listIterator()) {
            forEach {
                when (it == partAdapter) {
                    true -> {
                        remove()
                        itemMargins.remove(partAdapter)
                        removeViewTypes(partAdapter)
                        unregisterObserver(partAdapter)
                        notifyPartialChange(object : ObservableRecyclerAdapter.UpdateDispatcher {
                            // count holds the sizes of the parts before the removed one, so its
                            // range starts there. Only the first match is removed, and a part not
                            // in the list changes nothing.
                            override fun dispatchTo(callback: ListUpdateCallback) = callback.onRemoved(count, partAdapter.count)
                        })
                        return
                    }
                    false -> count += it.count
                }
            }
        }
    }

    override fun replace(newAdapters: List<PartAdapter>) {
        // Parts that stay keep their mappings, so their adapter-wide view types keep their
        // numbers. All old observers are dropped, and the new list is registered again before a
        // single full change.
        adapters.forEach {
            if (!newAdapters.contains(it)) {
                removeViewTypes(it)
            }
            unregisterObserver(it)
        }

        adapters.clear()
        itemMargins.clear()

        newAdapters.forEach(::addPartWithoutNotify)
        notifyFullChange()
    }
}
