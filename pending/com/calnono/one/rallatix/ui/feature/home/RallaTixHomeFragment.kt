/*
 * Runs the savings product home screen. On attach, it pulls its dependencies from the application
 * component. On view creation, it sets up the top bar and fills the product home view with Compose
 * content: a carousel on top, header options, and a transaction list at the bottom. Each piece
 * reads its state from RallaTixHomeViewModel flows. Clicks and paging go back to that view model,
 * and the events it emits are turned into navigation, dialogs, tracking or PDF generation in
 * handleEvent. Data for the detail screen is passed through the activity-scoped
 * RallaTixSharedViewModel, and every collector is tied to the view lifecycle, so it stops when the
 * view is destroyed.
 */
package com.calnono.one.rallatix.ui.feature.home

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import behavior.ModalBehavior
import app.bottomsheet2.BottomSheetConfig
import app.bottomsheet2.BottomSheetConfig.BottomSheetContentDescription
import navigation.options3.ActionButtons
import com.calnono.flame.components.theme.config.FlameAppTheme
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.components.view.moreoptions.OneShortcutsMoreOptionsDialogFragment
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.components.view.producthome.OneProductHomeView
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.HiddenTagBottomSheetPresenter
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.rallatix.domain.tagging.NavigationTagResolver
import com.calnono.one.rallatix.domain.tagging.RallaTixTag.Home
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag
import com.calnono.one.rallatix.ui.databinding.FragmentRallaTixHomeBinding
import com.calnono.one.rallatix.ui.feature.RallaTixSharedViewModel
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import com.calnono.one.rallatix.ui.feature.home.compose.SavingTransactions
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import currency.format.CurrencyFormatOptions
import component.ComponentProvider
import dialog.DialogConfigBuilder
import pdf.print.PdfGenerator
import extensions.closeScreen
import com.calnono.one.presentation.delegate.collectInLifeCycle
import app.common.view.isAccessibilityEnabled
import extensions.showSafely
import filters.FilterBarModel
import app.rallatix.di.RallaTixInjector
import app.intent.IntentNavigator
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listing.ListStyle
import listitems.FilterChip
import listitems.TransactionItem
import app.resources5.LocalizedStrings
import localization.R
import logging.logDebug
import mappers.toFilterChips
import mappers.toOptionItems
import model.SavingTransaction
import filter2.TransactionFilter
import rallatix.RallaTixNavigator
import pdf.TransactionsPdfTemplate
import app.savings.product.QuavaVioRules
import app.config.SettingsStore
import share.ShareableManager
import shortcutgroup.ShortcutItem
import app.store.Store
import app.store.StoreHolder
import util.extensions.logTag
import app.viewmodel2.ViewModelFactory

/**
 * StoreHolder is satisfied by the injected store. The tooltip, filter-removal and share overrides
 * below come from the implemented interfaces, and the fragment passes itself to
 * RallaTixHomeHeader.
 */
internal class RallaTixHomeFragment : Fragment(savings.R.layout.fragment_saving_products_home), StoreHolder, HiddenTagBottomSheetPresenter {

    companion object {
        // Number of items left before the end of the list at which the next page is requested.
        private const val LOAD_MORE_THRESHOLD = 10
    }

    /**
     * Every access to binding is reached from onViewCreated or from code it sets up, so the view
     * already exists when it is read.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentRallaTixHomeBinding::class.java)

    // Keeps the sections last handed to the more-options dialog.
    private var options: Map<TitleSection, List<ShortcutItem>> by object :
        ReadWriteProperty<RallaTixHomeFragment, Map<TitleSection, List<ShortcutItem>>> {
        // Starts empty and is replaced as a whole map each time showMoreOptions runs; it is never
        // merged.
        private var current: Map<TitleSection, List<ShortcutItem>> = emptyMap()

        override fun getValue(thisRef: RallaTixHomeFragment, property: KProperty<*>) = current

        override fun setValue(
            thisRef: RallaTixHomeFragment,
            property: KProperty<*>,
            value: Map<TitleSection, List<ShortcutItem>>
        ) {
            current = value
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    @Inject
    lateinit var rallaTixNavigator: RallaTixNavigator

    @Inject
    lateinit var shareableManager: ShareableManager

    @Inject
    lateinit var decorator: QuavaVioDecorator

    @Inject
    lateinit var actionButtons: ActionButtons

    /**
     * Satisfies StoreHolder through injection rather than construction.
     */
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var navigationTagResolver: NavigationTagResolver

    @Inject
    lateinit var intentNavigator: IntentNavigator

    @Inject
    lateinit var quavaVioRules: QuavaVioRules

    @Inject
    lateinit var settingsStore: SettingsStore

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var homeTracking: HomeTracking

    @Inject
    lateinit var currencyFormatOptions: CurrencyFormatOptions

    @Inject
    lateinit var pdfGenerator: PdfGenerator

    /**
     * The view model delegates are lazy, so viewModelFactory is read only on first access in
     * onViewCreated, after onAttach has injected it.
     */
    private val homeViewModel: RallaTixHomeViewModel by viewModels { viewModelFactory }
    /**
     * Activity scope lets other screens of the same activity see the transactions, id and filter
     * text written in openDetails.
     */
    private val sharedViewModel: RallaTixSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * Uses the default factory instead of viewModelFactory.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()
    /**
     * Activity scope means the same preferences instance is observed by every fragment of the
     * activity that asks for it.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Injection must finish here, before onViewCreated touches any injected field or lazy view
     * model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be a ComponentProvider whose component implements
        // RallaTixInjector. Anything else fails here at attach time rather than later at
        // first use of an injected field.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<RallaTixInjector>()
            .firstOrNull()
        if (injector == null) {
            val simpleName = RallaTixInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injection runs after super.onAttach, so the fragment is already attached to its host
        // when fields are filled.
        injector.inject(this)
    }

    /**
     * Order matters: the bottom transaction content and the first header options are installed
     * before the carousel, which installs header options again. Event collectors start last, once
     * every view they may touch exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        observerState()
        addDataToCarousel()
        observerEvent()
    }

    /**
     * The toolbar can be null, in which case apply is skipped and nothing is configured. The
     * returned toolbar is ignored by the only caller.
     */
    private fun configureTopBar(): OneTopBar? = topBarManager.toolbar?.apply {
        setMenuContentDescription(localizedStrings.getString(R.string.SP_Topbar_ShortCut))
        setTitle(localizedStrings.getString(R.string.SP_Topbar_Title))
        setAccessibilityTitle(localizedStrings.getString(R.string.SP_Topbar_Title))
        showActions()
        setOnSearchClickListener { openGlobalSearch() }
        setOnInfoClickListener { openTooltipSaving() }
        setInfoButtonContentDescription(localizedStrings.getString(R.string.RallaTix_Balance_Information))
    }

    private fun openGlobalSearch() {
        globalNavigator.goTo(CoreNavigation.GLOBAL_SEARCH)
    }

    /**
     * Tracks a tap event before showing the sheet; the interest-rate tooltip below shows its sheet
     * without any tracking.
     */
    override fun openTooltipBalance() {
        analytics.trackEvent(Home.HOME.screenName, Home.Event.TAP_TOOLTIP_BALANCE.eventName)
        showInfoBottomSheet(
            tag = "BalanceInfoBottomSheet",
            title = localizedStrings.getString(R.string.SP_tooltipBalanceTitle).toString(),
            description = localizedStrings.getString(R.string.SP_tooltipBalanceSubtitle)
        )
    }

    override fun openTooltipInterestRate() {
        showInfoBottomSheet(
            tag = "InterestRateInfoBottomSheet",
            title = localizedStrings.getString(R.string.SP_Home_TooltipModal_Title).toString(),
            description = localizedStrings.getString(R.string.SP_Home_TooltipModal_Content)
        )
    }

    /**
     * Forwards the chip to the view model, which owns the active filter.
     */
    override fun removeFilter(type: FilterChip) {
        homeViewModel.removeFilter(type)
    }

    /**
     * Shares first, then records the share in tracking.
     */
    override fun shareProduct(id: String) {
        shareableManager.share(id)
        homeTracking.trackShare()
    }

    /**
     * Unlike showInfoBottomSheet, this passes an explicit ModalBehavior(true) and no tag, and its
     * accessibility description has no title.
     */
    private fun openTooltipSaving() {
        analytics.trackEvent(Home.HOME.screenName, Home.Event.TAP_TOOLTIP_SAVING.eventName)
        FlameModal().showModal(
            fragmentManager = childFragmentManager,
            data = ModalData(
                title = localizedStrings.getString(R.string.SP_Title_MSG_TooltipSaving).toString(),
                message = localizedStrings.getString(R.string.SP_Subtitle_MSG_TooltipSaving).toString()
            ),
            behavior = ModalBehavior(true),
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetContentDescription(
                    description = localizedStrings.getString(R.string.ACCESSIBILITY_DIALOG_MODAL).toString()
                ),
                isExpanded = false
            )
        )
    }

    /**
     * The title is used both as the visible title and as the accessibility title. Calling toString
     * on the description drops any styling spans it carried. The tag names the modal inside
     * childFragmentManager, so it belongs to this fragment.
     */
    private fun showInfoBottomSheet(tag: String, title: String, description: CharSequence) {
        val config = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetContentDescription(
                title = title,
                description = localizedStrings.getString(R.string.ACCESSIBILITY_DIALOG_MODAL).toString()
            ),
            isExpanded = false
        )

        FlameModal().showModal(
            fragmentManager = childFragmentManager,
            TAG = tag,
            data = ModalData(
                title = title,
                message = description.toString()
            ),
            config = config
        )
    }

    /**
     * stateFlow and transactionsPageFlow are collected on the view lifecycle scope.
     * renderTransactionsState, by contrast, reads the current transactions value only once, at
     * view creation.
     */
    private fun observerState() {
        with(homeViewModel) {
            stateFlow.onEach(::initSavingOptionButtons).launchIn(viewLifecycleOwner.lifecycleScope)
            updateTransactionsViewContent()
            renderTransactionsState()
            transactionsPageFlow.onEach { homeTracking.trackTransactionsPage(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun initSavingOptionButtons(state: RallaTixHomeViewModel.OptionsState) {
        binding.productHomeView.setOptionButtons(state.options, homeViewModel::onSavingOptionClick)
    }

    /**
     * Reads a single snapshot of transactionsState rather than collecting it, so later changes do
     * not re-run this method. Header options are rebuilt only if items existed at that moment. The
     * id and pending values from the same snapshot are passed to updateSavingMessage.
     */
    private fun renderTransactionsState() {
        val state = homeViewModel.transactionsState.value
        when {
            state.items.isNotEmpty() -> setHeaderOptions()
            state.items.firstOrNull() is FilterBarModel -> setHeaderOptions()
        }
        homeViewModel.updateSavingMessage(state.id, state.pending)
    }

    /**
     * The ComposeView is disposed with the view tree lifecycle, so its composition ends with the
     * fragment view. It recomposes on every transactionsState change, switching between the empty
     * view (which shows the active filter) and the list.
     */
    private fun updateTransactionsViewContent() {
        binding.productHomeView.setBottomContent(
            ComposeView(requireContext()).apply {
                visibility = View.VISIBLE
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    FlameAppTheme {
                        val transactionsState by homeViewModel.transactionsState.collectAsStateWithLifecycle()
                        if (transactionsState.items.isEmpty()) {
                            EmptyView(transactionsState.filter)
                        } else {
                            TransactionsView(
                                transactionsState.listStyle,
                                transactionsState.items,
                                transactionsState.isLoadingMore
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Each collector is launched on viewLifecycleOwner.lifecycleScope, so it is cancelled when the
     * view is destroyed and started again if the view is recreated.
     */
    private fun observerEvent() {
        homeViewModel.eventFlow.onEach(::handleEvent).launchIn(viewLifecycleOwner.lifecycleScope)

        sharedViewModel.transactionFlow.onEach(::handleSharedEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        verificationViewModel.events.onEach(::handleVerificationEvent).launchIn(viewLifecycleOwner.lifecycleScope)

        // On each preferences emission, the position type is set before the screen is tracked, so
        // the screen event carries the current metric. If the prefs or prinoMex are null, an empty
        // string is sent instead.
        globalUserPrefsViewModel.observeGlobalUserPrefs().collectInLifeCycle(viewLifecycleOwner) { userPrefs ->
            homeTracking.setGlobalPositionType(userPrefs?.prinoMex?.metric ?: "")
            trackScreen()
        }
    }

    /**
     * Both click events are tracked under their own names before navigateTo, which may log a
     * second, tag-based analytics event.
     */
    private fun handleEvent(event: RallaTixHomeViewModel.Event) {
        when (event) {
            is RallaTixHomeViewModel.Event.OnShortcutClick -> {
                homeTracking.trackShortcutClick(event.item.navigation.navigationName)
                navigateTo(event.item.navigation, event.item.navigationData)
            }
            is RallaTixHomeViewModel.Event.OnMoreOptionClick -> {
                homeTracking.trackMoreOptionClick(event.item.navigation.navigationName)
                navigateTo(event.item.navigation, event.item.navigationData)
            }
            is RallaTixHomeViewModel.Event.ShowMoreOptions -> {
                homeTracking.trackMoreOptions()
                showMoreOptions(event.options)
            }
            is RallaTixHomeViewModel.Event.OpenPdf -> openPdf(event.template)
            is RallaTixHomeViewModel.Event.GeneratePdf -> generatePdf(event.id, event.transactions)
            is RallaTixHomeViewModel.Event.OpenDetail -> openDetails(event.id, event.alias)
            is RallaTixHomeViewModel.Event.ShowError -> showErrorDialog()
            is RallaTixHomeViewModel.Event.Close -> closeScreen()
        }
    }

    /**
     * Other shared events are ignored. The refresh is skipped when the carousel has no selected
     * product.
     */
    private fun handleSharedEvent(event: RallaTixSharedViewModel.Event) {
        if (event is RallaTixSharedViewModel.Event.RefreshSelectedSaving) {
            homeViewModel.carouselState.value.selectedProduct?.id?.let { id ->
                homeViewModel.refreshSaving(id)
            }
        }
    }

    private fun handleVerificationEvent(event: VerificationSheetViewModel.Event) {
        if (event is VerificationSheetViewModel.Event.ConfigureProductsClicked) {
            globalNavigator.goTo(PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY)
        }
    }

    /**
     * navigationTagResolver returns null for navigations that have no tag, and then no event is
     * sent. Three savings destinations are handled inside this feature and ignore data; every
     * other navigation goes to globalNavigator together with its data.
     */
    private fun navigateTo(navigation: InternalNavigation, data: NavigationData? = null) {
        navigationTagResolver(navigation)?.let { eventName ->
            analytics.trackEvent(Home.HOME.screenName, eventName)
        }
        when (navigation) {
            QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL -> rallaTixNavigator.goToAccountDetail()
            QuavaVioNavigation.TRANSACTION_FILTER -> rallaTixNavigator.goToTransactionFilter()
            QuavaVioNavigation.TRANSACTION_PDF -> showTransactionsPdf()
            else -> globalNavigator.goTo(navigation, data)
        }
    }

    /**
     * The options are stored before the dialog is built. A tap reports the section and position
     * back to homeViewModel, and a cancel is tracked as CLICK_CANCEL. The dialog is shown on
     * parentFragmentManager, not childFragmentManager, under a fixed tag.
     */
    private fun showMoreOptions(moreOptions: Map<TitleSection, List<ShortcutItem>>) {
        homeTracking.trackMoreOptionsOpened()
        options = moreOptions
        val fragment = OneShortcutsMoreOptionsDialogFragment()
        fragment.setDialogTheme(components.R.style.MoreOptionsDialog)
        fragment.setOnOptionClickListener { section, position ->
            homeViewModel.onMoreOptionSelected(section, position)
        }
        fragment.setOnCancelListener { openQuavaVioTracker() }
        val config = DialogConfigBuilder()
        config.setDismissible(true)
        config.setTag("one_shortcuts_more_options_dialog_section")
        fragment.setConfig(config.build())
        fragment.showSafely(parentFragmentManager)
    }

    /**
     * The carousel reports page changes through goToDefaultNavigation, which filters out the page
     * that is already selected. setHeaderOptions runs afterwards, so header options exist even
     * before any transactions load.
     */
    private fun addDataToCarousel() {
        binding.productHomeView.setTopContent(
            ComposeView(requireView().context).apply {
                setContent {
                    val carouselState by homeViewModel.carouselState.collectAsStateWithLifecycle()
                    FlameAppTheme {
                        RallaTixHomeCarousel(
                            state = carouselState,
                            onPageChanged = { goToDefaultNavigation(it) }
                        )
                    }
                }
            }
        )
        setHeaderOptions()
    }

    /**
     * Each call creates a new ComposeView and hands it to setBottomOptionsContent. That view
     * recomposes whenever the carousel or transactions state changes. Nothing is drawn when there
     * is no selected product.
     */
    private fun setHeaderOptions() {
        with(binding.productHomeView) {
            setScreenHeader()
            setBottomOptionsContent(
                ComposeView(requireContext()).apply {
                    visibility = View.VISIBLE
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        val carouselState by homeViewModel.carouselState.collectAsStateWithLifecycle()
                        val transactionsState by homeViewModel.transactionsState.collectAsStateWithLifecycle()
                        // Transaction options win only when the rules allow them and the
                        // transactions have finished loading. Otherwise product options are shown
                        // if the rules allow them, and otherwise the options are null.
                        carouselState.selectedProduct?.let { product ->
                            val showTransactionOptions = quavaVioRules.canShowTransactionOptions(
                                product,
                                transactionsState.items.isNotEmpty()
                            ) && transactionsState.isLoaded
                            // The search flag is read from settingsStore on every recomposition,
                            // not cached.
                            val searchEnabled = settingsStore.getBoolean("enableSearchTransactions")
                            val showProductOptions = quavaVioRules.canShowProductOptions(product)
                            val optionsConfig = when {
                                showTransactionOptions -> actionButtons.transactionOptions(searchEnabled)
                                showProductOptions -> actionButtons.productOptions(searchEnabled)
                                else -> null
                            }
                            val optionItems = optionsConfig?.toOptionItems(requireContext(), localizedStrings)
                            FlameAppTheme {
                                RallaTixHeaderOptions(
                                    options = optionItems,
                                    onOptionClick = { navigation, data -> navigateTo(navigation, data) }
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * The header is hidden when accessibility is enabled. That check runs once, when the view is
     * created, so toggling accessibility later has no effect until this method runs again.
     */
    private fun OneProductHomeView.setScreenHeader() {
        setScreenHeaderContent(
            ComposeView(requireContext()).apply {
                isVisible = !isAccessibilityEnabled(requireContext())
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    FlameAppTheme {
                        RallaTixHomeHeader(this@RallaTixHomeFragment)
                    }
                }
            }
        )
    }

    @Composable
    private fun EmptyView(filter: TransactionFilter) {
        // The nested scroll interop connection lets this Compose list cooperate with scrolling in
        // the surrounding View hierarchy.
        LazyColumn(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            setHeaderOptions()
            item {
                RallaTixHomeEmptyView(filter)
            }
        }
    }

    @Composable
    private fun TransactionsView(
        listStyle: ListStyle,
        transactions: List<TransactionItem>,
        isLoadingMore: Boolean
    ) {
        val lazyListState = rememberLazyListState()
        // derivedStateOf means recomposition happens only when the boolean flips, not on every
        // scroll frame. Example: with 25 items, loadMore becomes true once the last visible index
        // reaches 15. With 10 or fewer items it stays false. An empty viewport counts as index 0.
        val loadMore by remember {
            derivedStateOf {
                val layoutInfo = lazyListState.layoutInfo
                val totalItemsCount = layoutInfo.totalItemsCount
                val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                totalItemsCount > LOAD_MORE_THRESHOLD && lastVisibleIndex >= totalItemsCount - LOAD_MORE_THRESHOLD
            }
        }
        // Keyed on loadMore, the effect restarts only when the value changes, so one request is
        // made per false-to-true transition. Another request comes only after a new page pushes
        // the threshold further down.
        LaunchedEffect(loadMore) {
            if (loadMore) {
                homeViewModel.loadMoreTransactions()
            }
        }
        // The shared lazyListState lets the derived check above see this list's layout.
        SavingTransactions(listStyle, transactions, decorator, localizedStrings, lazyListState) {
            homeViewModel.onTransactionClick(it)
        }
        // The loading indicator fades in and out as isLoadingMore changes.
        AnimatedVisibility(visible = isLoadingMore) {
            LoadingMoreIndicator(listStyle)
        }
    }

    /**
     * The selected carousel item is used only when selectedPosition is below the item count. For
     * example, with 3 items and selectedPosition 3 it is null, and the default currency is used
     * instead. A null filter, or a null result from toFilterChips, gives a bar with no chips.
     */
    private fun buildFilterBar(updatedFilter: TransactionFilter?): FilterBarModel {
        val selectedItem = if (homeViewModel.carouselState.value.items.size >
            homeViewModel.carouselState.value.selectedPosition
        ) {
            homeViewModel.carouselState.value.items[homeViewModel.carouselState.value.selectedPosition]
        } else {
            null
        }
        val chips = if (updatedFilter != null) {
            updatedFilter.toFilterChips(
                localizedStrings,
                selectedItem?.balance?.currency ?: currencyFormatOptions.getDefaultCurrency(),
                timeManager
            ) ?: emptyList()
        } else {
            emptyList()
        }
        return FilterBarModel(chips = chips)
    }

    /**
     * The shared view model fields must be set before goToDetail, because the detail screen reads
     * them from the activity-scoped instance. The alias is stored as filterText.
     */
    private fun openDetails(id: String, alias: String) {
        homeTracking.trackOpenDetail()
        sharedViewModel.transactions = homeViewModel.getTransactions()
        sharedViewModel.selectedId = id
        sharedViewModel.filterText = alias
        rallaTixNavigator.goToDetail()
    }

    /**
     * The template's file name is both the tracked value and the target passed to goToPdf.
     */
    private fun openPdf(template: TransactionsPdfTemplate) {
        homeTracking.trackPdf(template.fileName.toString())
        rallaTixNavigator.goToPdf(template.fileName.toString())
    }

    /**
     * The template is filled in completely before generation starts. Success and failure are both
     * reported back to homeViewModel. When the generator is not supported, nothing is generated
     * and neither callback runs.
     */
    private fun generatePdf(id: String, transactions: List<SavingTransaction>) {
        val template = TransactionsPdfTemplate(localizedStrings, timeManager)
        template.transactions = transactions
        template.productName = decorator.getProductName(id)
        val generator = pdfGenerator
        if (generator.isSupported) {
            generator.generate(
                requireContext(),
                template,
                { homeViewModel.onPdfGenerated(template) },
                { homeViewModel.onPdfError() }
            )
        }
    }

    /**
     * Called only when the more-options dialog is cancelled.
     */
    private fun openQuavaVioTracker() {
        analytics.trackEvent(
            QuavaVioTrackerTag.QuavaVio.SAVING_PRODUCT.screenName,
            QuavaVioTrackerTag.QuavaVio.Event.CLICK_CANCEL.eventName
        )
    }

    /**
     * The carousel can report the page that is already selected. Comparing against
     * selectedPosition stops onPageSelected from firing for it again. Both positions are logged
     * either way.
     */
    private fun goToDefaultNavigation(position: Int) {
        val selectedPosition = homeViewModel.carouselState.value.selectedPosition
        logDebug(
            logTag(),
            "onPageChanged to currentPosition $position, onPageChanged to selected $selectedPosition"
        )
        if (position != selectedPosition) {
            homeViewModel.onPageSelected(position)
        }
    }

    private fun showTransactionsPdf() {
        homeViewModel.requestTransactionsPdf()
    }

    /**
     * This fragment is passed as the host of the generic error dialog.
     */
    private fun showErrorDialog() {
        globalErrorHandler.showGenericError(this)
    }

    private fun trackScreen() {
        homeTracking.trackScreen()
    }
}
