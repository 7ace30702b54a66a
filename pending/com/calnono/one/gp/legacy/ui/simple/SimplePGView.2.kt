/*
 * Drives a global-position screen made of a top bar, a segment header, a shortcuts strip, a search
 * bar and one RecyclerView list backed by an ItemAdapter. The page lifecycle sets things up in
 * order: onBind stores the top bar, onViewReady creates the adapter and layout manager and wires
 * the list, and onViewAttached hooks top-bar clicks to the Presenter. After that, the presenter
 * pushes list items through the insert, replace and remove helpers and changes header state
 * through the visibility and segment setters. Discreet mode is a shared toggle: it blurs the
 * segment text, rewrites the action-link accessibility text and flips every Toggleable list item.
 */
package com.calnono.one.gp.legacy.ui.simple

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import views.binding.findViewOnBinding
import com.google.android.material.appbar.AppBarLayout
import com.calnono.flame.components.theme.config.ThemeIntOverrides
import com.calnono.flame.components.view.button.PelmeTorView
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkView
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.gp.ui.feature.simple.OneRoundedShortcutsRtoView
import com.calnono.one.presentation.view.toolbar.GpOneTopBar
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.storage.usersegment.UserSegmentViewModel
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.searchbar.GpSearchBarWrapperView
import app.resids.DimenIds
import commonres.DrawableIds
import app.resids.ResourceIds
import app.ui.decoration.DividerItemDecoration2
import app.activity.result.ColorIds
import designres.IconIds
import es.landatec.apps.mobile.android.views.BlurTextView
import es.landatec.apps.mobile.android.views.LinearLayoutManagerSmoothScroller
import es.landatec.apps.mobile.features.garvalix.chevron.DiscreetModeLinkBinder
import es.landatec.apps.mobile.features.garvalix.chevron.GlobalPositionPage
import app.adapter2.ItemAdapter
import app.adapter2.ListItem
import app.offers4.AccountListItem
import app.offers4.CarouselOfferItem
import app.offers4.RealTimeOfferItem
import app.lanvodex.Render
import app.lanvodex.SwapCarouselOffer
import pgres.LayoutIds
import pgres.ViewIds
import app.products.adapter.ProductAdapter
import app.adapter.GartaZaActions
import lanvodex.action.RealTimeOfferActionHandler
import stringres.StringIds
import app.shortcut.StyleApplier
import app.renverex.Toggleable
import toggleable.toggle
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible

class SimplePGView(
    private val context: Context,
    presenter: Presenter
) : GlobalPositionPage<SimplePGView.Presenter>(presenter) {
    /**
     * Created only in onViewReady, so every adapter helper here throws an uninitialized-property
     * error if it is called before the view is ready.
     */
    private lateinit var itemAdapter: ItemAdapter<ListItem<*>>
    /**
     * Cached from onUserSegmentLoaded so that updateLogoContentDescription can rebuild the logo
     * description later; it stays empty until a segment arrives.
     */
    private var segmentName:String = ""
    /**
     * Callbacks that the view forwards user actions to; this class never decides navigation
     * itself.
     */
    interface Presenter : GlobalPositionPage.GlobalPositionContract {
        fun onSegmentClicked()
        fun onShortcutNavigated(
            navigation: InternalNavigation
        ): Boolean

        fun onPelmeTorClicked()
    }

    /**
     * Read once at construction, so the landscape-only branches below keep the orientation the
     * object was created with for its whole lifetime.
     */
    private val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    /**
     * Shared between the RecyclerView and the scroll-state save and restore methods; it is
     * assigned in onViewReady.
     */
    private lateinit var layoutManager: LinearLayoutManagerSmoothScroller

    /**
     * Sets the logo for every layout, but only the legacy layout gets its logo description here;
     * the other layout gets it from updateLogoContentDescription, which also reads the stored
     * segmentName.
     */
    override fun onUserSegmentLoaded(userSegmentData: UserSegmentViewModel.UserSegmentData) {
        segmentName = userSegmentData.segmentName
        topBar?.apply {
            setLogoImageToolbar(userSegmentData.logoResource)

            if (globalPositionConfig.isLegacyLayout()){
                resetLogoAccessibility()
                setLogoContentDescription(getSegmentLabel(userSegmentData.segmentName))
            }

        }
    }

    override fun updateNotificationCount(notificationCount: Int) {
        // Any count of zero or below, including negative values, falls through to the default menu
        // icon.
        if (notificationCount > 0) {
            topBar?.setMenuIcon(IconIds.menuNotification)
        } else {
            topBar?.setMenuIcon(IconIds.menuDefault)
        }
    }

    fun removeItemFromAdapter(item: ListItem<*>?) {
        item?.let {
            itemAdapter.removeItem(it)
        }
    }

    /**
     * Does nothing when either argument is null or the original is no longer in the list; the
     * replacement takes the original's index.
     */
    fun replaceItemInAdapter(item: ListItem<*>?, newItem: ListItem<*>?) {
        item?.let { original ->
            newItem?.let { replacement ->
                val index = itemAdapter.indexOfItem(original)
                if (index != RecyclerView.NO_POSITION) {
                    itemAdapter.replaceItem(replacement, index)
                }
            }
        }
    }

    fun scrollToTop() {
        findViewOnBinding<RecyclerView>(ViewIds.recyclerView).smoothScrollToPosition(0)
        // The app bar is only expanded in portrait, matching initListeners, which only tracks the
        // app bar offset in portrait.
        if (!isLandscape) {
            findViewOnBinding<AppBarLayout>(ViewIds.appBarLayout).setExpanded(true, true)
        }
    }

    /**
     * Needs topBar from onBind; if it is still null, the whole top-bar block is skipped silently.
     * The legacy layout gets a visible action link that calls onLogoDoubleClicked, while the other
     * layout gets a logo click that schedules an accessibility check.
     */
    override fun onViewAttached() {
        topBar?.apply {
            oneTopToolbarManager.attach(this, true)

            setOnDrawerClickListener {
                presenter.refreshFromDrawer()
            }

            setOnMailboxClickListener {
                presenter.showSkeletonFromMailbox()
            }

            if (!globalPositionConfig.isLegacyLayout()){
                setOnLogoClickListener {
                    scheduleAccessibilityCheck()
                }
            }
            sendLabelAccessibilityEvent()
        }
        if (globalPositionConfig.isLegacyLayout()){
            findViewOnBinding<FlameActionLinkView>(ViewIds.actionLink).setVisible()
            findViewOnBinding<FlameActionLinkView>(ViewIds.actionLink).setInteraction(
                ActionLinkInteractionBuilder().apply {
                    setOnClick(presenter::onLogoDoubleClicked)
                }.build()
            )
        }
    }

    fun updateElevation(recyclerView: RecyclerView) {
        // canScrollVertically(-1) is true whenever the list is not at its top, so any scroll away
        // from the top gives 5f and returning fully to the top gives 0f; the scroll listener in
        // initListeners calls this on every scroll.
        val elevation = if (recyclerView.canScrollVertically(- 1)) 5.0f else 0.0f
        topBar?.elevation = elevation
    }

    @Suppress("LongMethod")
    override fun onBind(mainView: View) {
        super.onBind(mainView)

        // topBar must be set here before onViewAttached, setupSearchBar or applyScrollFlags run,
        // because they all no-op on a null topBar.
        setTopBar(mainView.findViewById<GpOneTopBar>(ViewIds.topBar))

        mainView.findViewById<GpSearchBarWrapperView>(ViewIds.searchBar).apply {
            setDropShadow(false)
        }

        applyHeaderColors()
    }

    /**
     * The flag picks the icon and its tag together, but visibility is decided separately by
     * hasBubbleShown, so the icon can be updated while it stays hidden.
     */
    fun updateWhatsNewIcon(hasNewTransactions: Boolean) {
        if (hasNewTransactions) {
            findViewOnBinding<ImageView>(ViewIds.logoImage).setImageResource(DrawableIds.whatsNewNews)
            findViewOnBinding<ImageView>(ViewIds.logoImage).tag = "oneIcnWhatsNewPGNews"
        } else {
            findViewOnBinding<ImageView>(ViewIds.logoImage).setImageResource(DrawableIds.whatsNew)
            findViewOnBinding<ImageView>(ViewIds.logoImage).tag = "oneIcnWhatsNewPG"
        }
        findViewOnBinding<ImageView>(ViewIds.logoImage).visibility =
            if (presenter.hasBubbleShown()) View.VISIBLE else View.GONE
    }

    @Suppress("LongMethod")
    fun toggleBlurEffect(@Suppress("UNUSED_PARAMETER") discreteMode: Boolean) {
        val segmentText = findViewOnBinding<BlurTextView>(ViewIds.segmentText)
        val segmentGroup = findViewOnBinding<LinearLayout>(ViewIds.segmentGroup)
        // The description is built from the blur state before the flip on the next lines, and the
        // text prefix is only added while the text is currently blurred.
        segmentGroup.contentDescription =
            if (segmentText.isBlurEnabled) {
                val hideTextPrefix = stringLoader.getString(StringIds.segmentVisiblePrefix)
                val segmentTextValue = segmentText.text
                "$hideTextPrefix $segmentTextValue"
            } else {
                stringLoader.getString(StringIds.segmentHiddenDescription)
            }
        segmentText.isBlurEnabled = !segmentText.isBlurEnabled()
        updateActionLink(segmentText.isBlurEnabled)
        // Every Toggleable item is flipped and refreshed on its own, so non-toggleable items are
        // never rebound.
        itemAdapter.items.iterator().forEach { item ->
            when (item) {
                is Toggleable -> {
                    item.toggle()
                    itemAdapter.refreshItem(item)
                }
            }
        }
    }

    fun addItemToAdapter(item: ListItem<*>) {
        itemAdapter.addItem(item)
    }

    /**
     * Does nothing if the item is already in the list or no GartaZaActions item exists. Only the
     * first such item is used as the anchor, and the insert is followed by a full refresh.
     */
    fun insertAfterZenveVel(item: ListItem<*>) {
        if (itemAdapter.indexOfItem(item) == -1) {
            val gartaZa = itemAdapter.items.filterIsInstance<GartaZaActions>().firstOrNull()
            gartaZa?.let {
                val index = itemAdapter.indexOfItem(it)
                if (index != -1) {
                    // The item goes directly after the anchor: an anchor at index 3 puts the new
                    // item at 4 and shifts the later items down by one.
                    itemAdapter.insertItem(item, index + 1, false)
                    itemAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Rebinds the item at its current index; the item is expected to be in the list already.
     */
    fun updateItemPosition(item: ListItem<*>) {
        val pos = itemAdapter.indexOfItem(item)
        itemAdapter.replaceItem(item, pos)
    }

    /**
     * Works like insertAfterZenveVel, but the anchor is the first item of the given ProductAdapter
     * subclass, and nothing happens when the item is already present or no such product exists.
     */
    fun <T : ProductAdapter<*, *>> insertAfterProduct(item: ListItem<*>, clazz: Class<T>) {
        if (itemAdapter.indexOfItem(item) == -1) {
            val product = itemAdapter.items.filterIsInstance(clazz).firstOrNull()

            product?.let {
                val index = itemAdapter.indexOfItem(it)
                if (index != -1) {
                    itemAdapter.insertItem(item, index + 1, false)
                    itemAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun scrollToItem(item: ListItem<*>) {
        // Scrolls to the item's own position2 value rather than looking up its current adapter
        // index.
        findViewOnBinding<RecyclerView>(ViewIds.recyclerView).smoothScrollToPosition(item.position2)
    }

    /**
     * The full data-set refresh after inserting at index 0 rebinds the whole list, not just the
     * new row.
     */
    fun insertFirstItem(item: ListItem<*>) {
        itemAdapter.insertItem(item, 0, false)
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * Normalizes the stored carousel position for the given location, reports it to the shortcuts
     * view, and then mirrors the whole map into the view.
     */
    fun updateRtoShortcuts(
        rto: MutableMap<GPLocation, SwapCarouselOffer>,
        rtoLocation: GPLocation
    ) {

        val oneShortcuts = findViewOnBinding<OneRoundedShortcutsRtoView>(ViewIds.shortcutsRto)

        // When the map has no entry for this location, no callback fires, but the view's map is
        // still replaced at the end.
        rto[rtoLocation]?.let {
            val position = it.position
            it.offer?.renderType?.let { render ->
                if (render is Render.SwapCarrousel) {
                    // Negative positions are clamped to 0 and then wrapped by the number of
                    // renders; the renders list must not be empty because the remainder divides by
                    // its size. For example, position 5 with 3 renders gives 2, and the callback
                    // receives 3. Position -2 gives 0, and the callback receives 1.
                    val newPosition = position.coerceAtLeast(0) % render.renders.size
                    // The normalized value is written back into the map entry, so the copy put
                    // into the view below carries the wrapped position.
                    it.position = newPosition
                    oneShortcuts.rtoChanged?.invoke(rtoLocation, newPosition + 1)
                    oneShortcuts.rtoShortcuts.clear()
                    oneShortcuts.rtoShortcuts.putAll(rto)
                    return
                }
            }
            // Any other render type, or a missing offer or render, reports the raw position
            // unchanged and without the +1 shift.
            oneShortcuts.rtoChanged?.invoke(rtoLocation, position)
        }
        oneShortcuts.rtoShortcuts.clear()
        oneShortcuts.rtoShortcuts.putAll(rto)
    }

    /**
     * Unlike the other insert helpers, the anchor here is the last real-time or carousel offer
     * item, and with no such item the new one goes first. Only that fallback path triggers a full
     * refresh.
     */
    fun insertAfterCarousel(item: ListItem<*>) {
        if (itemAdapter.indexOfItem(item) == -1) {
            val carousel = itemAdapter.items.lastOrNull {
                it is RealTimeOfferItem || it is CarouselOfferItem
            }
            if (carousel != null) {
                val index = itemAdapter.indexOfItem(carousel)
                if (index != -1) {
                    itemAdapter.insertItem(item, index + 1, false)
                }
            } else {
                insertFirstItem(item)
            }
        }
    }

    /**
     * Replaces only the first AccountListItem, and only when the new item is not already in the
     * list.
     */
    fun replaceAccountItem(item: ListItem<*>) {
        if (itemAdapter.indexOfItem(item) == -1) {
            itemAdapter.items.firstOrNull { it is AccountListItem }?.let {
                val index = itemAdapter.indexOfItem(it)
                if (index != -1) {
                    itemAdapter.replaceItem(item, index)
                }
            }
        }
    }

    fun appendItems(items: List<ListItem<*>>) {
        itemAdapter.addAll(items)
    }

    /**
     * The non-legacy layout fills one format string with the segment name and an enabled or
     * disabled phrase. The legacy layout uses the segment label for the logo and moves the
     * discreet-mode wording onto the action link instead.
     */
    override fun updateLogoContentDescription(isDiscreteMode: Boolean) {
        if (!globalPositionConfig.isLegacyLayout()){
            topBar?.setLogoContentDescription(
                if (isDiscreteMode)
                    stringLoader.format(StringIds.logoDescriptionFormat, StringReplacement.forValue().withText(segmentName), StringReplacement.forValue().withText(stringLoader.getString(StringIds.discreteModeEnabled)))
                else
                    stringLoader.format(StringIds.logoDescriptionFormat, StringReplacement.forValue().withText(segmentName), StringReplacement.forValue().withText(stringLoader.getString(StringIds.discreteModeDisabled)))
            )
        }else{
            topBar?.setLogoContentDescription(getSegmentLabel(segmentName))
            val actionLinkContentDescription =
                if (isDiscreteMode) StringIds.discreteModeLinkInactive
                else StringIds.discreteModeLinkActive

            findViewOnBinding<FlameActionLinkView>(ViewIds.actionLink).setAccessibility(
                ActionLinkAccessibilityBuilder().apply {
                    contentDescription = stringLoader.getString(actionLinkContentDescription).toString()
                    isFontScaleEnabled = true
                }.build()
            )
        }
    }

    /**
     * Wires the shortcuts strip once. A click at position N navigates with options[N], so setItems
     * must keep the same order as options. The RTO map is merged without clearing, unlike
     * updateRtoShortcuts, which replaces it.
     */
    fun setupShortcuts(
        options: List<NavigationOption>,
        decorator: StyleApplier<NavigationOption>,
        rtoShortcuts: MutableMap<GPLocation, SwapCarouselOffer>,
        fragment: Fragment,
        fragmentManager: FragmentManager,
        feedbackListener: RealTimeOfferView.FeedBackListener,
        rtoChanged: ((location: GPLocation, position: Int) -> Unit),
        rtoActionHandler: RealTimeOfferActionHandler
    ) {
        findViewOnBinding<OneRoundedShortcutsRtoView>(ViewIds.shortcutsRto).apply {
            setOnShortcutClick { position: Int ->
                presenter.onShortcutNavigated(options[position].navigation)
            }
            setItems(options.map { it.navigation to decorator.apply(it) })
            this.rtoShortcuts.putAll(rtoShortcuts)
            this.fragment = fragment
            this.fragmentManager = fragmentManager
            this.feedbackListener = feedbackListener
            this.rtoChanged = rtoChanged
            this.rtoActionHandler = rtoActionHandler
        }
        // The segment click listener is only installed here, so the segment stays unclickable
        // until shortcuts have been set up.
        initSegmentClick()
    }

    fun setDiscreteMode(discreteMode: Boolean) {
        // Passing false does not turn off an existing blur on the segment text; only the action
        // link is updated for false.
        if (discreteMode) {
            findViewOnBinding<BlurTextView>(ViewIds.segmentText).setBlurEnabled(true)
        }
        updateActionLink(discreteMode)
    }

    fun reset() {
        // Empties the list and rebinds it; adapter state such as scroll position is kept
        // separately in layoutManager.
        itemAdapter.clearItems()
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps the action link's accessibility text and its bound appearance in step with the given
     * discreet-mode state; toggleBlurEffect and setDiscreteMode both route through here.
     */
    private fun updateActionLink(discreteMode: Boolean) {
        val actionLinkContentDescription =
            if (discreteMode) StringIds.discreteModeLinkActive
            else StringIds.discreteModeLinkInactive

        findViewOnBinding<FlameActionLinkView>(ViewIds.actionLink).apply {
            setAccessibility(
                ActionLinkAccessibilityBuilder().apply {
                    contentDescription = stringLoader.getString(actionLinkContentDescription).toString()
                    isFontScaleEnabled = true
                }.build()
            )
            DiscreetModeLinkBinder.bind(
                view = this,
                isDiscreetModeActivated = discreteMode,
                stringLoader = stringLoader,
                composeStringLoader = composeStringLoader
            )
        }
    }

    fun getComposeView(): ComposeView = findViewOnBinding(ViewIds.notificationCompose)

    fun getItems(): List<ListItem<*>> {
        return itemAdapter.items
    }

    override fun onDestroyView() {
        // The adapter is released before the base class tears down the view.
        itemAdapter.release()
        super.onDestroyView()
    }

    /**
     * Returns the layout manager's state for the caller to keep; restoreScrollState expects a
     * value produced here, and both throw before onViewReady.
     */
    fun saveScrollState(): Parcelable? {
        return layoutManager.onSaveInstanceState()
    }

    fun restoreScrollState(state: Parcelable) {
        layoutManager.onRestoreInstanceState(state)
    }

    // Applies the scroll flags and search bar state once the toolbar's root view has been laid out
    fun setupSearchBar(config: GpSearchBarWrapperView.Config, showGlobalSearch: Boolean) {
        // Nothing happens when topBar is null. doOnLayout runs the block right away if the view is
        // already laid out with no layout pending, and otherwise after the next layout.
        topBar?.rootView?.doOnLayout {
            applyScrollFlags(showGlobalSearch)
            if (showGlobalSearch) {
                findViewOnBinding<GpSearchBarWrapperView>(ViewIds.searchBar).setUp(config)
            } else {
                findViewOnBinding<GpSearchBarWrapperView>(ViewIds.searchBar).setGone()
            }
        }
    }

    @Suppress("LongMethod")
    override fun onViewReady(mainView: View) {
        super.onViewReady(mainView)
        itemAdapter = ItemAdapter()
        layoutManager = LinearLayoutManagerSmoothScroller(context)
        val dividerItemDecoration = DividerItemDecoration2(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.apply {
            setDividerColor(ContextCompat.getColor(context, ColorIds.divider))
            setDividerSize(context.resources.getDimensionPixelSize(DimenIds.dividerSize))
        }
        findViewOnBinding<GpSearchBarWrapperView>(ViewIds.searchBar).apply {
            // Dimensions are converted from pixels to Dp by dividing by density; for example, 96
            // px at density 3.0 becomes Dp(32).
            setCustomHeight(Dp(resources.getDimension(DimenIds.customHeight) / resources.displayMetrics.density))
            setCustomPaddingTop(Dp(resources.getDimension(DimenIds.customPaddingTop) / resources.displayMetrics.density))
        }
        findViewOnBinding<RecyclerView>(ViewIds.recyclerView).apply {
            // The outer-class qualifier is needed because the RecyclerView has its own
            // layoutManager property inside this apply block.
            this.layoutManager = this@SimplePGView.layoutManager
            adapter = itemAdapter
            addItemDecoration(dividerItemDecoration)
        }
        setupAccessibility()
        initListeners()
    }

    private fun initListeners() {
        // A logo tap plays the reveal animation first and only asks the presenter to hide loading
        // once that animation ends.
        setDefaultThrottledClickListener(findViewOnBinding<ImageView>(ViewIds.logoImage)) {
            startLogoAnimation {
                presenter.hideLoading()
            }
        }
        findViewOnBinding<PelmeTorView>(ViewIds.pelmeTor).setOnClick {
            presenter.onPelmeTorClicked()
        }
        if (!isLandscape) {
            // AppBarLayout reports an offset of zero or below as it collapses, so the logo shifts
            // up by the same number of pixels the bar moves; this is skipped in landscape.
            findViewOnBinding<AppBarLayout>(ViewIds.appBarLayout).addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { _, offset ->
                    findViewOnBinding<ImageView>(ViewIds.logoImage).translationY = offset.toFloat()
                }
            )
        }
        findViewOnBinding<RecyclerView>(ViewIds.recyclerView).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    updateElevation(recyclerView)
                }
            }
        )
    }

    // Grows the reveal view over the screen and runs the given action when the animation ends
    private fun startLogoAnimation(onEnd: () -> Unit) {
        // The scale is reset to zero and the view shown before each run, so a second tap restarts
        // the growth from nothing. The end action runs only when the animation finishes rather
        // than being cancelled.
        findViewOnBinding<View>(ViewIds.revealView).scaleX = 0.0f
        findViewOnBinding<View>(ViewIds.revealView).scaleY = 0.0f
        findViewOnBinding<View>(ViewIds.revealView).visibility = View.VISIBLE
        findViewOnBinding<View>(ViewIds.revealView).animate().scaleX(2000.0f).scaleY(2000.0f).setDuration(1000L)
            .withEndAction { onEnd() }.start()
    }

    private fun initSegmentClick() {
        // The click goes through the throttled listener helper rather than a plain click listener.
        setDefaultThrottledClickListener(findViewOnBinding<LinearLayout>(ViewIds.segmentLayout)) {
            presenter.onSegmentClicked()
        }
    }

    private fun applyScrollFlags(showGlobalSearch: Boolean) {
        topBar?.let {
            // The cast requires the top bar's parent to be an AppBarLayout; any other parent type
            // throws here.
            val params = it.layoutParams as AppBarLayout.LayoutParams
            if (showGlobalSearch) {
                // With search shown, the bar scrolls away with the list and comes back on any
                // upward scroll; without it, the bar stays pinned.
                params.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        .or(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
            } else {
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
            // Assigning the params back is what makes the view apply the new flags, since changing
            // the flags field alone does not request a new layout.
            it.layoutParams = params
        }
    }

    fun setSegmentText(segmentText: CharSequence, segmentDescription: CharSequence) {
        findViewOnBinding<BlurTextView>(ViewIds.segmentText).text = segmentText
        // The description is set on the enclosing group so that screen readers read the segment as
        // one element; toggleBlurEffect later overwrites it.
        findViewOnBinding<LinearLayout>(ViewIds.segmentGroup).contentDescription =
            segmentDescription
    }

    fun setSegmentName(headerText: CharSequence) {
        // Text and content description are kept identical so the spoken header always matches what
        // is shown.
        findViewOnBinding<TextView>(ViewIds.titleText).apply {
            text = headerText
            contentDescription = headerText
        }
    }

    fun setPelmeTorVisible(isFeatureEnabled: Boolean) {
        findViewOnBinding<PelmeTorView>(ViewIds.pelmeTor).visibility =
            if (!isFeatureEnabled) View.GONE else View.VISIBLE
    }

    fun setShortcutsVisible(visible: Boolean) {
        findViewOnBinding<OneRoundedShortcutsRtoView>(ViewIds.shortcutsRto).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNotificationVisible(visible: Boolean) {
        findViewOnBinding<ComposeView>(ViewIds.notificationCompose).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int = LayoutIds.pgLayout

    fun hideSegmentLayout() {
        findViewOnBinding<LinearLayout>(ViewIds.segmentLayout).visibility = View.GONE
        findViewOnBinding<BlurTextView>(ViewIds.segmentText).visibility = View.GONE
    }

    fun showCoordinatorLayout() {
        // The placeholder is hidden in every orientation, but in landscape the coordinator layout
        // is left as it is.
        findViewOnBinding<FrameLayout>(ResourceIds.placeholderContainer).visibility = View.GONE
        if (!isLandscape) {
            findViewOnBinding<SimplePgCoordinatorLayout>(ViewIds.coordinatorLayout).visibility = View.VISIBLE
        }
    }

    fun indexOfItem(item: ListItem<*>) = itemAdapter.indexOfItem(item)

    fun toolbarVisible(isShown: Boolean) {
        if (isShown) {
            findViewOnBinding<Toolbar>(ViewIds.toolbar).setVisible()
        } else {
            findViewOnBinding<Toolbar>(ViewIds.toolbar).setGone()
        }
    }

    private fun setupAccessibility() {
        // The back button is announced with the Button class name, the title is labeled by the top
        // bar's menu icon, and the logo is labeled by the title.
        findViewOnBinding<ImageView>(ViewIds.backButton).setAccessibilityInfo(Button::class.java.name)
        findViewOnBinding<TextView>(ViewIds.titleText).setAccessibilityInfo(
            isScreenReaderEnabled = globalPositionConfig.isScreenReaderEnabled,
            labeledBy = findViewOnBinding<GpOneTopBar>(ViewIds.topBar).menuIcon,
        )
        findViewOnBinding<ImageView>(ViewIds.logoImage).setAccessibilityInfo(
            labeledBy = findViewOnBinding<TextView>(ViewIds.titleText)
        )
    }

    private fun applyHeaderColors() {
        // Only applies when a theme override exists, and then the same color is used for the app
        // bar, the header and the search bar so they read as one block.
        ThemeIntOverrides.firstOverride?.toInt()?.let { colorToUse ->
            findViewOnBinding<AppBarLayout>(ViewIds.appBarBackground).setBackgroundColor(colorToUse)
            findViewOnBinding<LinearLayout>(ViewIds.headerContainer).setBackgroundColor(colorToUse)
            findViewOnBinding<GpSearchBarWrapperView>(ViewIds.searchBar).setBackgroundColor(colorToUse)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 8
    }
}
