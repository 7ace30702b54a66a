/*
 * Hosts a RecyclerView of funds orders and transactions whose rows live in one mutable listItems
 * list that every public method edits before telling FundsListAdapter what changed. Leading
 * FilterItem rows behave as a header that most methods keep while replacing the rows below them;
 * addDateLabel is the one that rebuilds that header. Setting onSeeMoreAction attaches a paging
 * scroll listener, and preserveScrollState later resets its loading flag. Injection in init must
 * finish before the adapter is built, because its filter delegate takes the injected strings and
 * tracker.
 */
package com.calnono.one.funds.ui.feature.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.funds.ui.databinding.ViewFundsOrdersAndTransactionsListBinding
import component.ComponentProvider
import app.adapter.delegates.AdapterDelegate
import funds.di.ZenviVelInjector
import extensions.setupScrollOnFocus
import filteritems.FilterEntry
import filteritems.FilterLabel
import app.funds.filter.FundsFilterAdapter
import javax.inject.Inject
import app.items2.ListItem
import recycler.pagination.EndlessScrollListener
import app.resources5.LocalizedStrings
import app.sticky.StickyHeaderDecoration
import ui.FundsListAdapter

@SuppressLint("ViewConstructor")
class FundsOrdersTransactionsView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {
    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    @Inject
    internal lateinit var timeManager: TimeManager

    @Inject
    internal lateinit var trackerManager: AnalyticsTracker

    private val listItems = mutableListOf<ListItem>()

    private lateinit var binding: ViewFundsOrdersAndTransactionsListBinding
    private lateinit var listAdapter: FundsListAdapter
    /**
     * Stays null until onSeeMoreAction is assigned and the list uses a LinearLayoutManager, so
     * preserveScrollState may have no loading flag to reset.
     */
    private var endlessScrollListener: EndlessScrollListener? = null

    var onFilterRemoved: ((FilterEntry) -> Unit)? = null

    /**
     * Set to listen to the "see more" scroll action.
     */
    var onSeeMoreAction: (() -> Unit)? = null
        set(value) {
            // The listener is only created for a LinearLayoutManager because SeeMoreScrollListener
            // casts its layout manager to that type.
            field = value
            with(binding.list) {
                if (layoutManager is LinearLayoutManager) {
                    SeeMoreScrollListener(value, layoutManager).apply {
                        addOnScrollListener(this)
                        endlessScrollListener = this
                    }
                }
            }
        }

    init {
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(this.context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ZenviVelInjector }
        if (injector == null) {
            val simpleName = ZenviVelInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
        binding = ViewFundsOrdersAndTransactionsListBinding.inflate(
            LayoutInflater.from(context),
            this@FundsOrdersTransactionsView
        )
        // The filter delegate reads onFilterRemoved on each removal, so the callback can be
        // assigned after construction.
        listAdapter = FundsListAdapter().apply {
            addDelegate(
                FundsFilterAdapter(stringLoader = stringLoader, trackerManager = trackerManager) {
                    onFilterRemoved?.invoke(it)
                }
            )
            setItems(listItems)
        }
        with(binding.list) {
            adapter = listAdapter
            setupScrollOnFocus()
            addItemDecoration(
                StickyHeaderDecoration(
                    stickyRecyclerView = this,
                    adapter = listAdapter
                )
            )
        }
    }

    /**
     * Saves the layout manager state before submitting the list and restores it once the submit
     * completes, so the visible position survives the update; with no layout manager, nothing is
     * submitted.
     */
    private fun preserveScrollState() {
        binding.list.layoutManager?.let { lm ->
            val state = lm.onSaveInstanceState()
            listAdapter.submitItems(listItems) {
                restoreScrollState(lm, state)
            }
        }

        endlessScrollListener?.resetLoading()
    }

    private fun restoreScrollState(lm: RecyclerView.LayoutManager, state: Parcelable?) {
        lm.onRestoreInstanceState(state)
    }

    private fun removeItems(removeFilter: Boolean = false) {
        val size = listItems.size
        // With removeFilter false only FilterItem rows remain, so [Filter, Order, Loading] becomes
        // [Filter]; with true the list is emptied.
        listItems.removeAll { it !is ListItem.FilterItem || removeFilter }
        listAdapter.notifyItemRangeRemoved(0, size)
    }

    fun removeFirstFilterItem() {
        // An empty list, or one whose head is not a FilterItem, is left untouched.
        if (listItems.isNotEmpty() && listItems.first() is ListItem.FilterItem) {
            listItems.removeFirst()
            listAdapter.notifyItemRemoved(0)
        }
    }

    fun addOrdersAndTransactions(
        expandStateIndexList: Set<Pair<Int, ListItem.TransactionDetail>>,
        items: List<ListItem>
    ) {
        if (listItems.size > 1 || listItems.isNotEmpty()) {
            removeItems(false)
        }

        listItems.addAll(items)
        // Indices refer to positions after the kept filter rows: with [Filter] kept and items [A,
        // B] added, the pair (1, d) expands A, while (0, d) points at the filter and is skipped,
        // as is any index past the end.
        expandStateIndexList.forEach { (index, transactionDetail) ->
            listItems.getOrNull(index).takeIf { it is ListItem.OrderAndTransactionItem }
                ?.let {
                    it as ListItem.OrderAndTransactionItem

                    it.isExpandedUnits = true
                    it.detail = transactionDetail
                }
        }
        preserveScrollState()
        listAdapter.notifyItemInserted(listItems.lastIndex)
    }

    fun addEmptyItem(
        titleLabel: CharSequence? = null,
        bodyLabel: CharSequence?,
        accessibilityMessage: CharSequence? = null,
        tag: String?
    ) {
        // Clears the earlier content but keeps the filter header, so the empty item lands right
        // after it.
        removeItems(false)
        listItems += ListItem.EmptyItem(titleLabel, bodyLabel, accessibilityMessage, tag)
        listAdapter.notifyItemInserted(listItems.lastIndex)
    }

    fun addDateLabel(date: CharSequence?, dateContentDescription: CharSequence?) {
        // Drops every row, the old filter header included, so only the new date header remains.
        removeItems(true)

        listItems += ListItem.FilterItem(
            filterItemsList = listOfNotNull(
                date?.let {
                    // The content description falls back to the date text; a null date yields a
                    // FilterItem with an empty filter list.
                    FilterLabel.Date(
                        it,
                        dateContentDescription ?: it
                    )
                }
            )
        )
        listAdapter.notifyItemInserted(0)
    }

    fun addDelegate(adapter: AdapterDelegate<List<ListItem>>) {
        listAdapter.addDelegate(adapter)
    }

    fun addLoadingItem(
        titleLabel: CharSequence?,
        bodyLabel: CharSequence?,
        accessibilityMessage: CharSequence?,
        tag: String?
    ) {
        // The guard returns early whenever any LoadingItem is present anywhere, not only at the
        // end, so a repeated call never replaces other rows.
        if (listItems.any { it is ListItem.LoadingItem }) return

        removeItems(false)
        listItems += ListItem.LoadingItem(titleLabel, bodyLabel, accessibilityMessage, tag)
        listAdapter.notifyItemInserted(listItems.size)
    }

    fun addLoadingItemIfMissing(tag: String?) {
        // Unlike addLoadingItem, keeps existing rows and only checks the last one, so a loading
        // footer can be appended below loaded content.
        if (listItems.isEmpty() || listItems.last() !is ListItem.LoadingItem) {
            listItems += ListItem.LoadingItem(tag = tag)
            listAdapter.notifyItemInserted(listItems.lastIndex)
        }
    }

    /**
     * An index out of range or pointing at a row of another type does nothing; a null detail
     * clears the current one.
     */
    fun setTransactionDetail(index: Int, transactionDetail: ListItem.TransactionDetail?) {
        listItems.getOrNull(index).takeIf { it is ListItem.OrderAndTransactionItem }
            ?.let {
                (it as ListItem.OrderAndTransactionItem).detail = transactionDetail
                listAdapter.setItems(listItems)
                listAdapter.notifyItemChanged(index)
            }
    }
}
