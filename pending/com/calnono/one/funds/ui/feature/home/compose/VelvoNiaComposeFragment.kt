/*
 * Renders a fund home screen in Compose: a collapsing fund header, a swipeable fund carousel, a
 * row of shortcut options, and expandable details and orders sections, all driven by the state and
 * discreet-mode flows of VelvoNiaComposeViewModel. UI collects both flows and hands them to
 * Content, which splits the layout into small composables that send clicks back to the view model
 * and send analytics events to the trackers. The fragment gets its dependencies in onAttach,
 * before any injected field or view model is used, and starts event observation in onViewCreated.
 * Public methods such as showMoreOptions, showLoading and onNavigationOpened act on the screen in
 * response to view model events.
 */
package com.calnono.one.funds.ui.feature.home.compose

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics2.AnalyticsTracker
import categories.OptionCategory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.resource.FlameResource
import com.calnono.flame.components.view.v2.resource.ResourceAccessory
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.moreoptions.OneShortcutsMoreOptionsDialogFragment
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.funds.domain.tracker.FundsTrackerTag
import com.calnono.one.funds.ui.feature.home.FundItemMapper
import com.calnono.one.funds.ui.feature.home.VelvoNiaComposeViewModel
import com.calnono.one.funds.ui.feature.home.VelvoNiaComposeViewModel.VelvoNiaEvent.NavigationOpenedEvent
import com.calnono.one.funds.ui.feature.home.VelvoNiaComposeViewModel.VelvoNiaState
import com.calnono.one.funds.ui.feature.home.VelvoNiaNavigationHandler
import com.calnono.one.funds.ui.feature.home.compose.view.carousel.VelvoNiaCarousel
import com.calnono.one.funds.ui.feature.home.compose.view.home.observeEvents
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.delegate.HiddenTagBottomSheetPresenter
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentHolder
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import components.FundsDetailHeader
import components.FundsDetailItem
import components.FundsEmptyState
import components.FundsSeparator
import components.FundsYearItem
import components.TransactionHeader
import components.TransactionItem
import injection.config.ProductFlags
import dialogconfig.DialogConfigBuilder
import flametext.toFlameText
import fund.presentation.CategoryNavigationOptions
import fundsmapping.ProductAvailability
import fund.presentation.ShareNavigationOptions
import funds.labels.VelvoNiaDetailsHeader
import app.torladex.compose.IconSource
import icons.FlameIcons
import funds.di.ZenviVelInjector
import app.items2.DetailsRowItem
import items.TransactionListItem
import javax.inject.Inject
import kotlin.properties.Delegates
import localization.AppText
import app.resources5.LocalizedStrings
import logging.logDebug
import util.extensions.logTag
import mapping.toDetailItems
import mapping.toShareText
import funds.navigation.FundsNavigator
import resourcedata.ResourceAccessibilityBuilder
import resourcedata.ResourceDataBuilder
import resourcedata.ResourceInteractionBuilder
import share.ShareManager
import app.shortcut.CommonOptionView
import shortcut.toShortcutModel
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcutgroup.ShortcutsGroupAccessibilityBuilder
import shortcutgroup.ShortcutsGroupConfigBuilder
import shortcutgroup.ShortcutsGroupDataBuilder
import app.store.Store
import app.store.StoreHolder
import app.activity.result.DialogStyles
import testtags.FundsTestTags
import theme.FlameTheme
import toolbar.configureTopBar
import app.funds.tracking.FundsScreenTracker
import uiutils.isTablet
import uiutils.safeShow
import app.viewmodel2.ViewModelFactory

/**
 * Acts as a StoreHolder through the injected store and as a HiddenTagBottomSheetPresenter, and
 * draws its content through the UI override of ComposeFragment.
 */
class VelvoNiaComposeFragment : ComposeFragment(), HiddenTagBottomSheetPresenter, StoreHolder {
    @Inject
    lateinit var fundsNavigator: FundsNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var fundsConfig: ProductFlags

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var shareManager: ShareManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var productAvailability: ProductAvailability

    @Inject
    lateinit var optionsMapper: CategoryNavigationOptions

    @Inject
    lateinit var navigationMapper: ShareNavigationOptions

    @Inject
    lateinit var navigationHandler: VelvoNiaNavigationHandler

    @Inject
    lateinit var fundsTracker: FundsScreenTracker

    @Inject
    lateinit var carouselMapper: FundItemMapper

    @Inject
    override lateinit var store: Store

    /**
     * Scoped to this fragment and built by the injected factory, so it cannot be reached before
     * onAttach has run injection.
     */
    val velvoNiaViewModel: VelvoNiaComposeViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for it gets the
     * same instance.
     */
    val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Uses the default factory, unlike the two view models above.
     */
    val verificationSheetViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Delegates.notNull makes a read before the first showMoreOptions call throw, so it stays
     * unset until that method runs.
     */
    private var moreOptionsWrapper: Map<TitleSection, List<CommonOptionView>> by Delegates.notNull()

    @Composable
    override fun UI(theme: FlameTheme) {
        // Both flows are collected with lifecycle awareness, so collection stops while the
        // fragment is below the started state.
        val state by velvoNiaViewModel.velvoNiaState.collectAsStateWithLifecycle()
        // The initial value true is not an EnabledState, so amounts show until the flow emits its
        // first real value.
        val discreetMode by velvoNiaViewModel.discreetFlow.collectAsStateWithLifecycle(initialValue = true)

        val scrollState = rememberScrollState()
        // Holds the carousel's measured height in pixels, which Content reports back through the
        // onContentOffset callback.
        val contentOffset = remember { mutableIntStateOf(0) }

        // True once the scroll has reached the height of the carousel
        val isScrolledPast by remember {
            // derivedStateOf recomposes readers only when the boolean flips, not on every scroll
            // pixel. With a 600 px carousel, a scroll of 599 gives false and 600 gives true.
            // Before the carousel is measured, the offset is 0, so a scroll of 0 already counts as
            // past.
            derivedStateOf { scrollState.value >= contentOffset.intValue }
        }

        // The last argument writes the carousel height into contentOffset, which closes the loop
        // with isScrolledPast.
        Content(
            theme,
            discreetMode,
            state,
            isScrolledPast,
            scrollState
        ) { offset -> contentOffset.intValue = offset }
    }

    @Composable
    private fun Content(
        theme: FlameTheme,
        discreetMode: Any,
        state: VelvoNiaState,
        isScrolledPast: Boolean,
        scrollState: ScrollState,
        onContentOffset: (Int) -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(theme.colors.background)
        ) {
            Column {
                // Only EnabledState hides amounts, and discreetMode is typed Any, so any other
                // value, including the initial Boolean, shows them.
                val hideAmounts =
                    discreetMode is ProductHomeDiscreetModeDelegate.DiscreetModeState.EnabledState

                // The sticky header stays outside the scrolling column so it remains visible. It
                // is drawn only on phones and only once a fund is selected.
                state.selectedFund?.let { fund ->
                    if (!isTablet()) {
                        VelvoNiaDetailsHeader(theme, fund, isScrolledPast, hideAmounts)
                    }
                }

                Column(
                    modifier = Modifier.verticalScroll(scrollState)
                ) {
                    // The carousel comes first in the scroll column, so its height is the scroll
                    // distance at which isScrolledPast turns true.
                    AddVelvoNiaCarousel(state, theme, hideAmounts, onContentOffset)
                    // The lambda calls requireContext when shortcuts are built, so it must only
                    // run while the fragment is attached.
                    AddFlameShortcutsRoundedGroup(state) { requireContext() }

                    val isDetailsExpanded = state.isDetailsExpanded
                    // Keyed on the flag, so the effect restarts on every change but tracks only
                    // when the section opens. It also tracks on the first composition if the
                    // section starts open.
                    LaunchedEffect(isDetailsExpanded) {
                        if (isDetailsExpanded) {
                            fundsTracker.trackEvent(FundsTrackerTag.Fund.Event.SHOW_DETAILS)
                        }
                    }
                    val detailsHeaderData = ResourceDataBuilder().apply {
                        setTitle(getString(AppText.detailsTitle).toFlameText())
                        setAccessory(ResourceAccessory.Expandable(isDetailsExpanded))
                    }.build()
                    val detailsInteraction = ResourceInteractionBuilder().apply {
                        // Expansion state lives in the view model, and this composable only
                        // reflects it through isDetailsExpanded.
                        setOnClick(velvoNiaViewModel::onDetailsHeaderClick)
                    }.build()
                    val detailsAccessibility = ResourceAccessibilityBuilder().apply {
                        setContentDescription(getString(AppText.detailsTitle))
                        // The state description follows the same flag as the Expandable accessory,
                        // so screen readers hear expanded or collapsed to match the chevron.
                        setStateDescription(getString(if (isDetailsExpanded) AppText.expanded else AppText.collapsed))
                        setHeading(true)
                        setButtonRole(true)
                    }.build()
                    FlameResource(
                        data = detailsHeaderData,
                        interaction = detailsInteraction,
                        accessibility = detailsAccessibility,
                        testTag = FundsTestTags.Headers.Details.id.toString()
                    )
                    // Content appears only when details is DetailsData. Any other details state
                    // leaves the expanded area empty.
                    AnimatedVisibility(
                        visible = isDetailsExpanded,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically()
                    ) {
                        (state.details as? VelvoNiaState.DetailsState.DetailsData)?.let { details ->
                            AddDetailsItems(details, hideAmounts, theme)
                        }
                    }
                    FundsSeparator(theme)

                    // Mirrors the details section: same tracking pattern, header builders and
                    // animated body, but for orders and transactions.
                    val isOrdersExpanded = state.isOrdersExpanded
                    LaunchedEffect(isOrdersExpanded) {
                        if (isOrdersExpanded) {
                            fundsTracker.trackEvent(FundsTrackerTag.Fund.Event.SHOW_ORDERS)
                        }
                    }
                    val ordersHeaderData = ResourceDataBuilder().apply {
                        setTitle(getString(AppText.ordersTitle).toFlameText())
                        setAccessory(ResourceAccessory.Expandable(isOrdersExpanded))
                    }.build()
                    val ordersInteraction = ResourceInteractionBuilder().apply {
                        setOnClick(velvoNiaViewModel::onOrdersHeaderClick)
                    }.build()
                    val ordersAccessibility = ResourceAccessibilityBuilder().apply {
                        setContentDescription(getString(AppText.ordersTitle))
                        setStateDescription(getString(if (isOrdersExpanded) AppText.expanded else AppText.collapsed))
                        setHeading(true)
                        setButtonRole(true)
                    }.build()
                    FlameResource(
                        data = ordersHeaderData,
                        interaction = ordersInteraction,
                        accessibility = ordersAccessibility,
                        testTag = FundsTestTags.Headers.Orders.id.toString()
                    )
                    AnimatedVisibility(
                        visible = isOrdersExpanded,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically()
                    ) {
                        (state.transactions as? VelvoNiaState.TransactionsState.TransactionsData)?.let { transactions ->
                            AddOrderAndTransactionListItem(transactions, theme, hideAmounts)
                        }
                    }
                    // The trailing separator is drawn only when orders are collapsed, so an open
                    // list is not followed by an extra divider.
                    if (!isOrdersExpanded) {
                        FundsSeparator(theme)
                    }
                }
            }
        }
    }

    @Composable
    private fun AddDetailsItems(
        data: VelvoNiaState.DetailsState.DetailsData,
        hideAmounts: Boolean,
        theme: FlameTheme
    ) {
        // A null details value makes items null, which selects the empty state below. An empty
        // list, by contrast, renders no rows and no empty state.
        val items = data.details?.toDetailItems(
            resourceProvider,
            timeManager,
            productAvailability,
            hideAmounts
        )
        Column {
            // Each row is drawn by its DetailsRowItem subtype. Subtypes not listed fall to the
            // else branch and draw nothing.
            items?.let { detailItems ->
                detailItems.forEach { item ->
                    when (item) {
                        is DetailsRowItem.SeparatorDetailsItem -> FundsSeparator(theme)
                        is DetailsRowItem.DetailsItem -> FundsDetailItem(
                            item,
                            { _ -> velvoNiaViewModel.onDetailItemClick(item) },
                            theme
                        )
                        is DetailsRowItem.HeaderDetailsItem -> FundsDetailHeader(item, theme)
                        else -> Unit
                    }
                }
            } ?: FundsEmptyState(EmptyStateData(StringLoader.getString(AppText.noDetails)), theme)
        }
    }

    @Composable
    private fun AddVelvoNiaCarousel(
        state: VelvoNiaState,
        theme: FlameTheme,
        hideAmounts: Boolean,
        onContentOffset: (Int) -> Unit
    ) {
        // With no funds, nothing is drawn, so the carousel height is never reported and the offset
        // stays at its last value.
        if (state.funds.isNotEmpty()) {
            // Finds the selected fund's position by productCode and falls back to 0 when none
            // matches. For codes A, B, C with B selected, the result is 1. With a code not in the
            // list, indexOfFirst returns -1, which becomes 0.
            val selectedIndex =
                state.funds
                    .indexOfFirst { it.productCode == state.selectedFund?.productCode }
                    .takeIf { it != -1 } ?: 0

            // Each fund is mapped by carouselMapper into the item type the carousel draws.
            val carouselItems = state.funds.map { carouselMapper.toItem(it) }

            VelvoNiaCarousel(
                theme,
                selectedIndex,
                carouselItems,
                fundsConfig.isSavingsEnabled && hideAmounts,
                this::onShareAccountDetails,
                Modifier.onGloballyPositioned { onContentOffset(it.size.height) },
                { position ->
                    logDebug(logTag, "onPageChanged to currentPosition $position")
                    // Selection is sent before the comparison below, but the comparison uses the
                    // captured state, so it checks against the position shown before this swipe.
                    onFundSelected(state, position)
                    // The swipe event is tracked only when the page differs from
                    // state.selectedPosition, so a callback for the current page is not counted as
                    // a swipe.
                    if (state.selectedPosition != position) {
                        fundsTracker.trackEvent(FundsTrackerTag.Fund.Event.SWIPE_FUND_CAROUSEL)
                    }
                }
            )
        }
    }

    @Composable
    private fun AddFlameShortcutsRoundedGroup(state: VelvoNiaState, contextProvider: () -> Context) {
        // When options are not OptionsData, the list is empty and the group is drawn with no
        // shortcuts.
        val data = state.options as? VelvoNiaState.OptionsState.OptionsData
        val options = data?.options ?: emptyList()

        // A click looks up navigationOptions at the same index as the shortcut, so the two lists
        // must stay aligned position by position. A null navigationOptions makes the click do
        // nothing.
        val shortcuts =
            options.mapIndexed { index, option ->
                option.toShortcutModel(contextProvider(), onClick = {
                    data?.navigationOptions?.get(index)?.let { navigationOption ->
                        velvoNiaViewModel.onOptionSelected(option = navigationOption)
                    }
                })
            }

        val groupConfig = ShortcutsGroupConfigBuilder().apply {
            setType(FlameShortcutsRoundedGroupType.HORIZONTAL)
        }.build()
        val groupData = ShortcutsGroupDataBuilder().apply {
            setShortcuts(shortcuts)
        }.build()
        val groupAccessibility = ShortcutsGroupAccessibilityBuilder().apply {
            // The group is focusable and merges its children, so accessibility services treat the
            // row as one node.
            setFocusable(true)
            setMergeDescendants(true)
        }.build()
        FlameShortcutsRoundedGroup(
            data = groupData,
            config = groupConfig,
            accessibility = groupAccessibility
        )
    }

    @Composable
    private fun AddOrderAndTransactionListItem(
        data: VelvoNiaState.TransactionsState.TransactionsData,
        theme: FlameTheme,
        hideAmounts: Boolean
    ) {
        val viewMoreItem = TransactionListItem.ViewMoreItem()
        // Appends the view-more marker when hasMore is true. Otherwise it appends a null element,
        // which falls to the else branch below and draws nothing.
        val items = data.items + (if (data.hasMore) viewMoreItem else null)
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            items.forEachIndexed { index, item ->
                when (item) {
                    is TransactionListItem.YearItem -> FundsYearItem(item, theme)
                    is TransactionListItem.OrderAndTransactionItem -> {
                        // The header gets a flag that is true only for the first row in the list.
                        TransactionHeader(index == 0, item, theme)
                        TransactionItem(
                            index,
                            item,
                            { position, transaction ->
                                velvoNiaViewModel.onTransactionVisible(transaction, position)
                            },
                            { isSelectable, _, transaction ->
                                if (isSelectable) {
                                    fundsTracker.trackEvent(FundsTrackerTag.Fund.Event.ORDER_TRANSACTION_DETAIL)
                                    velvoNiaViewModel.openTransactionDetail(transaction.detail)
                                }
                            },
                            hideAmounts,
                            theme
                        )
                    }
                    is TransactionListItem.ViewMoreItem -> ZenviVelMoreButton()
                    else -> Unit
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.ZenviVelMoreButton() {
        val modifier = Modifier
            .align(Alignment.End)
            .padding(16.dp)
        val data = ActionLinkDataBuilder().apply {
            setText(StringLoader.getString(AppText.viewMore))
            setIcon(
                ActionLinkIconBuilder().apply {
                    setIcon(IconSource.Resource(FlameIcons.arrowRight))
                    setPosition(IconPosition.RIGHT)
                }.build()
            )
        }.build()
        val accessibility = ActionLinkAccessibilityBuilder().apply {
            setButtonRole(true)
        }.build()
        val interaction = ActionLinkInteractionBuilder().apply {
            setOnClick {
                // Tracks on the general analytics tracker with the fund screen name, then asks the
                // view model to load more.
                trackerManager.trackEvent(
                    FundsTrackerTag.Fund.FUND.screenName,
                    FundsTrackerTag.Fund.Event.VIEW_MORE.eventName
                )
                velvoNiaViewModel.onViewMoreClick()
            }
        }.build()
        FlameActionLink(
            data = data,
            modifier = modifier,
            interaction = interaction,
            accessibility = accessibility,
            testTag = FundsTestTags.Orders.ViewMoreButton.id.toString()
        )
    }

    override fun onAttach(context: Context) {
        // super.onAttach runs first, and injection follows before any injected field or view model
        // is touched.
        super.onAttach(context)
        // Looks up the feature injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<ZenviVelInjector>()
            .firstOrNull()
        // A missing injector fails fast here, because every injected lateinit field would
        // otherwise throw later on first access.
        if (injector == null) {
            val simpleName = ZenviVelInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the top bar is set up again each time the screen returns to the
        // foreground, for example after another screen changes it.
        configureTopBar(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view is tracked once per view creation. observeEvents then subscribes to view
        // model events for this view.
        trackScreenView()
        observeEvents()
    }

    private fun trackScreenView() {
        fundsTracker.trackScreen()
    }

    private fun trackFundSelected(alias: String) {
        // Only the alias changes between calls. Category and content type are fixed for every fund
        // selection.
        val extras = mapOf(
            "item_id" to alias,
            "product_category" to "investment",
            "content_type" to "fund"
        )
        trackerManager.trackEvent(
            FundsTrackerTag.Fund.FUND.screenName,
            FundsTrackerTag.Fund.Event.SELECT_CONTENT.eventName,
            extras
        )
    }

    private fun onFundSelected(state: VelvoNiaState, selectedFundPosition: Int) {
        // Indexes funds by the carousel position, so the position must lie within the same funds
        // list the carousel was built from.
        val fund = state.funds[selectedFundPosition]
        velvoNiaViewModel.selectFund(fund.id)
        trackFundSelected(fund.alias)
    }

    /**
     * Public so the carousel can call it through a method reference. It tracks first, then shares
     * the text as a String.
     */
    fun onShareAccountDetails(value: CharSequence) {
        trackerManager.trackEvent(
            FundsTrackerTag.Fund.FUND.screenName,
            FundsTrackerTag.Fund.Event.SHARE_ACCOUNT_DETAILS.eventName
        )
        shareManager.share(value.toString())
    }

    fun showMoreOptions(moreOptions: Map<OptionCategory, List<NavigationOption>>) {
        // Turns each option category into a titled section with its option views. Entries follow
        // moreOptions' own iteration order.
        moreOptionsWrapper = moreOptions.entries.associate { entry ->
            val section = TitleSection(
                optionsMapper.getCategoryTitle(resourceProvider, entry.key),
                optionsMapper.getCategoryId(entry.key)
            )
            section to entry.value.map { optionsMapper.toOptionView(it) }
        }
        val bottomSheet = OneShortcutsMoreOptionsDialogFragment()
        bottomSheet.setThemeResId(DialogStyles.moreOptionsTheme)
        // Maps dialog positions back to options. groupPosition picks the key at that place in
        // moreOptions' key order, and childPosition picks the option in that key's list. For
        // groups [X, Y], the result (1, 0) selects Y's first option. It navigates and tracks only
        // when both lookups succeed.
        bottomSheet.setResultListener { groupPosition, childPosition ->
            moreOptions[moreOptions.keys.elementAt(groupPosition)]?.get(childPosition)?.let { option ->
                navigator.goTo(option.navigation, option.navigationData)
                fundsTracker.trackOption(option)
            }
        }
        // The sheet is draggable and tagged with a fixed name before it is shown.
        bottomSheet.setPendingState(
            DialogConfigBuilder().apply {
                setDraggable(true)
                setTag("one_shortcuts_more_options_dialog_section")
            }.build()
        )
        bottomSheet.setOnBackCallback {
            // Restores the top bar on back when one exists. A null top bar is skipped.
            topBarManager.getTopBar()?.restore()
        }
        // Shown through childFragmentManager, so the sheet's lifecycle is tied to this fragment.
        bottomSheet.safeShow(childFragmentManager)
    }

    fun showLoading() {
        // Dismissing the loader runs hideLoading, so a dismissal and an explicit hide both go
        // through the same call.
        loadingManager.showLoading(this, alpha = 0.8f, onDismiss = { hideLoading() })
    }

    fun trackError(code: String?, description: String?) {
        trackerManager.trackEvent(
            FundsTrackerTag.Fund.FUND.screenName,
            FundsTrackerTag.Fund.Event.ERROR.eventName,
            mapOf("_code" to code.orEmpty(), "_description" to description.orEmpty())
        )
    }

    fun onNavigationOpened(event: NavigationOpenedEvent) {
        // The system share option shares the event's transaction as text and does nothing if the
        // transaction is null. Every other option goes through the navigator.
        if (event.option.navigation == CoreNavigation.SHARE_SYSTEM) {
            event.transaction?.let { transaction ->
                shareManager.share(transaction.toShareText(resourceProvider, timeManager))
            }
        } else {
            navigator.goTo(event.option.navigation, event.option.navigationData)
        }
        // Tracking runs after either branch unless the navigation handler says it already tracks
        // this destination and data, so no option is tracked twice.
        if (!navigationHandler.handlesTracking(event.option.navigation, event.option.navigationData)) {
            fundsTracker.trackOption(event.option)
        }
    }

    fun hideLoading() {
        loadingManager.hideLoading(this)
    }

    fun openPersonalAreaProducts() {
        // Opens the personal area product list at the funds section, identified by the section id
        // of FUNDS_SECTION_ID.
        navigator.goTo(
            PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY,
            LordaTixSectionData(LordaTixSectionType.FUNDS_SECTION_ID.sectionId)
        )
    }
}
