/*
 * Shows a scrolling page of list items in a RecyclerView under a collapsing toolbar, with a header
 * container, a discreet-mode link and a what's-new bubble. onBind looks up the toolbar views,
 * onViewReady creates the ShortcutsAdapter, layout manager, header decoration and scroll listener,
 * and onViewAttached wires the top bar clicks to the presenter. Most public methods edit the list
 * by finding items with adapter.indexOfItem and then inserting, removing, replacing or notifying
 * relative to that index. The adapter, scroller and decoration are set only in onViewReady, so
 * those methods must not run before it or their `!!` accesses throw.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

import android.content.Context
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.basket.AccountsGartaZaSection
import app.home.basket.PgBasket
import views.binding.findViewOnBinding
import app.home.items.AccountOfferItem2
import app.home.items.CardItem
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkView
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.storage.usersegment.UserSegmentViewModel
import com.calnono.one.ui.compose.searchbar.GpSearchBarWrapperView
import commonres.CommonDrawableIds
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.mobile.android.views.LinearLayoutManagerSmoothScroller
import es.landatec.apps.mobile.features.garvalix.chevron.DiscreetModeLinkBinder
import es.landatec.apps.mobile.features.garvalix.chevron.GlobalPositionPage
import es.landatec.apps.mobile.features.garvalix.chevron.WhatsNewBubbleView
import es.landatec.apps.mobile.features.garvalix.pg_classic.decorator.ClassicPGHeaderItemDecoration
import app.adapter2.ListItem
import app.home.offers.BannerOfferItem
import offers.ErrorData
import app.home.offers.LanvoDexItem
import app.renverex.Toggleable
import renverex.toggle
import app.lanvodex.SwapCarouselOffer
import resids.DrawableIds
import app.resids.LayoutIds
import app.resids.ResourceIds
import app.shortcuts.adapter.ShortcutsAdapter
import com.calnono.one.components.extension.gone
import app.common.view.setMargins
import viewutils.visible

/**
 * Page bound to a ClassicPGPresenter, which receives user actions and content-change callbacks
 * from this view.
 */
class ClassicPGView(
    private val context: Context,
    presenter: ClassicPGPresenter,
) : GlobalPositionPage<ClassicPGView.ClassicPGPresenter>(presenter) {

    /**
     * Serves as both the list's layout manager and the source of saved scroll state; the scroll
     * listener also reads its first visible position.
     */
    private var scroller: LinearLayoutManagerSmoothScroller? = null
    private var adapter: ShortcutsAdapter? = null
    private var collapsingToolbar: com.google.android.material.appbar.CollapsingToolbarLayout? = null
    private var headerDecoration: ClassicPGHeaderItemDecoration? = null
    /**
     * Set by setBubbleStyle; while false, the scroll listener moves the header by accumulated
     * scroll deltas instead of the absolute offset.
     */
    private var littleBubble: Boolean = false

    /**
     * Used only to delay the smooth scroll after insertAfterHeader.
     */
    private val handler = Handler()

    /**
     * Extends the shared page contract with onContentUpdated, which insertAfterHeader calls after
     * it inserts items.
     */
    interface ClassicPGPresenter : GlobalPositionPage.GlobalPositionContract {
        fun onContentUpdated()
    }

    override fun getLayoutId() = LayoutIds.classicPg

    /**
     * Looks up the toolbar views here so onViewReady and onViewAttached can use topBar; a null
     * view throws at the `!!`.
     */
    override fun onBind(view: View?) {
        super.onBind(view)
        collapsingToolbar = view!!.findViewById(ResourceIds.collapsingToolbar)
        topBar = view.findViewById(ResourceIds.topBar)
    }

    /**
     * With showResultsBar true, pins the top bar and lets the collapsing toolbar scroll, exit
     * until collapsed and snap; with false, only the toolbar's scroll flags change (to no
     * scrolling) and the top bar's collapse mode is left as it was.
     */
    private fun applySearchBarScrollFlags(showResultsBar: Boolean) {
        if (showResultsBar) {
            topBar?.apply {
                val layoutParams = this.layoutParams as CollapsingToolbarLayout.LayoutParams
                layoutParams.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                // Reassigning layoutParams makes the view apply the edited collapse mode.
                this.layoutParams = layoutParams
            }
        }
        collapsingToolbar!!.apply {
            val finalLayoutParams = layoutParams as AppBarLayout.LayoutParams
            finalLayoutParams.scrollFlags = if (showResultsBar)
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            else
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            this.layoutParams = finalLayoutParams
        }
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)

        // The insets listener is installed only if onBind found a top bar.
        topBar?.let { bar ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val barInsets = insets.f(WindowInsetsCompat.Type.g())
                bar.setPadding(0, barInsets.b, 0, 0)
                // Returns the insets unchanged, so they are not consumed here.
                toolbarManager.applyInsets(bar)
                insets
            }
        }

        // The adapter and scroller must exist before the decoration below, which takes both.
        adapter = ShortcutsAdapter()
        scroller = LinearLayoutManagerSmoothScroller(context)

        findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)!!.apply {
            layoutManager = scroller
            adapter = this@ClassicPGView.adapter
        }

        // The decoration receives the same list, adapter and layout manager that the page uses for
        // scrolling and header lookups.
        headerDecoration = ClassicPGHeaderItemDecoration(
            findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)!!,
            adapter!!,
            scroller!!
        )
        findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)!!.addItemDecoration(headerDecoration!!)

        findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)!!.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Running header offset; it lives in the listener, so it persists across scroll events
            // for the listener's lifetime.
            private var translation = 0f
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateToolbarElevation(recyclerView)
                // The header follows the list while the bubble is large and the top of the list is visible
                if (!littleBubble && scroller!!.findFirstVisibleItemPosition() <= 1) {
                    translation -= dy.toFloat()
                    // Clamped at 0 so the header never moves below its resting place: scrolling
                    // down 30 px then up 50 px gives -30, then -30 + 50 = 20, clamped to 0.
                    translation = translation.coerceAtMost(0f)
                    findViewOnBinding<ConstraintLayout>(this@ClassicPGView, ResourceIds.headerContainer)!!.translationY = translation
                } else {
                    // Further down the list, or with the little bubble, the header offset is the
                    // list's total scroll offset, negated.
                    findViewOnBinding<ConstraintLayout>(this@ClassicPGView, ResourceIds.headerContainer)!!.translationY =
                        -recyclerView.computeVerticalScrollOffset().toFloat()
                }
            }
        })

        // When the discreet-mode link is enabled, tapping it calls presenter.onLogoDoubleClicked;
        // onViewAttached sets the same interaction again.
        if (globalPositionConfig.isDiscreetModeLinkEnabled()) {
            findViewOnBinding<FlameActionLinkView>(this, ResourceIds.discreetModeLink)!!
                .setInteraction(ActionLinkInteractionBuilder().apply { onClick(presenter::onLogoDoubleClicked) }.build())
        }

        // Passes the overlay view and a dismiss callback that calls presenter.hideLoading.
        findViewOnBinding<WhatsNewBubbleView>(this, ResourceIds.whatsNewBubble)!!
            .setDismissListeners(findViewOnBinding<View>(this, ResourceIds.bubbleOverlay)) { presenter.hideLoading() }
    }

    override fun onUserSegmentLoaded(userSegmentData: UserSegmentViewModel.UserSegmentData) {
        topBar?.setLogoImageToolbar(userSegmentData.logoResource)
    }

    override fun onViewAttached() {
        topBar?.let {
            oneTopToolbarManager.configure(it, true)

            // Drawer taps refresh the page and mailbox taps show the skeleton.
            it.setOnDrawerClickListener { view -> presenter.refreshPage() }
            it.setOnMailboxClickListener { view -> presenter.showSkeleton() }
            // The logo click listener is set only when the discreet-mode link is disabled.
            if (!globalPositionConfig.isDiscreetModeLinkEnabled()) {
                it.setOnLogoClickListener { view -> scheduleAccessibilityCheck() }
            }
            it.sendLabelAccessibilityEvent()
        }

        if (globalPositionConfig.isDiscreetModeLinkEnabled()) {
            findViewOnBinding<FlameActionLinkView>(this, ResourceIds.discreetModeLink)!!.visible()
            findViewOnBinding<FlameActionLinkView>(this, ResourceIds.discreetModeLink)!!
                .setInteraction(ActionLinkInteractionBuilder().apply { onClick(presenter::onLogoDoubleClicked) }.build())
        }
    }

    fun scrollToHeader(){
        // Scrolls only when the decoration reports a position that is neither null nor -1.
        headerDecoration!!.headerPosition()?.let {
            if (it != -1) {
                findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)!!
                    .scrollToPosition(it.toInt())
            }
        }
    }

    fun smoothScrollToTop(){
        findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)!!.smoothScrollToPosition(0)
    }

    fun clearScrollListeners(){
        findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)!!.clearOnScrollListeners()
    }

    /**
     * After removal, index position - 1 holds the item that preceded the removed one: for [basket,
     * card] removing the card leaves the basket with nothing after it, so the basket is removed
     * too; if a CardItem precedes, it is marked as last and redrawn.
     */
    fun removeItemWithNullCheck(item: ListItem<*>?) {
        item?.let {
            val position = adapter!!.indexOfItem(it)
            adapter!!.removeItem(it)
            val previousItem = adapter!!.getItem(position - 1)
            when (previousItem) {
                is PgBasket -> {
                    adapter!!.removeItem(previousItem)
                }
                is CardItem -> {
                    previousItem.setLastItem(true)
                    adapter!!.refreshItem(previousItem)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Uses the adapter's removeAndRelease rather than removeItem; a null item does nothing.
     */
    fun removeItem(item: ListItem<*>?) {
        item?.let {
            adapter!!.removeAndRelease(it)
        }
    }

    /**
     * Same neighbour handling as removeItemWithNullCheck, for a non-null item.
     */
    fun removeItemAndFixHeader(item: ListItem<*>) {
        val position = adapter!!.indexOfItem(item)
        adapter!!.removeItem(item)
        val previousItem = adapter!!.getItem(position - 1)
        when (previousItem) {
            is PgBasket -> {
                adapter!!.removeItem(previousItem)
            }
            is CardItem -> {
                previousItem.setLastItem(true)
                adapter!!.refreshItem(previousItem)
            }
            else -> {
            }
        }
    }

    fun indexOfItem(item: ListItem<*>): Int = adapter!!.indexOfItem(item)

    /**
     * Inserts with animation at the reference's current index, so the new item lands just before
     * the reference, which shifts down by one; nothing happens if the item is already present.
     */
    fun insertIfAbsentAnimated(viewModel: ListItem<*>, reference: ListItem<*>) {
        if (adapter!!.indexOfItem(viewModel) == -1) {
            adapter!!.insertItem(viewModel, adapter!!.indexOfItem(reference), true)
        }
    }

    /**
     * Nullable variant of insertIfAbsentAnimated; a null view model is ignored.
     */
    fun insertIfAbsentAnimatedSafe(viewModel: ListItem<*>?, reference: ListItem<*>) {
        if (viewModel != null && adapter!!.indexOfItem(viewModel) == -1) {
            adapter!!.insertItem(viewModel, adapter!!.indexOfItem(reference), true)
        }
    }

    /**
     * Nullable, non-animated variant; a null view model is ignored.
     */
    fun insertIfAbsentSafe(viewModel: ListItem<*>?, reference: ListItem<*>) {
        if (viewModel != null && adapter!!.indexOfItem(viewModel) == -1) {
            adapter!!.insertItem(viewModel, adapter!!.indexOfItem(reference), false)
        }
    }

    /**
     * Non-animated variant of insertIfAbsentAnimated.
     */
    fun insertIfAbsent(viewModel: ListItem<*>, reference: ListItem<*>) {
        if (adapter!!.indexOfItem(viewModel) == -1) {
            adapter!!.insertItem(viewModel, adapter!!.indexOfItem(reference), false)
        }
    }

    /**
     * Redraws the header and places the models right after it; with the header at index 4, three
     * models go to 5, 6 and 7. If the header is absent nothing changes and onContentUpdated is not
     * called.
     */
    fun insertAfterHeader(models: List<ListItem<*>>, header: ListItem<*>, isSmoothScroll: Boolean) {
        val headerIndex = adapter!!.indexOfItem(header)
        if (headerIndex != -1) {
            adapter!!.notifyItemChanged(headerIndex, header)
            adapter!!.insertItems(models, headerIndex + 1)
            if (isSmoothScroll) {
                // The scroll to the header runs 300 ms later, after the inserts have been posted
                // to the adapter.
                handler.postDelayed(scrollRunnable(headerIndex), 300)
            }
            presenter.onContentUpdated()
        }
    }

    /**
     * The list is looked up again when the runnable runs, because the view may have changed since
     * it was posted.
     */
    private fun scrollRunnable(headerIndex: Int): Runnable = Runnable {
        if (findViewOnBinding<RecyclerView>(this, ResourceIds.pgList) != null) {
            findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)
                ?.smoothScrollToPosition(headerIndex)
        }
    }

    /**
     * An empty list does nothing; otherwise the header is redrawn and every listed item is removed
     * from the adapter.
     */
    fun setItemsAfterHeader(list: List<ListItem<*>>, header: ListItem<*>) {
        if (!list.isEmpty()) {
            val headerIndex = adapter!!.indexOfItem(header)
            adapter!!.notifyItemChanged(headerIndex, header)
            adapter!!.removeItems(list)
        }
    }

    /**
     * Scrolls to the position the item reports for itself, not to the adapter's index for it.
     */
    fun scrollToItem(item: ListItem<*>) {
        findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)!!.smoothScrollToPosition(item.position())
    }

    /**
     * Clears the basket before removing it from the list; null does nothing.
     */
    fun updateBasket(item: PgBasket?) {
        item?.let {
            it.clear()
            adapter!!.removeItem(it)
        }
    }

    fun discardItem(item: ListItem<*>?) {
        item?.let {
            adapter!!.removeItem(it)
        }
    }

    /**
     * Exposes the adapter's items cast to a list of ListItem.
     */
    fun getItems3(): List<ListItem<*>> = adapter!!.items as List<ListItem<*>>

    /**
     * Any count above zero shows the badged mailbox icon; zero or negative shows the plain one.
     */
    override fun updateNotificationCount(notificationCount: Int) {
        if (notificationCount > 0) {
            topBar?.setMailboxIcon(DrawableIds.mailboxBadge)
        } else {
            topBar?.setMailboxIcon(CommonDrawableIds.mailbox)
        }
    }

    fun refresh() {
        adapter!!.notifyDataSetChanged()
    }

    fun showSearchBar(listener: GpSearchBarWrapperView.Listener, showResultsBar: Boolean) {
        // Posted to the top bar's root view, so the search bar changes run later on the UI thread;
        // with no top bar nothing happens.
        topBar?.rootView?.post { updateSearchBar(listener, showResultsBar) }
    }

    /**
     * Rebinds the discreet-mode link to the given flag, then calls toggle() on every Toggleable
     * item whatever the flag is, and redraws the whole list.
     */
    override fun setDiscreteMode2(discreetMode: Boolean) {
        DiscreetModeLinkBinder.bind(
            findViewOnBinding<FlameActionLinkView>(this, ResourceIds.discreetModeLink),
            discreetMode,
            stringLoader,
            composeStringLoader
        )
        adapter!!.items
            .filterIsInstance<Toggleable>()
            .forEach { it.toggle() }
        adapter!!.notifyDataSetChanged()
    }

    fun updateItem(item: ListItem<*>?, partialBind: Boolean = true, doOnUpdate: () -> Unit = {}) {
        // The update runs later on the list's message queue; if the list is absent, nothing runs,
        // doOnUpdate included.
        findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)?.post {
            item?.let {
                val indexOfItem = adapter!!.indexOfItem(it)
                when {
                    // With partialBind the item is passed as the change payload, which lets the
                    // adapter do a partial rebind instead of a full one.
                    partialBind -> adapter!!.notifyItemChanged(indexOfItem, it)
                    else -> adapter!!.notifyItemChanged(indexOfItem)
                }
                // Runs only after a non-null item has been notified.
                doOnUpdate()
            }
        }
    }

    /**
     * Empties the page by releasing the adapter.
     */
    override fun clearItems() {
        adapter!!.release()
    }

    /**
     * Replaces only when both items are non-null and the old one is in the list; the new item
     * takes the old one's index.
     */
    fun replaceItem(oldItem: ListItem<*>?, newItem: ListItem<*>?) {
        if (oldItem != null && newItem != null) {
            val oldItemPosition = adapter!!.indexOfItem(oldItem)
            if (oldItemPosition != -1) {
                adapter!!.replaceItem(newItem, oldItemPosition)
            }
        }
    }

    /**
     * Inserts before the reference without animation and without checking whether the banner is
     * already present.
     */
    fun insertBanner(bannerOffer: BannerOfferItem, reference: ListItem<*>) {
        adapter!!.insertItem(bannerOffer, adapter!!.indexOfItem(reference), false)
    }

    /**
     * Same placement as insertBanner, for the error data.
     */
    fun insertRtoBanner(rtoBanner: ErrorData, reference: ListItem<*>) {
        adapter!!.insertItem(rtoBanner, adapter!!.indexOfItem(reference), false)
    }

    fun removeBanners() {
        // filterIsInstance builds a new list first, so removing items from the adapter inside
        // forEach does not change the collection being iterated.
        adapter!!.items.filterIsInstance<BannerOfferItem>().forEach {
            adapter!!.removeItem(it)
        }
    }

    fun addItem(item: ListItem<*>?) {
        item?.let {
            adapter!!.addItem(it)
        }
    }

    /**
     * Animated insertion at an explicit index; null does nothing.
     */
    fun insertItemAt(item: ListItem<*>?, position: Int) {
        item?.let {
            adapter!!.insertItem(it, position, true)
        }
    }

    fun resetStickyHeader() {
        // Unpinning happens only when the decoration reports the header as pinned.
        if (headerDecoration!!.isHeaderPinned()) {
            headerDecoration!!.unpinHeader()
        }
    }

    /**
     * Restores the layout manager's state, normally a value returned earlier by saveState.
     */
    fun restoreState(state: Parcelable?) {
        scroller!!.onRestoreInstanceState(state)
    }

    fun saveState(): Parcelable? = scroller!!.onSaveInstanceState()

    /**
     * The link's bottom margin is 58 when the presenter reports the bubble has been shown and 16
     * otherwise; its top margin is always 16.
     */
    fun setBubbleStyle(littleBubble: Boolean) {
        findViewOnBinding<FlameActionLinkView>(this, ResourceIds.discreetModeLink)!!.setMargins(
            bottom = if (presenter.hasBubbleShown()) 58f else 16f,
            top = 16f
        )
        // Stored before the bubble is shown; the scroll listener reads it to choose how the header
        // follows the list.
        this.littleBubble = littleBubble
        findViewOnBinding<WhatsNewBubbleView>(this, ResourceIds.whatsNewBubble)!!.showBubble(
            littleBubble,
            stringLoader,
            presenter.hasBubbleShown()
        )
    }

    private fun updateSearchBar(listener: GpSearchBarWrapperView.Listener, showResultsBar: Boolean) {
        // Scroll flags are applied before the search bar is set up or hidden, for either value of
        // showResultsBar.
        applySearchBarScrollFlags(showResultsBar)
        if (showResultsBar) {
            findViewOnBinding<GpSearchBarWrapperView>(this, ResourceIds.searchBar)?.setUp(listener)
        } else {
            findViewOnBinding<GpSearchBarWrapperView>(this, ResourceIds.searchBar)?.gone()
        }
    }

    private fun updateToolbarElevation(recyclerView: RecyclerView) {
        // Elevation is 5 while the list can still scroll up (it is not at the top) and 0 at the
        // top.
        val elevation = if (recyclerView.canScrollVertically(-1)) 5f else 0f
        topBar?.elevation = elevation
    }

    /**
     * Hides the loading container and shows the list.
     */
    fun showList() {
        findViewOnBinding<FrameLayout>(this, ResourceIds.loadingContainer)!!.visibility = View.GONE
        findViewOnBinding<RecyclerView>(this, ResourceIds.pgList)!!.visibility = View.VISIBLE
    }

    fun updateRtoOffers(
        offers: List<Pair<InternalNavigation?, Offer>>,
        rtoShortcuts: Map<GPLocation?, SwapCarouselOffer>,
    ) {
        // Only the first LanvoDexItem is updated.
        val rtoItem = adapter!!.items.filterIsInstance<LanvoDexItem>().firstOrNull()
        rtoItem?.let {
            it.setOptionsAndShortcuts(offers, rtoShortcuts)
            // Redraws the item at the position it reports for itself.
            adapter!!.notifyItemChanged(it.position())
        }
    }

    fun updateNavigationOptions(options: List<NavigationOption>) {
        adapter!!.items.filterIsInstance<LanvoDexItem>().firstOrNull()?.let { item ->
            item.setOptionsAndShortcuts(options.map { it.navigation to null })
            adapter!!.notifyItemChanged(adapter!!.indexOfItem(item))
        }
    }

    fun updateRtoShortcuts(shortcuts: Map<GPLocation?, SwapCarouselOffer>) {
        // Changes the first LanvoDexItem's shortcuts without notifying the adapter, so the row
        // redraws only on a later bind.
        adapter!!.items.filterIsInstance<LanvoDexItem>().firstOrNull()?.setRtoShortcuts(shortcuts)
    }

    /**
     * Runs only if cardBinding is not already in the list; it then takes the place of the first
     * AccountOfferItem2 and is passed as that offer's replacement to the first
     * AccountsGartaZaSection.
     */
    fun attachToBanner(cardBinding: ListItem<*>) {
        if (adapter!!.indexOfItem(cardBinding) == -1) {
            var offer = adapter!!.items.filterIsInstance<AccountOfferItem2>().firstOrNull()
            offer?.let {o ->
                val position = adapter!!.indexOfItem(o)
                if (position != -1) {
                    adapter!!.replaceItem(cardBinding, position)
                    adapter!!.items.filterIsInstance<AccountsGartaZaSection>().firstOrNull()?.replaceOffer(
                        o,
                        cardBinding
                    )
                }
                adapter!!.items.filterIsInstance<AccountsGartaZaSection>().firstOrNull()?.replaceOffer(
                    o,
                    cardBinding
                )
            }
        }
    }

    /**
     * Reports false when the bubble view is absent.
     */
    fun isBubbleShowing(): Boolean = findViewOnBinding<WhatsNewBubbleView>(this, ResourceIds.whatsNewBubble)?.isShowing() ?: false

    /**
     * The link is made visible only when the config enables it, but it is rebound to the selection
     * in either case.
     */
    fun applyDiscreteMode(isDiscreetModeSelected: Boolean) {
        if (globalPositionConfig.isDiscreetModeLinkEnabled()) {
            findViewOnBinding<FlameActionLinkView>(this, ResourceIds.discreetModeLink)!!.visible()
        }
        DiscreetModeLinkBinder.bind(
            findViewOnBinding<FlameActionLinkView>(this, ResourceIds.discreetModeLink),
            isDiscreetModeSelected,
            stringLoader,
            composeStringLoader
        )
    }
}
