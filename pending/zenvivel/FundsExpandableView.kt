package zenvivel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import analytics2.AnalyticsTracker
import com.calnono.one.funds.ui.databinding.ViewFundsExpandableParentBinding
import com.calnono.one.funds.ui.feature.home.bottomcontent.FundHomeGroupType
import component.ComponentProvider
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ListItemDelegate
import app.funds2.FundsExpandableAdapter
import app.funds2.FundsExpandableParentItem
import fund.FundsSubType
import funds.di.ZenviVelInjector
import funds.home.FundHomeContent
import app.recycler.HeaderAdapter
import app.items2.DetailsItemListener
import app.items2.DetailsRowItem
import app.items2.ListItem
import javax.inject.Inject
import app.resources5.LocalizedStrings

/**
 * This view needs callbacks and a tracker that layout inflation cannot supply, so it is only built
 * from code.
 */
@SuppressLint("ViewConstructor")
class FundsExpandableView(
    context: Context,
    onClickShare: ((String) -> Unit)? = null,
    trackerManager: AnalyticsTracker,
    fundsExpandableAction: DetailsItemListener,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val groupAdapter: FundsExpandableAdapter
    private val headerItems: MutableList<DetailsRowItem> = mutableListOf()
    private val contentItems: MutableList<ListItem> = mutableListOf()
    private val headerAdapter: HeaderAdapter

    private val items: List<FundsExpandableParentItem>
        get() = groupAdapter.items

    private val binding: ViewFundsExpandableParentBinding

    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    @Inject
    internal lateinit var viewHelper: FundHomeContent

    /**
     * Injection has to finish before the lateinit stringLoader and viewHelper are read by the
     * steps below.
     */
    init {
        // The application exposes the component that injects this view
        val injector = sequenceOf(getContext().applicationContext).firstNotNullOfOrNull {
            (it as? ComponentProvider)?.provideComponent() as? ZenviVelInjector
        } ?: run {
            // With no ZenviVelInjector from the application context, construction fails with an
            // IllegalStateException instead of leaving lateinit fields unset.
            val simpleName = ZenviVelInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
        headerAdapter = viewHelper.getShareModel(onClickShare)
        // Passing this as parent attaches the inflated layout directly to this view.
        binding = ViewFundsExpandableParentBinding.inflate(LayoutInflater.from(context), this)
        groupAdapter = FundsExpandableAdapter(
            stringLoader,
            viewHelper,
            fundsExpandableAction,
            trackerManager,
            onClickShare
        )
        groupAdapter.setItems(viewHelper.groupItems)
        binding.itemsRecycler.adapter = groupAdapter

        // Hands the backing lists to the adapters; the methods below mutate these same lists and
        // then send the matching notify call.
        viewHelper.getShareModel(onClickShare).setItems(headerItems)
        viewHelper.transactionsContent.setItems(contentItems)
    }

    private fun clearHeaders() {
        // The size is read before clearing because the removal notice needs the old count; an
        // empty list gives a count of zero.
        val size = headerItems.size
        headerItems.clear()
        headerAdapter.notifyItemRangeRemoved(0, size)
    }

    private fun clearContentItems() {
        val size = contentItems.size
        contentItems.clear()
        viewHelper.transactionsContent.notifyItemRangeRemoved(1, size)
    }

    /**
     * Resets the header to the details card unless a loading item is already present.
     */
    fun addFirstHeader() {
        // While a loading item is shown, the header is left as it is.
        if (headerItems.any { it is DetailsRowItem.LoadingItem }) return
        clearHeaders()
        headerItems.add(viewHelper.detailsCard)
        headerAdapter.notifyItemInserted(headerItems.lastIndex)
    }

    /**
     * Resets the content (transactions) to the card item unless a loading item is already present.
     */
    fun addFirstContent() {
        // While a loading item is shown, the content is left as it is.
        if (contentItems.any { it is ListItem.LoadingItem }) return
        clearContentItems()
        contentItems.add(viewHelper.cardItem)
        viewHelper.transactionsContent.notifyItemInserted(contentItems.lastIndex)
    }

    /**
     * Appends the notice item to the content (transactions) unless the content is empty
     * or ends with a loading or view-more item.
     */
    fun addContentFooter() {
        // isNotEmpty is checked first so last() cannot throw on an empty list.
        if (
            contentItems.isNotEmpty() && contentItems.last() !is ListItem.LoadingItem
            && contentItems.last() !is ListItem.ViewMoreItem
        ) {
            contentItems.add(viewHelper.noticeItem)
            viewHelper.transactionsContent.notifyItemInserted(contentItems.lastIndex)
        }
    }

    /**
     * Replaces all existing header items with the provided ones.
     * Clears the current list, adds all new items, and notifies the adapter
     * to update the header views.
     *
     * If the provided list is empty, simply clears the header and notifies the adapter.
     *
     * @param items List of DetailsRowItem objects to set as the new headers.
     */
    fun setHeaders(items: List<DetailsRowItem>) {
        clearHeaders()
        headerItems.addAll(items)
        headerAdapter.setItems(headerItems)
        headerAdapter.notifyItemRangeChanged(0, headerItems.lastIndex)
    }

    /**
     * Updates the visibility of the "Details" group based on the given fund subtype.
     * Iterates through the group items and notifies the adapter to refresh any affected item.
     *
     * @param subType FundsSubType to use when checking if the Details group should be visible.
     */
    fun updateDetailsSubType(subType: FundsSubType) {
        // Every DETAILS group gets the same visibility, and each one is notified at its own
        // position.
        groupAdapter.items.forEachIndexed { index, item ->
            if (item.type == FundHomeGroupType.DETAILS) {
                item.isVisible = viewHelper.isSubTypeEnabled(subType)
                groupAdapter.notifyItemChanged(index)
            }
        }
    }

    fun updateTransactionDetail(index: Int, transactionDetail: ListItem.TransactionDetail) {
        // An out-of-range index or a non-order item is ignored without an exception.
        val item = contentItems.getOrNull(index)
        if (item is ListItem.OrderAndTransactionItem) {
            item.detail = transactionDetail
            viewHelper.transactionsContent.setItems(contentItems)
            viewHelper.transactionsContent.notifyItemChanged(index)
        }
    }

    fun restoreExpandState(
        expandStateIndexList: Set<Pair<Int, ListItem.TransactionDetail>>, // IndexOfItemChangedState
        list: List<ListItem>
    ) {
        // Indexes point into list, not contentItems; entries that are out of range or not an
        // OrderAndTransactionItem are skipped.
        expandStateIndexList.forEach {
            val item = list.getOrNull(it.first)
            if (item is ListItem.OrderAndTransactionItem) {
                item.isExpandedUnits = true
                item.detail = it.second
            }
        }
        // The old content is cleared only after list has been patched, so the restored items
        // already carry their expanded state.
        clearContentItems()
        contentItems.addAll(list)
        viewHelper.transactionsContent.setItems(contentItems)
        viewHelper.transactionsContent.notifyItemInserted(contentItems.lastIndex)
    }

    fun setTransactionsAdapter(transactionsAdapter: ListItemDelegate<List<ListItem>>) {
        viewHelper.transactionsContent.addDelegate(transactionsAdapter)
    }

    fun isDetailsExpanded(): Boolean {
        // Returns false when no DETAILS group exists.
        return items.find { it.type == FundHomeGroupType.DETAILS }?.isExpanded ?: false
    }

    fun isTransactionsExpanded(): Boolean {
        // Returns false when no TRANSACTIONS group exists.
        return items.find { it.type == FundHomeGroupType.TRANSACTIONS }?.isExpanded ?: false
    }

    fun addEmptyContent() {
        // Does nothing if an empty item is already present, so it is never added twice.
        if (contentItems.any { it is ListItem.EmptyItem }) return
        clearContentItems()
        contentItems.add(viewHelper.headerItem)
        viewHelper.transactionsContent.notifyItemInserted(contentItems.lastIndex)
    }

    /**
     * Resets the header to the error item unless an error item (`DetailsRowItem.ErrorItem`)
     * is already present.
     */
    fun addHeaderItem() {
        if (headerItems.any { it is DetailsRowItem.ErrorItem }) return
        clearHeaders()
        headerItems.add(viewHelper.footerItem)
        headerAdapter.notifyItemInserted(headerItems.lastIndex)
    }

    fun addLoadingContent() {
        if (contentItems.any { it is ListItem.EmptyItem }) return
        clearContentItems()
        contentItems.add(viewHelper.summaryItem)
        viewHelper.transactionsContent.notifyItemInserted(contentItems.lastIndex)
    }
}
