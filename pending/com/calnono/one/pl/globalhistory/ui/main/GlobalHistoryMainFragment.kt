/*
 * Hosts the transaction history screen as a Compose fragment. Dependencies are injected in
 * onAttach, the history view model is initialised in onCreate, and onResume reapplies filters and
 * hides the top bar close button. The UI method collects the history state and the real-time offer
 * state and passes them to the content composable, along with callbacks that send user actions
 * back to the history view model or the navigator. One-off events from the history view model are
 * collected in onViewCreated. They become accessibility announcements, toolbar setup, an error
 * dialog, offer loading or closing the screen.
 */
package com.calnono.one.pl.globalhistory.ui.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.globalhistory.ui.main.view.GlobalHistoryMainViewContent
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.strings.StringReplacement
import injection.config.ComponentHolder
import app.globalhistory.GlobalHistoryFilterItem
import app.common.view.popBackStackIfAdded
import illustrations.R as IllustrationsR
import app.globalhistory.di.GlobalHistoryInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.globalhistory3.GlobalHistoryLocationSource
import app.logging3.Logger2
import FB.GlobalHistoryNavigator
import app.lanvodex.mapper.toRealTimeOffer
import app.lanvodex.RealTimeOffer
import app.resources5.LocalizedStrings
import resources.R
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class GlobalHistoryMainFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var navigator: GlobalHistoryNavigator

    @Inject
    lateinit var bottomBarNavigator: BottomBarConfiguration

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    /**
     * Created lazily on first access through the injected factory, so neither view model may be
     * read before onAttach has run the injector; both are scoped to this fragment and outlive
     * configuration changes.
     */
    private val viewModel: GlobalHistoryMainViewModel by viewModels { viewModelFactory }

    private val realTimeOfferViewModel: RealTimeOfferViewModel by viewModels { viewModelFactory }

    private fun announceSearchResults(
        transactionsCount: Int,
        dataPortion: SearchResultDataPortion?
    ) {
        // Builds the portion phrase inserted into the main message. A null portion gives an empty
        // phrase. For example, 5 transactions with NEXT formats the next-portion plural using the
        // quantity type for 5.
        val loadedDataType: CharSequence = dataPortion?.run {
            when (this) {
                SearchResultDataPortion.FIRST -> R.plurals.global_history_search_results_first_1
                SearchResultDataPortion.NEXT -> R.plurals.global_history_search_results_next_1
                SearchResultDataPortion.LAST -> R.plurals.global_history_search_results_last_1
            }
        }?.let { resId ->
            strings.formatQuantityString(
                resId = resId,
                quantityType = strings.getQuantityStringType(transactionsCount)
            )
        } ?: ""

        // The full announcement combines the count and the portion phrase, for example 5 and the
        // next-portion phrase. If the fragment has no view, for example after onDestroyView,
        // nothing is announced.
        strings.formatQuantityString(
            resId = R.plurals.global_history_search_results_1,
            quantityType = strings.getQuantityStringType(transactionsCount),
            StringReplacement.forNumber().withNumber(transactionsCount),
            StringReplacement.forValue().withText(loadedDataType)
        ).toString().also { message ->
            view?.announceForAccessibility(message)
        }
    }

    private fun announceResultCount(
        transactionsCount: Int,
        dataPortion: SearchResultDataPortion?
    ) {
        // Zero and one get dedicated wording. Every other count, negative values included, goes
        // through announceSearchResults with a numeric replacement.
        when (transactionsCount) {
            0 -> announceNoResults()
            1 -> announceSingleResult(dataPortion)
            else -> announceSearchResults(
                transactionsCount = transactionsCount,
                dataPortion = dataPortion
            )
        }
    }

    /**
     * Announces the same no-transactions label whatever the portion, because the portion is not
     * passed in for a zero count.
     */
    private fun announceNoResults() {
        strings.getString(R.string.global_history_general_no_transactions_label)
            .toString().also { message ->
                view?.announceForAccessibility(message)
            }
    }

    private fun announceSearching() {
        strings.getString(R.string.global_history_searching_label)
            .toString().also { message ->
                view?.announceForAccessibility(message)
            }
    }

    /**
     * For LAST, the last-portion plural formatted for one item fills the value slot. Any other
     * portion, including null, puts the literal text "1" there. Unlike the multi-result path, no
     * number replacement is supplied to the main plural.
     */
    private fun announceSingleResult(dataPortion: SearchResultDataPortion?) {
        (if (dataPortion == SearchResultDataPortion.LAST)
            strings.formatQuantityString(
                resId = R.plurals.global_history_search_results_last_1,
                quantityType = strings.getQuantityStringType(1)
            )
        else
            "1")
            .let { loadedDataType ->
                strings.formatQuantityString(
                    resId = R.plurals.global_history_search_results_1,
                    quantityType = strings.getQuantityStringType(1),
                    StringReplacement.forValue().withText(loadedDataType)
                ).toString().also { message ->
                    view?.announceForAccessibility(message)
                }
            }
    }

    private fun resetTopBar() {
        // Only hides the close button. If no top bar is available, nothing happens.
        topBarManager.getTopBar()?.apply {
            setCloseButtonVisible(visibility = false)
        }
    }

    private fun navigateToFiltersScreen() {
        navigator.openFilters(parentFragmentManager)
    }

    /**
     * Runs on the view-lifecycle collector started in onViewCreated, so these handlers execute
     * only while the view exists.
     */
    private fun renderEvent(event: GlobalHistoryListViewEvent) {
        when (event) {
            is GlobalHistoryListViewEvent.CloseModule ->
                popBackStackIfAdded()

            is GlobalHistoryListViewEvent.AnnounceSearchingState -> announceSearching()

            is GlobalHistoryListViewEvent.AnnounceSearchResult ->
                announceResultCount(
                    transactionsCount = event.transactionsCount,
                    dataPortion = event.portion
                )

            is GlobalHistoryListViewEvent.ErrorOccurred -> showConfirmDialog()
            is GlobalHistoryListViewEvent.LoadOffers -> realTimeOfferViewModel.loadOffers(
                location = GlobalHistoryLocationSource
            )

            is GlobalHistoryListViewEvent.SetCorrectToolbar ->
                configureTopBar(event.isLiteHistory)
        }
    }

    private fun configureTopBar(isLiteHistory: Boolean) {
        // The full toolbar reset runs only outside lite history. In lite mode the existing toolbar
        // is kept and only the settings below are applied over it.
        if (!isLiteHistory) {
            topBarManager.reset()
        }
        topBarManager.getTopBar()?.apply {
            setToolbarVisible(visibility = true)
            setTitle(strings.getString(R.string.common_global_history))
            // The back arrow is shown only when this fragment class is not registered as a bottom
            // bar destination.
            setBackVisible(
                !bottomBarNavigator.containsFragment(GlobalHistoryMainFragment::class.java)
            )
            // Focus moves to the title before the close button is hidden, so the title is focused
            // after every toolbar setup.
            focusPrimaryTitleForAccessibility()
            setCloseButtonVisible(visibility = false)
        }
    }

    private fun showConfirmDialog() {
        val fragment = GenericDialogFragment()
        // Dismissing on action is disabled, so the positive callback closes the dialog itself and
        // then calls popBackStackIfAdded on the dialog fragment.
        fragment.setDismissOnAction(dismissOnAction = false)
        fragment.setImageRes(resId = IllustrationsR.drawable.illustration_mark)
        fragment.setTitleText(text = strings.getString(R.string.global_history_error_title))
        fragment.setPositiveText(text = strings.getString(R.string.common_got_it))
        fragment.setPositiveCallback(
            callback = {
                fragment.dismiss()
                fragment.popBackStackIfAdded()
            }
        )
        fragment.setShowCloseButton(show = false)
        // With no close button and cancelling disabled, the positive button is the only way to
        // leave the dialog.
        fragment.isCancelable = false
        // The fragment class name is used as the dialog tag, so repeated errors show dialogs under
        // the same tag.
        fragment.show(
            parentFragmentManager,
            GlobalHistoryMainFragment::class.java.simpleName
        )
    }

    private fun onFilterChanged(filter: GlobalHistoryFilterItem) {
        // The "more" chip opens the filter screen instead of being removed. Tapping any other
        // applied chip removes that filter through the view model.
        when (filter) {
            is GlobalHistoryFilterItem.MoreFilterItem -> {
                navigateToFiltersScreen()
            }

            else -> {
                viewModel.removeChip(filter = filter)
            }
        }
    }

    private fun onOfferClicked(offer: RealTimeOffer) {
        // Clears the history state before the offer selection is handed to the offer view model.
        viewModel.resetState()
        realTimeOfferViewModel.selectOffer(
            group = offer.location.group,
            offerId = offer.id
        )
    }

    private fun onHistoryItemClick(itemId: Long) {
        navigator.openDetails(parentFragmentManager, itemId)
    }

    private fun onScrolledToEnd() {
        // Fired each time the list reports its end; the view model call decides whether a new page
        // is actually requested.
        Logger2.sendMessage("[Global history]Scrollowanie - ładowanie danych historii transakcji/Loading the transactions")
        viewModel.refreshIfNotLoading()
    }

    private fun onSearchTextChanged(text: String) {
        Logger2.sendMessage("[Global history]Wpisywanie frazy w wyszukiwarce tekstowej/Taping in a text search")
        viewModel.onSearchTermsChanged(searchTerms = text)
    }

    private fun onSearchToggled(isActive: Boolean) {
        // Focus changes reach the view model in both directions, but only activation is logged.
        viewModel.onSearchFocusChanged(isSearchActive = isActive)

        if (isActive) {
            Logger2.sendMessage("[Global history]Wybór wyszukiwarki tekstowej/Text search selection")
        }
    }

    private fun onRetryClicked() {
        // Retry after a loading error resets the filters rather than reloading with the current
        // ones. Retrying a failed next page uses reloadHistory instead.
        viewModel.resetFilters()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        val offerState by realTimeOfferViewModel.state.collectAsStateWithLifecycle()
        // The mapped offer is rebuilt only when the offer state changes.
        val offer = remember(offerState) {
            offerState.toRealTimeOffer(
                withCloseAction = uiState.isOfferWithoutCloseActionAllowed
            )
        }

        // The offer is passed only while the history state marks it visible. The single error
        // value is split into two flags, so at most one of them is true at a time.
        GlobalHistoryMainViewContent(
            theme = FlameConfigState.config,
            strings = strings,
            isLoading = uiState.isLoading,
            offer = offer.takeIf { uiState.isOfferVisible },
            onOfferClicked = { realTimeOffer ->
                onOfferClicked(offer = realTimeOffer)
            },
            items = uiState.items,
            onHistoryItemClick = { itemId ->
                onHistoryItemClick(itemId = itemId)
            },
            onScrolledToEnd = { onScrolledToEnd() },
            searchText = uiState.searchText,
            onSearchTextChanged = { value ->
                onSearchTextChanged(text = value)
            },
            onSearchToggled = { isActive ->
                onSearchToggled(isActive = isActive)
            },
            isShowSearchLoadingIndicator = uiState.isShowSearchInputInfo,
            isShowingLoadMoreItems = uiState.isLoadingMoreItems,
            listEnded = uiState.isAllItemsLoaded,
            itemsQuantity = uiState.dataItemsCount,
            isShowEmptyPeriod = uiState.isShowEmptyList,
            isShowEmptyFields = uiState.isShowEmptyFilterList,
            isLoadingError = (uiState.error == GlobalHistoryListViewError.LOADING_ITEMS_ERROR),
            isLoadingMoreError = (uiState.error == GlobalHistoryListViewError.LOADING_MORE_ITEMS_ERROR),
            appliedFilters = uiState.appliedFilters,
            filtersQuantity = uiState.appliedFiltersCount,
            onFiltersClicked = {
                navigateToFiltersScreen()
            },
            onRetryClicked = {
                onRetryClicked()
            },
            onFilterClicked = { filter ->
                onFilterChanged(filter = filter)
            },
            onRetryLoadingMoreClicked = {
                viewModel.reloadHistory()
            },
            isSearchFailed = uiState.isEmptySearch,
            isAllTimeFilterActive = uiState.isAllTimeFilterActive,
            isRefreshing = uiState.isRefreshing,
            onPullRefresh = viewModel::onRefresh
        )
    }

    override fun onAttach(context: Context) {
        // Runs before any view model is used, so the injected factory is ready when the lazy
        // delegates first build the view models.
        super.onAttach(context)
        // Finds the feature bindings exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? GlobalHistoryInjector }
            ?: GlobalHistoryInjector::class.java.simpleName.let { simpleName ->
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injection fills the lateinit fields. It needs the application context to be a
        // ComponentHolder whose component implements GlobalHistoryInjector; otherwise the
        // IllegalStateException above is thrown.
        injector.inject(fragment = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again after a configuration change while the view model survives, so
        // initData can be called more than once on the same instance.
        viewModel.initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the filter or details screens, so filter
        // changes made there are applied here.
        viewModel.refreshWithFilters()
        // Runs after the filter refresh and keeps the close button hidden each time the screen
        // returns to the foreground.
        resetTopBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[Global history]Załadowanie ekranu historii transakcji/Loading the transaction history screen")

        val viewEvents = viewModel.getEvents()
        viewLifecycleOwner.run {
            // The coroutine belongs to the view lifecycle and is cancelled when the view is
            // destroyed. flowWithLifecycle additionally stops collecting while the view is below
            // STARTED and resumes once it is started again.
            lifecycleScope.launch {
                viewEvents
                    .flowWithLifecycle(lifecycle = lifecycle)
                    .collect { event ->
                        renderEvent(event = event)
                    }
            }
        }

        // Called after the event collector has been launched in this method, so the check runs
        // with the event pipeline already set up.
        viewModel.checkIsHistoryLite()
    }
}
