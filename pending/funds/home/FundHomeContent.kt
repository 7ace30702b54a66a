/*
 * Builds the list items, group adapters and arrow state for a funds home screen.
 * `FundHomeContentImpl` does almost no work itself: each member passes the instance to the
 * matching function in `FundHomeContentDefaults`. Those functions then read texts back through the
 * interface's `stringLoader`. Most items are rebuilt on every property read. The only state is the
 * two group adapters: each is created on first request and then reused for the life of the
 * instance. `createGroupContent` is what hands those two cached adapters to the caller, one per
 * group type.
 */
package funds.home

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import android.widget.ImageView
import app.common.view.rotateView
import app.funds2.FundsExpandableParentItem
import app.items2.DetailsRowItem
import app.items2.ListItem
import app.resources5.LocalizedStrings
import app.resources5.R
import com.calnono.one.funds.domain.tracker.FundsTrackerTag
import com.calnono.one.funds.ui.feature.home.bottomcontent.FundHomeGroupType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import fund.FundsSubType
import funds.labels.TextKey
import share.ShareModel
import ui.FundsListAdapter

interface FundHomeContent {
    val stringLoader: LocalizedStrings
    val transactionsContent: FundsListAdapter
    val detailsCard: DetailsRowItem.LoadingItem
    val groupItems: List<FundsExpandableParentItem>
    val headerItem: ListItem.EmptyItem
    val footerItem: DetailsRowItem.ErrorItem
    val noticeItem: ListItem.ViewMoreItem
    val summaryItem: ListItem.EmptyItem
    val cardItem: ListItem.LoadingItem

    fun createGroupContent(fundHomeGroupType: FundHomeGroupType, onClickShare: (String) -> Unit): BaseListAdapter<Any>
    fun getGroupTitle(fundHomeGroupType: FundHomeGroupType): CharSequence
    fun bindArrowIcon(imageView: ImageView, screenTag: String, isActivated: Boolean)
    fun isSubTypeEnabled(subType: FundsSubType): Boolean
    fun getShareModel(onClickShare: (String) -> Unit): ShareModel

    @ContributesBinding(scope = AppScope::class, boundType = FundHomeContent::class)
    class FundHomeContentImpl(
        override val stringLoader: LocalizedStrings
    ) : FundHomeContent {
        /**
         * Cache behind `transactionsContent`; it stays null until that property is first read.
         */
        private var transactionsModel: FundsListAdapter? = null
        /**
         * Cache behind `getShareModel`; it stays null until the first call, then holds the model
         * built on that call.
         */
        private var shareModel: ShareModel? = null

        /**
         * Each getter below builds a new item on every read, so two reads give two distinct
         * objects.
         */
        override val headerItem: ListItem.EmptyItem
            get() = with(FundHomeContentDefaults) { createHeaderItem(this@FundHomeContentImpl) }

        override val footerItem: DetailsRowItem.ErrorItem
            get() = with(FundHomeContentDefaults) { createFooterItem(this@FundHomeContentImpl) }

        override val cardItem: ListItem.LoadingItem
            get() = with(FundHomeContentDefaults) { createCardItem(this@FundHomeContentImpl) }

        /**
         * The first read creates the adapter and stores it, and every later read returns that same
         * instance. The transactions group therefore keeps its adapter across calls to
         * `createGroupContent`.
         */
        override val transactionsContent: FundsListAdapter
            get() = transactionsModel ?: FundsListAdapter().also {
                transactionsModel = it
            }

        /**
         * Returns one of the two cached adapters, so the same instance comes back each time for a
         * given group type.
         */
        override fun createGroupContent(
            fundHomeGroupType: FundHomeGroupType,
            onClickShare: (String) -> Unit
        ): BaseListAdapter<Any> =
            with(FundHomeContentDefaults) { selectGroupContent(this@FundHomeContentImpl, fundHomeGroupType, onClickShare) }

        override val detailsCard: DetailsRowItem.LoadingItem
            get() = with(FundHomeContentDefaults) { createDetailsCard(this@FundHomeContentImpl) }

        override fun getGroupTitle(fundHomeGroupType: FundHomeGroupType): CharSequence =
            with(FundHomeContentDefaults) { createGroupTitle(this@FundHomeContentImpl, fundHomeGroupType) }

        override val groupItems: List<FundsExpandableParentItem>
            get() = with(FundHomeContentDefaults) { createGroupItems(this@FundHomeContentImpl) }

        override fun bindArrowIcon(imageView: ImageView, screenTag: String, isActivated: Boolean) {
            with(FundHomeContentDefaults) { bindArrowIcon(this@FundHomeContentImpl, imageView, screenTag, isActivated) }
        }

        override val summaryItem: ListItem.EmptyItem
            get() = with(FundHomeContentDefaults) { createSummaryItem(this@FundHomeContentImpl) }

        override fun isSubTypeEnabled(subType: FundsSubType): Boolean =
            with(FundHomeContentDefaults) { isSubTypeEnabled(this@FundHomeContentImpl, subType) }

        /**
         * Only the first call builds the model, with `onClickShare` and an empty mutable item
         * list. Later calls return that cached model, and the callback passed to them is not used.
         */
        override fun getShareModel(onClickShare: (String) -> Unit): ShareModel = shareModel ?: ShareModel(onClickShare).apply {
            items = mutableListOf()
            shareModel = this
        }

        override val noticeItem: ListItem.ViewMoreItem
            get() = with(FundHomeContentDefaults) { createNoticeItem(this@FundHomeContentImpl) }
    }

    /**
     * Shared builders that take the content as a parameter, so each can reach `stringLoader` and
     * the cached adapters through the interface. Every list item tag is the `text` of a `TextKey`
     * key, turned into a string.
     */
    object FundHomeContentDefaults {
        /**
         * Accessibility text reuses the description string rather than the title.
         */
        fun createHeaderItem(content: FundHomeContent): ListItem.EmptyItem = ListItem.EmptyItem(
            title = content.stringLoader.getString(R.string.funds_empty_orders_title),
            subtitle = content.stringLoader.getString(R.string.funds_empty_orders_description),
            stringAccessibility = content.stringLoader.getString(R.string.funds_empty_orders_description),
            tag = TextKey.FundsButtonKey.FundsEmptyOrdersHome.key.text.toString()
        )

        /**
         * Both the title and the subtitle take the same string resource.
         */
        fun createFooterItem(content: FundHomeContent): DetailsRowItem.ErrorItem = DetailsRowItem.ErrorItem(
            title = content.stringLoader.getString(R.string.funds_home_error_title),
            subtitle = content.stringLoader.getString(R.string.funds_home_error_title),
            tag = TextKey.LabelKey.FundsErrorView.key.text.toString()
        )

        /**
         * Sets no title, only a subtitle and accessibility text, both taken from the same string.
         */
        fun createSummaryItem(content: FundHomeContent): ListItem.EmptyItem = ListItem.EmptyItem(
            subtitle = content.stringLoader.getString(R.string.funds_home_error_title),
            stringAccessibility = content.stringLoader.getString(R.string.funds_home_error_title),
            tag = TextKey.FundsButtonKey.FundsErrorOrdersHome.key.text.toString()
        )

        /**
         * The `when` is an expression with no `else`, so it must cover every `FundHomeGroupType`.
         * A new group type will not compile until it gets a branch here and in `createGroupTitle`.
         */
        fun selectGroupContent(
            content: FundHomeContent,
            type: FundHomeGroupType,
            onClickShare: (String) -> Unit
        ): BaseListAdapter<Any> = when (type) {
            // The share model must be a `BaseListAdapter<Any>` for this branch to type-check. The
            // callback only has effect if this is the first call to `getShareModel`.
            FundHomeGroupType.DETAILS -> content.getShareModel(onClickShare)
            FundHomeGroupType.TRANSACTIONS -> content.transactionsContent
        }

        /**
         * Builds a fresh list on every call: the details group starts collapsed and the
         * transactions group starts expanded. The content parameter is not read.
         */
        fun createGroupItems(content: FundHomeContent): List<FundsExpandableParentItem> {
            return listOf(
                FundsExpandableParentItem(FundHomeGroupType.DETAILS, isExpanded = false),
                FundsExpandableParentItem(FundHomeGroupType.TRANSACTIONS, isExpanded = true)
            )
        }

        /**
         * Picks the string resource for the group type and resolves it through the content's
         * loader.
         */
        fun createGroupTitle(content: FundHomeContent, type: FundHomeGroupType): CharSequence = content.stringLoader.getString(
            when (type) {
                FundHomeGroupType.DETAILS -> R.string.home_group_details_title
                FundHomeGroupType.TRANSACTIONS -> R.string.home_group_transactions_title
            }
        )

        /**
         * Returns true for every subtype, whatever the content.
         */
        fun isSubTypeEnabled(content: FundHomeContent, subType: FundsSubType): Boolean = true

        fun createDetailsCard(content: FundHomeContent): DetailsRowItem.LoadingItem = DetailsRowItem.LoadingItem(
            title = content.stringLoader.getString(R.string.funds_placeholder),
            subtitle = content.stringLoader.getString(R.string.funds_loading_heading_orders_description),
            stringAccessibility = content.stringLoader.getString(R.string.funds_placeholder),
            tag = TextKey.LabelKey.FundsLoading.key.text.toString()
        )

        fun createCardItem(content: FundHomeContent): ListItem.LoadingItem = ListItem.LoadingItem(
            title = content.stringLoader.getString(R.string.funds_loading_orders_description),
            subtitle = content.stringLoader.getString(R.string.funds_loading_heading_orders_description),
            stringAccessibility = content.stringLoader.getString(R.string.funds_loading_orders_description),
            tag = TextKey.FundsButtonKey.FundsLoadingOrdersHome.key.text.toString()
        )

        /**
         * Rotates the arrow by 180 degrees according to the activated state. It then sets the view
         * tag to the up or down event name with `title` joined on directly, with no separator in
         * between.
         */
        fun bindArrowIcon(
            content: FundHomeContent,
            view: ImageView,
            title: String,
            isActivated: Boolean
        ) {
            view.apply {
                rotateView(isActivated, 180f)
                tag = if (isActivated) {
                    FundsTrackerTag.Fund.Event.ARROW_UP.eventName.plus(title)
                } else {
                    FundsTrackerTag.Fund.Event.ARROW_DOWN.eventName.plus(title)
                }
            }
        }

        /**
         * Its text comes from a `TextKey` key rather than from `stringLoader`.
         */
        fun createNoticeItem(content: FundHomeContent): ListItem.ViewMoreItem = ListItem.ViewMoreItem(text = TextKey.FundsButtonKey.ZenviVelMoreOrdersHome.key.text.toString())
    }
}
