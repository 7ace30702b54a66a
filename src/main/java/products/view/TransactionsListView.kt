/*
 * Shows a vertical, paginated list of transaction rows with sticky headers. The public items list
 * is the backing data: each mutator edits it in place and then sends a matching adapter
 * notification, and saveState submits the whole list to the adapter. Banner and filter entries
 * usually survive refreshes because removeItems keeps them by default. Setting onSeeMoreAction
 * installs an endless-scroll listener, whose loading state saveState clears after each submit.
 */
package products.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.ViewOneProductTransactionsListBinding
import ui.injection.ComponentInjector as ViewsComponent
import app.sticky.StickyHeaderDecoration
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import filteritems.BannerItem
import filteritems.FilterItemsContainer
import filteritems.FooterItem
import filteritems.ItemList
import filteritems.ListItem
import filteritems.SeparatorItem
import filteritems.SpacerItem
import recycler.pagination.EndlessScrollListener
import component.ComponentProvider

class TransactionsListView : ConstraintLayout {

    private val adapter = ItemList<ListItem>()
    private lateinit var binding: ViewOneProductTransactionsListBinding
    private var scrollListener: EndlessScrollListener? = null

    val items: MutableList<ListItem> = mutableListOf()

    var onSeeMoreAction: (() -> Unit)? = null
        set(value) {
            field = value
            // SeeMoreScrollListener casts the layout manager to LinearLayoutManager, so any other
            // manager is skipped here rather than failing that cast.
            if (binding.recyclerView.layoutManager !is LinearLayoutManager) return
            scrollListener = SeeMoreScrollListener(
                value,
                binding.recyclerView.layoutManager
            ).apply {
                binding.recyclerView.addOnScrollListener(this)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(
        context,
        attributeSet
    ) {
        // Injection is skipped in edit mode, where the layout preview has no application component
        // to supply it.
        if (!isInEditMode) {
            // Looks up the injection component exposed by the application context.
            val component = sequenceOf(this.context.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ViewsComponent }
                ?: run {
                    val simpleName = ViewsComponent::class.java.simpleName
                    error(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                    )
                }
            component.inject(this)
        }
        // Inflated after injection; the property setters read binding, so they depend on this
        // having run.
        binding = ViewOneProductTransactionsListBinding.inflate(LayoutInflater.from(context), this, true)

        adapter.setItems(items)

        binding.recyclerView.run {
            adapter = this@TransactionsListView.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(StickyHeaderDecoration(this, this@TransactionsListView.adapter))
        }
    }

    fun disableItemAnimator() {
        binding.recyclerView.itemAnimator = null
    }

    fun setTransactionItemsList(newItems: List<ListItem>) {
        // Keeps banner and filter entries, then appends the new rows after them.
        removeItems()
        items.addAll(newItems)
        saveState()
        adapter.notifyItemInserted(newItems.size)
    }

    fun setAdapterDelegate(delegate: AdapterDelegate<List<ListItem>>) {
        adapter.observe(delegate)
    }

    fun removeItems(removeHeader: Boolean = false, removeFilter: Boolean = false) {
        val prevItemCount = items.size
        var numItemsToSkip = 0
        // Example: [Banner, Filter, A, B] with defaults keeps two entries, so numItemsToSkip is 2
        // and the call reports positions 2 to 3 as removed; the reported range assumes the kept
        // entries lead the list.
        items.removeAll {
            when (it) {
                is BannerItem -> if (removeHeader) true else { numItemsToSkip++; false }
                is FilterItemsContainer -> if (removeFilter) true else { numItemsToSkip++; false }
                else -> true
            }
        }
        adapter.notifyItemRangeRemoved(numItemsToSkip, prevItemCount - numItemsToSkip)
    }

    fun addEmptyState(empty: FooterItem) {
        removeItems()
        items.add(empty)
        adapter.notifyItemInserted(items.size)
    }

    fun addFilter(filter: FilterItemsContainer) {
        removeItems(removeFilter = true)
        // The old filter is removed even when the new one has no filters, so an empty filter
        // clears it from view.
        if (filter.filters.isEmpty()) return

        items.add(filter)
        adapter.notifyItemInserted(items.size - 1)
    }

    fun insertLoading(loading: SeparatorItem) {
        // Does nothing if a separator already ends the list. A trailing spacer stays last, so [A,
        // Spacer] becomes [A, Loading, Spacer] at index 1.
        if (items.isEmpty() || items.last() !is SeparatorItem) {
            val index = when {
                items.isNotEmpty() && items.last() is SpacerItem -> { items.lastIndex }
                else -> items.size
            }

            items.add(index, loading)
            adapter.notifyItemInserted(index)
        }
    }

    fun addLoading(loading: SeparatorItem) {
        if (items.isNotEmpty()) {
            // This return is non-local through the inline forEach, so a separator anywhere in the
            // list ends addLoading without changes.
            items.forEach { item ->
                if (item is SeparatorItem) return
            }
        }

        removeItems()
        items.add(loading)
        adapter.notifyItemInserted(items.size)
    }

    fun saveState() {
        binding.recyclerView.layoutManager?.let { layoutManager ->
            val onSaveInstanceState = layoutManager.onSaveInstanceState()

            adapter.submitItems(
                items
            ) {
                restoreLayoutState(layoutManager, onSaveInstanceState)
            }
        }
        scrollListener?.resetLoading()
    }

    private fun restoreLayoutState(layoutManager: RecyclerView.LayoutManager, onSaveInstanceState: Parcelable?) {
        layoutManager.onRestoreInstanceState(onSaveInstanceState)
    }

    private class SeeMoreScrollListener(
        private val action: (() -> Unit)?,
        layoutManager: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        /**
         * A null action makes reaching the end a no-op.
         */
        override fun onLoadMore() {
            action?.invoke()
        }
    }
}
