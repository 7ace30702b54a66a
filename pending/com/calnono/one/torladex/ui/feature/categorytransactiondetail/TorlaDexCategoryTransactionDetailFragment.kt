/*
 * Shows one selected transaction in a swipeable carousel, lists its divided amounts below it, and
 * adds a header with the amount count, shortcut buttons and action links. onAttach fills the
 * injected fields from the application's component, and onViewCreated then sets up the toolbar,
 * carousel, list, observers, header and actions in that order. The shared state is the
 * TorlaDexFilterState held by the detail view model: swiping the carousel changes its selected
 * transaction and redraws the header. Date changes, deletions and shortcut clicks go through the
 * detail view model, whose events trigger toasts, sharing or back navigation. Three flows are
 * collected only while the view lifecycle is at least STARTED.
 */
package com.calnono.one.torladex.ui.feature.categorytransactiondetail

import share.ShareableManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.view.isFontScalingEnabled
import app.ui.lifecycle.BackPressHandler
import torladex.carousel.GalvaRoAdapter
import torladex.carousel.GalvaRoDelegate
import app.feature.common.MaskingFormatter
import app.feature.common.ShortcutNavigator
import component.ComponentProvider
import app.config.SettingsStore
import torladex.state.TorlaDexFilterState
import torladex.di.TorlaDexInjector
import app.resources5.LocalizedStrings
import localization.R
import deeplink.torladex.TorlaDexNavigator2
import app.resourceids2.Dimens
import app.resourceids2.Layouts
import com.dorrebex.android.actions.SharedDataInterface
import app.shortcut.toShortcutItem
import summary.buildAccountSummary
import app.toast.ToastManager
import app.torladex.transactions.TransactionDetailsItem
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.torladex.ui.databinding.FragmentTorlaDexCategoryTransactionDetailBinding
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import com.calnono.one.torladex.ui.feature.categorytransactiondetail.TorlaDexCategoryTransactionDetailViewModel.Event
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.viewpager.callback.GenericOnPageChangeCallback
import com.calnono.one.strings.StringReplacement
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TorlaDexCategoryTransactionDetailFragment :
    Fragment(Layouts.fragment_financial_health_category_transaction_detail),
    BackPressHandler {
    /**
     * Used as the factoryProducer for both view models, so it must be injected before either lazy
     * delegate is first read, which happens from onViewCreated onwards.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var sharedDataInterface: SharedDataInterface

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var shareableManager: ShareableManager

    @Inject
    lateinit var shortcutNavigator: ShortcutNavigator

    @Inject
    lateinit var torlaDexNavigator: TorlaDexNavigator2

    /**
     * Maps transactions for the carousel and the list, builds both kinds of toast, finds the
     * selected index and records every tracking call made here.
     */
    @Inject
    lateinit var presenter: CategoryTransactionDetailPresenter

    @Inject
    lateinit var maskingFormatter: MaskingFormatter

    /**
     * Its isTalvadorEnabled flag decides whether totalText, countText and separatorTop are shown.
     */
    @Inject
    lateinit var talvadorConfig: TalvadorConfig

    /**
     * Read only for the boolean key "enabledTorlaDexDivideTransaction", which gates totalText and
     * the divide action in setupActions.
     */
    @Inject
    lateinit var settingsStore: SettingsStore

    /**
     * Assigned in setupRecycler. updateHeader uses it, so setupRecycler must run before any
     * updateHeader call, or the lateinit access throws.
     */
    private lateinit var transactionsAdapter: GalvaRoAdapter

    /**
     * Scoped to this fragment, while containerViewModel below is scoped to the activity, so its
     * events and clicks are shared with the other screens hosted there.
     */
    private val detailViewModel by viewModels<TorlaDexCategoryTransactionDetailViewModel>(
        factoryProducer = { viewModelFactory }
    )

    private val containerViewModel by activityViewModels<TorlaDexContainerViewModel>(
        factoryProducer = { viewModelFactory }
    )

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentTorlaDexCategoryTransactionDetailBinding::class.java
    )

    /**
     * Read afresh from the view model on every access and may be null. Each caller guards it with
     * ?., so a null state skips sharing, the selection update and the date fallbacks instead of
     * failing.
     */
    private val filterState: TorlaDexFilterState?
        get() = detailViewModel.infoWrapper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<TorlaDexInjector>()
            .firstOrNull()
        // The application context must be a ComponentProvider whose component is a
        // TorlaDexInjector; otherwise the fragment cannot be built, so this fails at once
        // rather than later on an uninitialised field.
        if (injector == null) {
            val simpleName = TorlaDexInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Runs in onAttach, before onViewCreated, so every lateinit field is ready when the setup
        // methods and view-model delegates use it.
        injector.inject(this)
    }

    /**
     * Tracks a screen view on every resume, including each return from a screen opened on top of
     * this one.
     */
    override fun onResume() {
        super.onResume()
        presenter.trackScreenView()
    }

    /**
     * Only records the back click and returns false; the press itself is not handled here.
     */
    override fun handlesBackPress(): Boolean {
        presenter.trackClickBack()
        return false
    }

    /**
     * The order matters. setupRecycler must come before updateHeader, because updateHeader writes
     * to transactionsAdapter. loadNavigationOptions is requested first, and the options it
     * produces reach setupShortcuts through the state flow that attachObservers collects.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailViewModel.loadNavigationOptions()
        setupToolbar()
        setupCarousel()
        setupRecycler()
        attachObservers()
        updateHeader()
        setupActions()
    }

    /**
     * setDrawerMenuMode may return null, and in that case no title or listeners are set.
     */
    private fun setupToolbar() {
        topBarManager.setDrawerMenuMode()?.apply {
            title = localizedStrings.getString(R.string.torlaDex_title_label)
            accessibilityTitle = localizedStrings.getString(R.string.torlaDex_title_label)
            focusPrimaryTitleForAccessibility()
            setOnDrawerClickListener { onDrawerClick(topBarManager, it) }
            setOnSearchClickListener { onSearchClick(it) }
        }
    }

    /**
     * Records the click and then resets the given top bar manager.
     */
    private fun onDrawerClick(oneTopBarManager: OneTopBarManager, view: View) {
        presenter.trackClickTellaNex()
        oneTopBarManager.reset()
    }

    /**
     * Opens global search with the FINANCIAL_HEALTH screen type as context after tracking the
     * click.
     */
    private fun onSearchClick(view: View) {
        presenter.trackClickSearch()
        navigator.goTo(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(
                searchScreenType = ContextualisedSearchScreenType.FINANCIAL_HEALTH
            )
        )
    }

    /**
     * Does nothing when filterState is null. Otherwise it looks up the product number from the
     * item's parentId and productType and shares a summary built from the item, that number and
     * the item's transaction date.
     */
    private fun shareTransaction(item: TransactionDetailsItem) {
        filterState?.let { state ->
            val productNumber = state.getProductNumber(
                item.parentId,
                item.productType
            )
            shareableManager.share(
                buildAccountSummary(item, productNumber, item.transactionDate, localizedStrings)
            )
        }
    }

    /**
     * The error toast is shown when a date update fails; showToast below is shown for
     * ErrorOccurred.
     */
    private fun showErrorToast() {
        ToastManager.show(this, presenter.buildErrorToast(), announceForAccessibility = true)
    }

    private fun showToast() { ToastManager.show(this, presenter.buildToast(), announceForAccessibility = true) }

    /**
     * Copies the adapter's items, replaces the entry at lastPosition with a copy carrying the new
     * selection and focus flags, pushes the list back, and returns the copy so the caller can
     * change it further. lastPosition must be a valid index.
     */
    private fun markCarouselSelection(
        carousel: OneProductCarouselView<TransactionDetailsItem>,
        lastPosition: Int,
        isSelected: Boolean,
        needRequestFocus: Boolean
    ): MutableList<TransactionDetailsItem> {
        val carouselItems = carousel.productCarouselAdapter
            .items
            .toMutableList()
        carouselItems[lastPosition] = carouselItems[lastPosition].withSelection(
            isSelected,
            needRequestFocus
        )
        carousel.refreshItems(carouselItems, lastPosition)
        return carouselItems
    }

    /**
     * Returns early, leaving the carousel unconfigured, if the binding's view is not a
     * OneProductCarouselView. Every page change updates the shared selection. A page selection is
     * only redrawn when its swipe direction is not NONE.
     */
    private fun setupCarousel() {
        @Suppress("UNCHECKED_CAST")
        val carousel = binding.productCarousel as? OneProductCarouselView<TransactionDetailsItem> ?: return
        carousel.setAdapterDelegate(
            GalvaRoDelegate(
                localizedStrings,
                imageManager,
                timeManager,
                sharedDataInterface,
                maskingFormatter
            )
        )
        carousel.setPeekingAndMargin(Dimens.carousel_peeking, Dimens.carousel_margin)
        carousel.setItemPadding(Dimens.carousel_padding_start, Dimens.carousel_padding_end)
        carousel.setHeaderText(
            localizedStrings.getString(R.string.torlaDex_details_continueWithoutCategorization_title),
            accessibilityAnchor = carousel
        )
        carousel.setFooterLink(
            localizedStrings.getString(R.string.torlaDex_category_transactionDetailsPaginationUse_link)
        )
        carousel.setOnPageChanged { position -> onCarouselPageChanged(carousel, position) }
        carousel.setOnPageSelected { lastPosition, currentPosition, direction ->
            if (direction != GenericOnPageChangeCallback.SwipeDirectionType.NONE) {
                updateCarouselSelection(carousel, lastPosition, currentPosition)
            }
        }

        // Items are bound only when both mapTransactions and findSelectedIndex return non-null;
        // otherwise the carousel stays empty. If the selected index is 2, the carousel opens on
        // its third item. The lambda given to mapTransactions opens the Talvador screen.
        val transactions = filterState?.transactionList?.data
        presenter.mapTransactions(transactions) {
            goToTalvador()
        }?.let { items ->
            presenter.findSelectedIndex(transactions)?.let { index ->
                carousel.bindItems(items, index.toInt(), false)
                carousel.applyDefaultPadding()
            }
        }
    }

    /**
     * The adapter's callback asks the view model to delete a division, and the font-scaling flag
     * is read once when the adapter is created.
     */
    private fun setupRecycler() {
        transactionsAdapter = GalvaRoAdapter(isFontScalingEnabled(requireContext())) {
            detailViewModel.deleteDivision(it)
        }.apply {
            binding.transactionsList.adapter = this
            binding.transactionsList.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Replaces the group's items on every state emission. Each click reports its index in options,
     * so the second option calls onCategoryTransactionDetailOptionClicked(1), and the view model
     * must resolve indices in the same order.
     */
    private fun setupShortcuts(options: List<NavigationOption>) {
        binding.shortcutsGroup.apply {
            type = ShortcutsRoundedGroupType.HORIZONTAL
            items = options.map { shortcutNavigator.toShortcut(it) }
                .mapIndexed { index, shortcutItem ->
                    shortcutItem.toShortcutItem(
                        requireContext()
                    ) {
                        onShortcutClick(index)
                    }
                }
        }
    }

    private fun onShortcutClick(position: Int) {
        detailViewModel.onCategoryTransactionDetailOptionClicked(position)
    }

    /**
     * The picker's selected date comes from the range start, then startOfMonth, then today, and
     * its current date from fromDateOrDefault or today. With a null filterState both are today.
     * maxDate is today, so future dates cannot be picked.
     */
    private fun openDatePicker() {
        val today = Calendar.getInstance()
        val startDate = filterState?.dateRange?.dateFrom ?: filterState?.startOfMonth ?: today
        val fromDate = filterState?.fromDateOrDefault ?: today

        showDatePicker(
            fragment = this,
            selectedDate = startDate,
            currentDate = fromDate,
            maxDate = today,
            callback = { newDate ->
                updateTransactionDate(newDate)
            }
        )
    }

    /**
     * Sends the view model the new date both as a YYYYMMDD string from TimeManager and as the raw
     * Date.
     */
    private fun updateTransactionDate(newDate: Calendar) {
        detailViewModel.updateTransactionDate(
            timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD)
                .format(newDate.time),
            newDate.time
        )
    }

    /**
     * Works on a copy of the adapter's items, so the selected transaction handed on is the
     * carousel's own item for that page.
     */
    private fun onCarouselPageChanged(
        carousel: OneProductCarouselView<TransactionDetailsItem>,
        currentPosition: Int
    ) {
        val carouselItems = carousel.productCarouselAdapter
            .items
            .toMutableList()
        handleCarouselPosition(currentPosition, carouselItems)
    }

    /**
     * The previous page's flags are cleared and refreshed first, then the current page is marked
     * selected with focus requested and refreshed again. currentPosition must be a valid index.
     */
    private fun updateCarouselSelection(
        carousel: OneProductCarouselView<TransactionDetailsItem>,
        lastPosition: Int,
        currentPosition: Int
    ) {
        // -1 means no page was selected before
        val carouselItems = if (lastPosition != -1) {
            markCarouselSelection(carousel, lastPosition, false, false)
        } else {
            carousel.productCarouselAdapter
                .items
                .toMutableList()
        }
        carouselItems[currentPosition] = carouselItems[currentPosition].withSelection(
            true,
            true
        )
        carousel.refreshItems(carouselItems, currentPosition)
    }

    /**
     * A successful date update stores the date as the filter's start date before popping back.
     * Success marks the filter state as downloading, then pops back or closes the module.
     */
    private fun renderEvent(event: Event) {
        when (event) {
            is Event.NavigationOptionOpened -> {
                presenter.trackShortcutClick(event.navigationOption)
                handleNavigationOption(event)
            }
            Event.UpdateTransactionDateFailed -> showErrorToast()
            is Event.UpdateTransactionDateOk -> {
                filterState?.setStartDate(event.date)
                navigateToPFMComparation()
            }
            is Event.Success -> {
                detailViewModel.infoWrapper?.setDownloading(true)
                navigateToCategoryDetail()
            }

            is Event.ErrorOccurred -> showToast()
        }
    }

    /**
     * Only Back reloads the navigation options, so the shortcuts are rebuilt when the container
     * reports a return; all other shared events are ignored.
     */
    private fun renderSharedEvent(event: TorlaDexContainerViewModel.SharedEvent) {
        when (event) {
            TorlaDexContainerViewModel.SharedEvent.Back -> detailViewModel.loadNavigationOptions()
            else -> Unit
        }
    }

    /**
     * SHARE_SYSTEM shares locally, and only when the event carries an item. Every other option is
     * handed to the global navigator with its own navigation data.
     */
    private fun handleNavigationOption(event: Event.NavigationOptionOpened) {
        when (event.navigationOption.navigation) {
            CoreNavigation.SHARE_SYSTEM -> {
                event.item?.let {
                    shareTransaction(it)
                }
            }
            else -> {
                navigateToOption(event.navigationOption)
            }
        }
    }

    /**
     * The carousel position is used as an index into both the filter's transaction list and the
     * carousel items, so both lists must share order and length. The filter state stores the
     * carousel item as selected, while the container receives the raw list entry and its product
     * number.
     */
    private fun handleCarouselPosition(
        currentPosition: Int,
        carouselItems: MutableList<TransactionDetailsItem>
    ) {
        filterState?.apply {
            transactionList?.data?.get(currentPosition)?.let {
                setSelectedTransaction(carouselItems[currentPosition])
                containerViewModel.onTransactionClicked(
                    getProductNumber(
                        it.parentId,
                        it.productType,
                        false
                    ),
                    it
                )
                updateHeader()
            }
        }
    }

    /**
     * With no selected transaction, the adapter gets null and the count shows 0. With three
     * childrenMovements it shows the amounts-count text for 3. Both texts are hidden from
     * accessibility, and summaryLayout carries them joined by a space so they are read once.
     */
    private fun updateHeader() {
        val item = filterState?.selectedTransaction
        transactionsAdapter.updateItems(item?.let { presenter.mapTransactionDetails(it) })
        binding.apply {
            dateText.text = getString(R.string.torlaDex_details_divideTransaction_fromDate)
            dateText.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            categoryNameText.text = localizedStrings.formatString(
                R.string.torlaDex_details_divideTransaction_amountsCount,
                StringReplacement.forNumber()
                    .withNumber(item?.childrenMovements?.size ?: 0)
            )
            categoryNameText.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO

            summaryLayout.contentDescription = "${getString(R.string.torlaDex_details_divideTransaction_fromDate)} ${
                localizedStrings.formatString(
                    R.string.torlaDex_details_divideTransaction_amountsCount,
                    StringReplacement.forNumber()
                        .withNumber(item?.childrenMovements?.size ?: 0)
                )
            }"
            // Hidden only for a selected transaction that is not divided
            summaryLayout.isVisible = item?.isDivided != false
            summaryLayout.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * Runs only from onViewCreated, so later carousel swipes do not recompute these labels or
     * visibilities.
     */
    private fun setupActions() {
        val item = filterState?.selectedTransaction

        // Shown if either the Talvador flag or the divide setting is on.
        binding.totalText.isVisible = talvadorConfig.isTalvadorEnabled ||
            settingsStore.getBoolean("enabledTorlaDexDivideTransaction")

        binding.countText.apply {
            setOnClickListener { openDatePicker() }
            isVisible = talvadorConfig.isTalvadorEnabled
            binding.separatorTop.isVisible = talvadorConfig.isTalvadorEnabled
            contentDescription = text
        }

        binding.balanceText.apply {
            setOnClickListener { torlaDexNavigator.navigateToDividerAmount() }
            text = if (item?.isDivided == true) {
                localizedStrings.getString(R.string.torlaDex_details_divideTransaction_modify)
            } else {
                localizedStrings.getString(R.string.app_global_cancel_text)
            }
            contentDescription = text

            // An amount of -20 with the setting on allows the divide action, while +20 or a null
            // amount hides it along with the bottom separator.
            val validDivideTransaction = item?.transactionAmount?.isNegative() == true &&
                settingsStore.getBoolean("enabledTorlaDexDivideTransaction")

            isVisible = filterState != null && item != null && validDivideTransaction
            binding.separatorBottom.isVisible = filterState != null && item != null && validDivideTransaction
        }
    }

    /**
     * Each flow runs in its own coroutine, so one stream does not hold up another. The view's
     * lifecycle scope cancels all three when the view is destroyed, and flowWithLifecycle pauses
     * collection below STARTED.
     */
    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            detailViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::renderEvent)
                .collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            containerViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::renderSharedEvent)
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            detailViewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { setupShortcuts(it.options) }
                .collect()
        }
    }

    private fun navigateToOption(navigationOption: NavigationOption) =
        navigator.goTo(
            navigationOption.navigation,
            navigationOption.navigationData
        )

    /**
     * Pops the back stack, or closes the whole module through closeModule when the navigator does
     * not pop.
     */
    private fun navigateToCategoryDetail() =
        torlaDexNavigator.popBackStackOrClose { closeModule() }

    private fun closeModule() =
        navigator.closeModule()

    /**
     * Used after a successful date update, returning to the previous screen once the filter start
     * date is set.
     */
    private fun navigateToPFMComparation() =
        torlaDexNavigator.popBackStack()

    /**
     * Records the click before navigating, so tracking runs even if the navigation leaves this
     * screen.
     */
    private fun goToTalvador() {
        presenter.trackClickTalvador()
        torlaDexNavigator.navigateToTalvador()
    }
}
