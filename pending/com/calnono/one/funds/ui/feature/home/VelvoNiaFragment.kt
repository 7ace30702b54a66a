/*
 * Builds a funds home screen with a fund carousel on top, a header with the selected fund's alias
 * and amount, shortcut options, and an expandable bottom section for details and transactions. The
 * fragment injects its dependencies in onAttach. When the view is created it installs the three
 * content views, then collects VelvoNiaViewModel state and event flows bound to the view
 * lifecycle. Carousel page changes pass the chosen fund id to the view model and refresh the
 * header and bottom section. The state flows fill the bottom section, and one-shot events drive
 * navigation, sharing, error tracking and a loading overlay. Carousel and transaction adapters are
 * installed through the setupAdapters callback given to the discreet mode controller, so they
 * carry the current discreet flag.
 */
package com.calnono.one.funds.ui.feature.home

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.moreoptions.OneShortcutsMoreOptionsDialogFragment
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleGlobalError
import com.calnono.one.funds.domain.tracker.FundsTrackerTag.Fund
import com.calnono.one.funds.ui.R
import com.calnono.one.funds.ui.databinding.FragmentFundHomeBinding
import com.calnono.one.funds.ui.feature.home.bottomsheet.ProfitabilityBottomSheetDialogFragment
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.HiddenTagBottomSheetPresenter
import com.calnono.one.presentation.extension.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.product.DiscreetModeController
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import dialogconfig.DialogConfigBuilder
import expandable.ExpandableItem
import extensions.formatAmount
import extensions.navigateBack
import extensions.showSafely
import extensions.toYear
import ui.FundOrderAndTransactionAdapter
import ui.VelvoNiaTransactionsSeparatorAdapter
import ui.FundsTransactionsYearAdapter
import fundsadapter.ZenviVelMoreAdapter
import app.funds.carousel.FocusPayload
import app.funds.carousel.FundCarouselItem
import app.funds.carousel.FundsCarouselAdapter
import app.funds.carousel.SelectionPayload
import app.items2.DetailsItemListener
import app.items2.DetailsRowItem
import app.items2.ListItem
import fundsmapper.toDetailRows
import fundsmapper.toShareText
import fundsmapper.toTransactionItems
import funds.navigation.FundsNavigator
import fund.presentation.CategoryNavigationOptions
import fund.presentation.FundPresenter
import fund.presentation.ShareNavigationOptions
import app.funds.tracking.FundsScreenTracker
import zenvivel.FundsExpandableView
import zenvivel.FundsHeaderView
import funds.di.ZenviVelInjector
import app.resources5.LocalizedStrings
import localization.Strings
import logger.logDebug
import util.extensions.logTag
import app.shortcut.CommonOptionView
import injection.config.ProductFlags
import producttype.ProductType
import share.ShareableManager
import navigation10.Category
import app.store.Store
import app.store.StoreHolder
import style.DialogStyle
import app.viewmodel2.ViewModelFactory
import kotlin.properties.Delegates

/**
 * Acts as HiddenTagBottomSheetPresenter, which supplies the showHiddenTagBottomSheet call used by
 * the carousel adapter, and as StoreHolder through the store property; the layout is inflated by
 * the Fragment constructor argument.
 */
internal class VelvoNiaFragment : Fragment(
    R.layout.fragment_fund_home
), HiddenTagBottomSheetPresenter, StoreHolder {

    /**
     * Every view access goes through productHome on this binding; its top, header and bottom
     * contents are later cast back to concrete types, so initViews must set them before any state
     * arrives.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentFundHomeBinding::class.java)

    /**
     * The factory lambda runs only on first access, which must come after onAttach because
     * viewModelFactory is a lateinit filled by injection.
     */
    private val viewModel by viewModels<VelvoNiaViewModel> { viewModelFactory }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity; this
     * screen only reads userPrefs from it.
     */
    private val globalUserPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }

    /**
     * Uses the default factory and is scoped to this fragment; only its PrimaryClickEvent is acted
     * upon.
     */
    private val verificationViewModel by viewModels<VerificationSheetViewModel>()

    /**
     * These lateinit fields are filled by injector.inject in onAttach; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fundsNavigator: FundsNavigator
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var productFlags: ProductFlags
    lateinit var navigationHandler: GlobalNavigator
    lateinit var topBarManager: OneTopBarManager
    lateinit var loadingFragmentManager: LoadingFragmentManager
    lateinit var localizedStrings: LocalizedStrings
    lateinit var timeManager: TimeManager
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var shareableManager: ShareableManager
    lateinit var globalErrorHandler: GlobalErrorHandler
    lateinit var fundPresenter: FundPresenter
    lateinit var categoryNavigationOptions: CategoryNavigationOptions
    lateinit var shareNavigationOptions: ShareNavigationOptions
    lateinit var velvoNiaNavigationHandler: VelvoNiaNavigationHandler
    lateinit var fundsScreenTracker: FundsScreenTracker
    lateinit var discreetModeController: DiscreetModeController

    /**
     * Required by StoreHolder and lateinit like the injected fields, so it must be assigned before
     * anything reads it through that interface.
     */
    override lateinit var store: Store

    /**
     * Injection runs right after super.onAttach, so every lateinit dependency is ready before
     * onViewCreated and onResume use it. The sequence holds a single element, so firstOrNull can
     * only return that context's component.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector comes only from the application context, and only if that context is a
        // ComponentProvider whose component is a ZenviVelInjector. If none is found, attaching
        // fails with an IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<ZenviVelInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${ZenviVelInjector::class.java.simpleName} " +
                        "in the ApplicationComponent. If you're using a dagger.Subcomponent, " +
                        "you probably need `scopedBindings<${ZenviVelInjector::class.java.simpleName}>()`."
            )
        // Fills the lateinit fields of this instance, including viewModelFactory, which the view
        // model delegates need.
        injector.inject(this@VelvoNiaFragment)
    }

    /**
     * The toolbar title, listeners and back handling are reapplied on every resume, not only when
     * the view is created, so the toolbar is set again when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    /**
     * Views are built before observers start, because the state handlers cast topContent,
     * screenHeaderContent and bottomContent, and those casts would fail if the contents were not
     * set yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
        initViews()
        initObservers()
    }

    /**
     * The carousel, header and expandable section are each set on productHome once for every view
     * creation.
     */
    private fun initViews() {
        addTopContent()
        addScreenHeader()
        addBottomContent()
    }

    /**
     * State collectors start before event collectors; both stop with viewLifecycleOwner, so they
     * start again when the view is recreated.
     */
    private fun initObservers() {
        initObserverState()
        initObserverEvent()
    }

    /**
     * Clicking the details or transactions section only asks the view model to load. The data
     * comes back through detailsState and transactionsState. Only the view-more delegate is added
     * here; the other transaction delegates are added in setupAdapters. The two listener
     * properties are initialized at construction, so they are already set when this runs.
     */
    private fun addBottomContent() {
        binding.productHome.setBottomContent(
            FundsExpandableView(
                context = requireView().context,
                detailSelectedListener = onTransactionDetailSelected,
                analyticsTracker = analyticsTracker,
                detailsItemListener = object : DetailsItemListener {
                    override fun onDetailsClick(item: ExpandableItem) {
                        viewModel.loadDetails()
                    }

                    override fun onTransactionsClick(item: ExpandableItem) {
                        viewModel.loadTransactions()
                    }
                }
            ).apply {
                addDelegate(ZenviVelMoreAdapter(onViewMoreClick))
            }
        )
    }

    private fun trackScreen() {
        fundsScreenTracker.trackScreen()
    }

    /**
     * Records a select-content event for the chosen carousel fund, with its alias as item id and a
     * fixed investment category and fund content type.
     */
    private fun trackSelectContent(fundItem: FundCarouselItem) {
        analyticsTracker.trackEvent(
            screenId = Fund.FUND.screenName,
            eventMap = mapOf(
                "item_id" to fundItem.alias,
                "product_category" to "investment",
                "content_type" to "fund"
            ),
            eventName = Fund.Event.SELECT_CONTENT.eventName
        )
    }

    /**
     * The local scrolling flag is captured by the page-scroll callback and keeps its value across
     * callbacks for this carousel instance.
     */
    private fun addTopContent() {
        var scrolling = false
        binding.productHome.setTopContent(
            content = (
                    OneProductCarouselView<FundCarouselItem>(
                        context = requireView().context
                    ).apply {
                        setItemMargins(
                            R.dimen.margin_16dp,
                            R.dimen.margin_8dp
                        )
                        setOnPageScrolled { _, _, offset, _ ->
                            val previousScrolling = scrolling
                            // A nonzero offset means the pager is between pages. For example,
                            // offsets 0.3 then 0.5 turn scrolling on only once, and a final offset
                            // of 0 turns it off again.
                            scrolling = (offset != 0f)
                            // Items are only refreshed when the scrolling state flips
                            if (scrolling != previousScrolling) {
                                productCarouselAdapter.currentItems
                                    .forEach { it.isScrolling = scrolling }
                                // View.post defers the refresh until after the current scroll
                                // callback returns, rather than notifying the adapter inside it.
                                post { refreshCarousel(this) }
                            }
                        }
                        setOnPageChanged { position -> onCarouselPageChanged(position) }
                        setHeaderTitle(
                            title = localizedStrings.getString(Strings.fundsCarouselTitle),
                            carouselViewPager = carouselViewPager
                        )
                        setHeaderMessage(
                            headerTopMsg = localizedStrings.getString(Strings.fundsCarouselMessage)
                        )
                    }
                    )
        )
    }

    /**
     * selectedPos must be a valid index into fundCarouselModels. The selection flag is set before
     * submitItems, so the adapter receives the item already marked, and newPos moves the carousel
     * to that page.
     */
    private fun selectFund(fundCarouselModels: List<FundCarouselItem>, selectedPos: Int) {
        fundCarouselModels[selectedPos].isSelected = true
        (binding.productHome.topContent as OneProductCarouselView<FundCarouselItem>).submitItems(
            items = fundCarouselModels,
            newPos = selectedPos
        )
        updateScreenHeader(fundCarouselModels[selectedPos])
    }

    /**
     * Notifies every item from index 0 for itemCount items with FocusPayload, so bound holders can
     * do a partial rebind; with 5 items the range is 0 to 4.
     */
    private fun refreshCarousel(carousel: OneProductCarouselView<FundCarouselItem>) {
        carousel.productCarouselAdapter.notifyItemRangeChanged(
            0,
            carousel.productCarouselAdapter.itemCount,
            FocusPayload
        )
    }

    /**
     * Keeps two lists in step: the view's items, whose old and new selections are changed and
     * notified after a post, and a copy of the adapter's currentItems, which is updated with
     * SelectionPayload. It then tells the view model the new fund id, points the bottom section at
     * that fund's contract, rewrites the header and records analytics, in that order.
     */
    private fun OneProductCarouselView<FundCarouselItem>.onCarouselPageChanged(currentPosition: Int) {
        logDebug(this.logTag, "onPageChanged to currentPosition $currentPosition")
        val previousPosition = items.indexOfFirst { it.isSelected }
        if (previousPosition != -1) {
            setItemSelected(false, previousPosition)
        }
        setItemSelected(true, currentPosition)
        val carouselItems = productCarouselAdapter.currentItems.toMutableList()
        // In the copied adapter list, the first item still marked selected is cleared and updated
        // without a payload, before the current position is marked.
        carouselItems.indexOfFirst { it.isSelected }.takeIf { it >= 0 }?.let { selectedIndex ->
            carouselItems.getOrNull(selectedIndex)?.isSelected = false
            updateItem(carouselItems, selectedIndex)
        }
        carouselItems[currentPosition].isSelected = true
        // Only the current position is set highlighted here; no step in this method clears
        // isHighlighted on other items.
        carouselItems[currentPosition].isHighlighted = true
        updateItem(carouselItems, currentPosition, SelectionPayload)
        val selectedItem = items[currentPosition]
        viewModel.selectFund(selectedItem.id)
        expandableView().setContract(selectedItem.contract)
        updateScreenHeader(selectedItem)
        trackSelectContent(selectedItem)
    }

    /**
     * The flag changes right away, but the adapter notification is posted, so it runs after the
     * current callback.
     */
    private fun OneProductCarouselView<FundCarouselItem>.setItemSelected(isSelected: Boolean, position: Int) {
        items[position].isSelected = isSelected
        post { productCarouselAdapter.notifyItemChanged(position) }
    }

    private fun toggleTransactionDetail(index: Int, transactionDetail: ListItem.TransactionDetail) {
        expandableView().updateTransactionDetail(index, transactionDetail)
    }

    /**
     * The click index refers back into navigationOptions, so the shortcut views must keep the same
     * order as the options they are mapped from.
     */
    private fun setNavigationOptions(
        navigationOptions: List<NavigationOption>,
        moreNavigationOptions: Map<Category, List<NavigationOption>>
    ) {
        binding.productHome
            .setShortcuts(
                navigationOptions.map { categoryNavigationOptions.toOptionView(it) }
            ) { index ->
                onNavigationOptionClicked(
                    navigationOptions,
                    moreNavigationOptions,
                    index
                )
            }
    }

    /**
     * A SHOW_MORE_OPTIONS shortcut opens the more-options dialog locally; any other shortcut is
     * passed to the view model by its position.
     */
    private fun onNavigationOptionClicked(
        navigationOptions: List<NavigationOption>,
        moreNavigationOptions: Map<Category, List<NavigationOption>>,
        index: Int
    ) {
        when (navigationOptions[index].navigation) {
            CoreNavigation.SHOW_MORE_OPTIONS ->
                showMoreOptions(moreNavigationOptions)

            else -> viewModel.onOptionSelected(position = index)
        }
    }

    /**
     * The header is set once; updateScreenHeader later casts screenHeaderContent back to
     * FundsHeaderView to fill it in.
     */
    private fun addScreenHeader() {
        binding.productHome.setScreenHeaderContent(
            content = FundsHeaderView(
                context = requireView().context
            )
        )
    }

    /**
     * Maps each view-model event to a UI action. Error events reach the global handler or are only
     * tracked. Navigation events open screens or share. The transaction-detail pair shows the
     * loading overlay and then hides it once the data arrives.
     */
    private fun initObserverEvent() {
        viewModel.viewEvents.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is VelvoNiaViewModel.ViewEvent.GlobalErrorEvent -> {
                    globalErrorHandler.handleGlobalError(this, event.error)
                }

                is VelvoNiaViewModel.ViewEvent.ErrorEvent ->
                    showGenericError(event.code, event.message)

                is VelvoNiaViewModel.ViewEvent.NavigationOpenedEvent -> {
                    handleNavigationOpened(event)
                }

                is VelvoNiaViewModel.ViewEvent.VelvoNiaLoadedEvent -> {
                    // After a fund load, only sections that are currently expanded are reloaded;
                    // collapsed sections load when the user opens them.
                    if (isDetailsExpanded()) {
                        viewModel.loadDetails()
                    }
                    if (isTransactionsExpanded()) {
                        viewModel.loadTransactions()
                    }
                }

                is VelvoNiaViewModel.ViewEvent.TransactionDetailLoadingEvent -> {
                    showLoadingFlame()
                }

                is VelvoNiaViewModel.ViewEvent.TransactionDetailDataEvent -> {
                    hideLoadingFlame()
                    toggleTransactionDetail(event.index, event.transactionDetail)
                }

                is VelvoNiaViewModel.ViewEvent.NavigateToOrderAndTransactionsEvent -> {
                    fundsNavigator.openOrdersTransactions()
                }

                is VelvoNiaViewModel.ViewEvent.NavigateToGalveNiaEvent -> {
                    navigateToPersonalAreaProducts()
                }
            }
        }
        // Of the verification sheet's events, only the primary click is passed on, as a
        // confirmation to the view model; all others are ignored.
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner) { containerEvent ->
            when (containerEvent) {
                is VerificationSheetViewModel.Event.PrimaryClickEvent -> viewModel.onVerificationConfirmed()
                else -> Unit
            }
        }
    }

    /**
     * Discreet mode is collected first, and its handler receives setupAdapters as a callback to
     * rebuild adapters with the current flag. The other four flows each route to a matching update
     * method.
     */
    private fun initObserverState() {
        with(viewModel) {
            discreetModeState.collectInLifeCycle(viewLifecycleOwner) {
                discreetModeController.handleState(it, ::setupAdapters)
            }
            fundsState.collectInLifeCycle(viewLifecycleOwner) { state -> updateFundsState(state) }
            optionsState.collectInLifeCycle(viewLifecycleOwner) { state -> updateOptionsState(state) }
            detailsState.collectInLifeCycle(viewLifecycleOwner) { state -> updateDetailsState(state) }
            transactionsState.collectInLifeCycle(viewLifecycleOwner) { state -> updateTransactionsState(state) }
        }
        // The tracker metric falls back to an empty string when the prefs or their prinoMexType
        // are null.
        globalUserPrefsViewModel.userPrefs.collectInLifeCycle(viewLifecycleOwner) { globalUserPref ->
            fundsScreenTracker.setMetric(
                globalUserPref?.prinoMexType?.metric ?: ""
            )
        }
    }

    /**
     * Sets a new carousel adapter with the discreet flag and three callbacks: share, profitability
     * tooltip and hidden tag. It then adds the separator, year and order/transaction delegates to
     * the bottom section. Each callback records its analytics event before it acts.
     */
    private fun setupAdapters(discreetMode: Boolean) {
        (binding.productHome.topContent as OneProductCarouselView<FundCarouselItem>).setCarouselAdapter(
            FundsCarouselAdapter(
                localizedStrings,
                productFlags,
                fundPresenter,
                { item ->
                    analyticsTracker.trackEvent(
                        Fund.FUND.screenName,
                        Fund.Event.SHARE_ACCOUNT_CARROUSEL.eventName
                    )
                    // The share text is built by the presenter from the item's shareData and then
                    // given to the shareable manager.
                    shareableManager.share(fundPresenter.getShareText(item.shareData, localizedStrings))
                },
                {
                    analyticsTracker.trackEvent(
                        Fund.FUND.screenName,
                        Fund.Event.TOOLTIP_PROFITABILITY.eventName
                    )
                    ProfitabilityBottomSheetDialogFragment().showSafely(parentFragmentManager)
                },
                {
                    showHiddenTagBottomSheet(
                        this,
                        localizedStrings,
                        onActionClick = { navigateToPersonalAreaProducts() }
                    )
                },
                discreetMode
            )
        )
        // This cast requires addBottomContent to have set a FundsExpandableView beforehand.
        val bottomContent = binding.productHome.bottomContent as FundsExpandableView
        bottomContent.addDelegate(VelvoNiaTransactionsSeparatorAdapter())
        bottomContent.addDelegate(FundsTransactionsYearAdapter())
        bottomContent.addDelegate(
            FundOrderAndTransactionAdapter(
                bottomContent.stringLoader,
                { item, position ->
                    analyticsTracker.trackEvent(
                        Fund.FUND.screenName,
                        Fund.Event.SHARE_TRANSACTION.eventName
                    )
                    viewModel.onShareTransaction(item, position)
                },
                { position, item ->
                    if (item.isOrder) {
                        analyticsTracker.trackEvent(
                            Fund.FUND.screenName,
                            Fund.Event.ORDER_TRANSACTION_DETAIL.eventName
                        )
                    }
                    viewModel.onTransactionClicked(position, item)
                },
                productFlags,
                fundPresenter,
                timeManager,
                discreetMode
            )
        )
    }

    /**
     * If topBar is null, only showTopBar runs and no title or listener is set. Title focus is
     * requested last, after all listeners are in place.
     */
    private fun setupToolbar() {
        with(topBarManager) {
            showTopBar()
            topBar?.also { toolbar ->
                toolbar.title = localizedStrings.getString(Strings.fundsToolbarTitle)
                // The accessibility title uses the same localized string as the visible title.
                toolbar.accessibilityTitle = localizedStrings.getString(Strings.fundsToolbarTitle)
                toolbar.showBackButton()
                // System and toolbar back both go through onBackClick, so a back event is tracked
                // before the fragment navigates back.
                setupBackNavigation(this@VelvoNiaFragment) { onBackClick() }
                toolbar.setOnDrawerClickListener { onDrawerClick(this, it) }
                toolbar.setActionListeners(
                    { onHelpClick(it) },
                    { onSearchClick(it) }
                )
                toolbar.setMenuContentDescription(localizedStrings.getString(Strings.menuContentDescription))
                toolbar.requestTitleFocus()
            }
        }
    }

    /**
     * Records the back event first, then pops this screen with the navigateBack extension.
     */
    private fun onBackClick() {
        analyticsTracker.trackEvent(Fund.FUND.screenName, Fund.Event.BACK.eventName)
        navigateBack()
    }

    private fun onDrawerClick(manager: OneTopBarManager, button: View) {
        analyticsTracker.trackEvent(Fund.FUND.screenName, Fund.Event.PRIVATE_MENU.eventName)
        manager.openDrawer()
    }

    private fun onSearchClick(button: View) = showGlobalSearch()

    /**
     * Opens contextual help scoped to the funds section id and records the click through the
     * screen tracker.
     */
    private fun onHelpClick(button: View) {
        fundsScreenTracker.trackClick(Fund.Event.CONTEXTUAL_HELP)
        navigationHandler.navigate(
            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            LordaTixSectionData(LordaTixSectionType.FUNDS_SECTION_ID.sectionId)
        )
    }

    /**
     * Converts each category into a TitleSection made of its title and icon, paired with that
     * category's option views. The dialog opens expanded with the standard header. It is shown on
     * the child fragment manager, and closing it moves focus back to the toolbar title.
     */
    private fun showMoreOptions(moreNavigationOptions: Map<Category, List<NavigationOption>>) {
        moreOptionsWrapper = moreNavigationOptions.entries.associate {
            TitleSection(
                categoryNavigationOptions.getTitle(
                    localizedStrings, it.key
                ), categoryNavigationOptions.getIcon(it.key)
            ) to it.value.map { option -> categoryNavigationOptions.toOptionView(option) }
        }
        with(OneShortcutsMoreOptionsDialogFragment()) {
            setHeaderStyle(DialogStyle.STANDARD)
            setOnOptionClickListener { section, position ->
                onMoreOptionSelected(moreNavigationOptions, section, position)
            }
            setConfig(
                DialogConfigBuilder().run {
                    setExpanded(true)
                    setSectionTag("one_shortcuts_more_options_dialog_section")
                    build()
                }
            )
            setOnDismissAction {
                onMoreOptionsDismissed()
            }
            showSafely(this@VelvoNiaFragment.childFragmentManager)
        }
    }

    /**
     * The section index is mapped to a category by the map's key order, so the dialog's sections
     * must follow the same order. For example, with keys A and B, section 1 and position 0 select
     * the first option of B. Navigation happens before the tracking call.
     */
    private fun onMoreOptionSelected(
        moreNavigationOptions: Map<Category, List<NavigationOption>>,
        section: Int,
        position: Int
    ) {
        moreNavigationOptions[moreNavigationOptions.keys.elementAt(section)]?.let { options ->
            options[position]?.let { navOption ->
                navigationHandler.navigate(navOption.navigation, navOption.navigationData)
                fundsScreenTracker.trackNavigation(navOption)
            }
        }
    }

    private fun onMoreOptionsDismissed() {
        topBarManager.topBar?.requestTitleFocus()
    }

    /**
     * Opens global search with a context marking the funds home as its origin screen.
     */
    private fun showGlobalSearch() {
        navigationHandler.navigate(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(
                contextualisedSearchScreenType = ContextualisedSearchScreenType.FUNDS_HOME
            )
        )
    }

    /**
     * Reached both from NavigateToGalveNiaEvent and from the hidden-tag sheet action, and uses the
     * funds section id in both cases.
     */
    private fun navigateToPersonalAreaProducts() {
        navigationHandler.navigate(
            PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY,
            LordaTixSectionData(LordaTixSectionType.FUNDS_SECTION_ID.sectionId)
        )
    }

    /**
     * Only records an analytics error event; a null code or description is sent as an empty
     * string.
     */
    private fun showGenericError(code: String?, description: String?) {
        analyticsTracker.trackEvent(
            screenId = Fund.FUND.screenName,
            eventMap = mapOf(
                "_code" to (code ?: ""),
                "_description" to (description ?: "")
            ),
            eventName = Fund.Event.ERROR.eventName
        )
    }

    /**
     * Wired through onTransactionDetailSelected: it tracks the share and then shares the given
     * string as is.
     */
    private fun trackShareDetails(alias: String) {
        analyticsTracker.trackEvent(
            Fund.FUND.screenName,
            Fund.Event.SHARE_ACCOUNT_DETAILS.eventName
        )
        shareableManager
            .share(alias)
    }

    /**
     * Wired through onViewMoreClick: it tracks the tap and then asks the view model for more
     * transactions.
     */
    private fun trackViewMore() {
        analyticsTracker.trackEvent(
            Fund.FUND.screenName,
            Fund.Event.VIEW_MORE.eventName
        )
        viewModel
            .loadMoreTransactions()
    }

    private fun handleNavigationOpened(
        event: VelvoNiaViewModel.ViewEvent.NavigationOpenedEvent
    ) {
        // A system-share option shares the event item's text, or does nothing when the item is
        // null; any other option goes to the global navigator with its data.
        if (event.navigationOption.navigation == CoreNavigation.SHARE_SYSTEM) {
            event.item?.let {
                shareableManager.share(it.toShareText(localizedStrings, timeManager))
            }
        } else {
            navigationHandler.navigate(
                event.navigationOption.navigation,
                event.navigationOption.navigationData
            )
        }

        // Analytics is recorded only for navigations that velvoNiaNavigationHandler does not
        // handle.
        if (!velvoNiaNavigationHandler.handles(
                event.navigationOption.navigation,
                event.navigationOption.navigationData
            )
        ) {
            fundsScreenTracker.trackNavigation(event.navigationOption)
        }
    }

    /**
     * Only FundsLoaded changes the UI. The bottom contract is set from the view model's selected
     * fund, and the carousel opens on that fund's index. The selected fund's id must appear in
     * state.funds, because selectFund indexes the list directly.
     */
    private fun updateFundsState(state: VelvoNiaViewModel.FundsState) {
        when (state) {
            is VelvoNiaViewModel.FundsState.FundsLoaded -> {
                expandableView().setContract(viewModel.selectedFund.contract)
                val carouselItems = state.funds.map {
                    fundPresenter.toCarouselItem(it)
                }
                val initialSelected = state.funds.indexOfFirst { fund ->
                    fund.id == viewModel.selectedFund.id
                }
                selectFund(carouselItems, initialSelected)
            }

            else -> {}
        }
    }

    /**
     * Detail rows are built with the discreet flag as read at this moment. Loading shows a
     * placeholder, and a load error shows the first header content.
     */
    private fun updateDetailsState(state: VelvoNiaViewModel.DetailsState) {
        when (state) {
            is VelvoNiaViewModel.DetailsState.DetailsLoaded -> {
                addDetailRows(
                    state.details.toDetailRows(
                        localizedStrings,
                        timeManager,
                        fundPresenter,
                        discreetModeController.isDiscreetModeEnabled()
                    )
                )
            }

            is VelvoNiaViewModel.DetailsState.DetailsLoading ->
                showDetailsLoading()

            is VelvoNiaViewModel.DetailsState.DetailsLoadError ->
                addFirstHeaderContent()
        }
    }

    /**
     * Only OptionsLoaded installs shortcuts; other option states leave the current shortcuts
     * unchanged.
     */
    private fun updateOptionsState(state: VelvoNiaViewModel.OptionsState) {
        when (state) {
            is VelvoNiaViewModel.OptionsState.OptionsLoaded -> {
                setNavigationOptions(state.options, state.moreOptions)
            }

            else -> {}
        }
    }

    private fun updateTransactionsState(state: VelvoNiaViewModel.TransactionsState) {
        when (state) {
            is VelvoNiaViewModel.TransactionsState.TransactionsLoaded -> {
                val showViewMore = state.showViewMore
                // groupBy keeps the order in which years first appear. For example, three
                // transactions over two years give two groups and 3 + 3 × 2 = 9 items: each group
                // adds Separator("1"), a Year row, Separator("2") and its rows.
                state.transactions.groupBy {
                    it.date.toYear()
                }.also { entries ->
                    buildList<ListItem> {
                        entries.onEachIndexed { index, entry ->
                            add(ListItem.Separator("1"))
                            // The year label uses the date of the group's first transaction, which
                            // shares its year with the others in the group.
                            add(ListItem.Year(entry.value.first().date))
                            add(ListItem.Separator("2"))
                            addAll(
                                entry.value.toTransactionItems(
                                    viewModel.transactionOptions.map { option ->
                                        shareNavigationOptions.toOptionView(option)
                                    },
                                    ProductType.Investment.Fund.id.toString(),
                                    index == entries.size - 1 && showViewMore
                                )
                            )
                        }
                    }.also {
                        // The list is set together with the view model's expandedTransactions set,
                        // and the view-more content is added after it.
                        setTransactionsList(
                            viewModel.expandedTransactions,
                            it
                        )
                        if (showViewMore) {
                            addViewMoreContent()
                        }
                    }
                }
            }

            is VelvoNiaViewModel.TransactionsState.TransactionsLoading ->
                addTransactionsLoadingContent()

            is VelvoNiaViewModel.TransactionsState.TransactionsEmpty ->
                addEmptyContent()

            is VelvoNiaViewModel.TransactionsState.TransactionsLoadError ->
                addLoadingContent()
        }
    }

    /**
     * This and the one-line helpers below forward to the FundsExpandableView cast of
     * bottomContent.
     */
    private fun addDetailRows(rows: List<DetailsRowItem>) = expandableView().setDetails(rows)

    private fun setTransactionsList(
        expandStateIndexList: Set<Pair<Int, ListItem.TransactionDetail>>,
        items: List<ListItem>
    ) = expandableView().setTransactions(expandStateIndexList, items)

    private fun addEmptyContent() = expandableView().addEmptyContent()

    private fun addFirstHeaderContent() = expandableView().addFirstHeaderContent()

    private fun addLoadingContent() = expandableView().addLoadingContent()

    private fun showDetailsLoading() = expandableView().addDetailsLoadingContent()

    private fun addTransactionsLoadingContent() = expandableView().addTransactionsLoadingContent()

    private fun addViewMoreContent() = expandableView().addViewMoreContent()

    /**
     * The amount is formatted with the discreet flag read at call time, so the header only
     * reflects a mode change the next time it is updated.
     */
    private fun updateScreenHeader(fundModel: FundCarouselItem) {
        (binding.productHome.screenHeaderContent as FundsHeaderView).apply {
            alias = fundModel.alias
            amount = fundModel.amount.formatAmount(
                discreetMode = discreetModeController.isDiscreetModeEnabled()
            )
        }
    }

    /**
     * Both expansion checks are read by the VelvoNiaLoadedEvent handler to decide which sections
     * to reload.
     */
    private fun isDetailsExpanded(): Boolean = expandableView().isDetailsExpanded()

    private fun isTransactionsExpanded(): Boolean = expandableView().isTransactionsExpanded()

    /**
     * Delegates.notNull throws IllegalStateException on any read before showMoreOptions first
     * assigns it.
     */
    private var moreOptionsWrapper: Map<TitleSection, List<CommonOptionView>> by Delegates.notNull()

    /**
     * Throws ClassCastException if bottomContent is not the FundsExpandableView set in
     * addBottomContent.
     */
    private fun expandableView() = binding.productHome.bottomContent as FundsExpandableView

    /**
     * Shows a loading overlay with a 0.8 background alpha; cancelling it hides it through the same
     * path as TransactionDetailDataEvent.
     */
    private fun showLoadingFlame() {
        loadingFragmentManager.showLoading(
            fragmentCaller = this,
            backgroundAlpha = 0.8f,
            onCancel = {
                hideLoadingFlame()
            }
        )
    }

    private fun hideLoadingFlame() {
        loadingFragmentManager.hideLoading(fragmentCaller = this)
    }

    /**
     * Like onTransactionDetailSelected below, this is initialized at construction, so both are set
     * before addBottomContent passes them to the views.
     */
    private val onViewMoreClick: (ListItem.ViewMore) -> Unit = { trackViewMore() }

    private val onTransactionDetailSelected: (String) -> Unit = { trackShareDetails(it) }
}
