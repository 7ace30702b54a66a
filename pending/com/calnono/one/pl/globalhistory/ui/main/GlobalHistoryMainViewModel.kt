/*
 * Drives the global history list screen: it loads pages of transactions through the use-case
 * delegate, keeps the loaded rows in the shared SearchState, and publishes a single view-state
 * flow plus one-shot actions. Filter and search changes all go through refreshWithFilters, which
 * clears the stored rows and requests the first page again, while scrolling and resume reuse
 * getHistory with or without refresh mode. getHistory is the only place that merges results into
 * SearchState and rebuilds items, filter chips and empty-state flags. The list is cached in
 * SearchState, so initData only fetches when that holder is empty.
 */
package com.calnono.one.pl.globalhistory.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.globalhistory.domain.usecase.GetGlobalHistoryUseCase
import com.calnono.one.pl.globalhistory.domain.usecase.IsHistoryLiteUseCase
import com.calnono.one.pl.globalhistory.domain.usecase.IsTransferCloningAllowedUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import injection.config.AppScope
import globalhistory.filters.GlobalHistoryFilterManager
import globalhistory.filters.SearchState
import app.globalhistory.presentation.GlobalHistoryTransactionMapper
import app.globalhistory.presentation.SearchResultPortionMapper
import app.globalhistory.GlobalHistoryFilterItem
import globalhistory.GlobalHistoryRequestFactory
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import outcome.Result
import requeststate.RequestState
import app.common.time.Timestamped

/**
 * View model bound into the app-scoped ViewModel multibinding; it delegates safePrepare to the
 * injected SafeFlowUseCaseDelegate.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class GlobalHistoryMainViewModel(
    private val getGlobalHistoryUseCase: GetGlobalHistoryUseCase,
    private val isTransferCloningAllowedUseCase: IsTransferCloningAllowedUseCase,
    private val mapper: GlobalHistoryTransactionMapper,
    private val paramsProvider: GlobalHistoryRequestFactory,
    private val dataHolder: SearchState,
    private val filtersDataHolder: GlobalHistoryFilterManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val portionMapper: SearchResultPortionMapper,
    private val isHistoryLiteUseCase: IsHistoryLiteUseCase,
    private val staticAppConfig: SettingsStore,
    private val timeProvider: Timestamped,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    companion object

    /**
     * The config value is read as whole seconds, so "30" gives 30000 ms; a missing value falls
     * back to 10000 ms.
     */
    private val refreshTimeMillis: Long
        get() =
            (staticAppConfig.getString("globalPositionRefreshTime")?.toLong()?.times(1000)) ?: 10000

    private var refreshTimer: Timer? = null
    private var searchJob: Job? = null

    private val state = MutableStateFlow(GlobalHistoryListViewState.empty)
    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen collects;
     * receiveAsFlow delivers each action to only one collector.
     */
    private val eventChannel = Channel<GlobalHistoryListViewAction>()
    private val eventFlow: Flow<GlobalHistoryListViewAction> = eventChannel.receiveAsFlow()

    fun getState(): StateFlow<GlobalHistoryListViewState> = state

    /**
     * Fetches only when SearchState holds no items, so the cached list survives the screen being
     * recreated. The cloning flag is stored in dataHolder.isExpanded before the first page loads,
     * and a generic error still triggers loadHistory.
     */
    fun initData() {
        if (dataHolder.items.isEmpty()) {
            safePrepare(isTransferCloningAllowedUseCase, Unit, onGenericError = { loadHistory() })
                .onStart { state.value = GlobalHistoryListViewState.empty.copy(isLoading = true) }
                .onEach {
                    if (it is Result.Success) {
                        dataHolder.isExpanded = it.data
                        loadHistory()
                    }
                }.launchIn(viewModelScope)
        }
    }

    private fun loadHistory() {
        getHistory()
    }

    /**
     * Returns without fetching while the holder reports Loading, so a pending page request is not
     * issued twice.
     */
    fun refreshIfNotLoading() {
        if (dataHolder.requestState is RequestState.Loading) return
        getHistory()
    }

    fun resetState() {
        state.update { value ->
            value.copy(
                showSearchingPortion = false,
            )
        }
    }

    /**
     * Compares the time since the last real request with refreshTimeMillis. With lastRefreshTime
     * 1000, a current time of 15000 and the default 10000, the elapsed 14000 triggers a real
     * refresh; under the limit only the indicator is shown.
     */
    fun refreshOnResume() {
        val lastRefresh = timeProvider.timeMillis - state.value.lastRefreshTime
        if (lastRefresh > refreshTimeMillis) {
            getHistory(true)
        } else {
            startFakeRefresh()
        }
    }

    private fun updateIconBanner(isHistoryLite: Boolean) {
        // The banner is shown only when the config enables it and the history is not in lite mode.
        // It is pinned only when "disableUnclosableGHIconBanner" is false, and that key defaults
        // to true.
        if (shouldShowIconBanner() && !isHistoryLite) {
            val shouldStayForever = shouldShowForever()
            state.update { value ->
                value.copy(
                    showIconBanner = shouldStayForever,
                )
            }
            sendAsync(eventChannel, GlobalHistoryListViewAction.LoadOffers)
        }
    }

    private fun shouldShowIconBanner(): Boolean {
        return staticAppConfig.getBoolean("enableGHIconBanner")
    }

    private fun shouldShowForever(): Boolean {
        return !staticAppConfig.getBoolean("disableUnclosableGHIconBanner", true)
    }

    fun onSearchFocusChanged(hasFocus: Boolean) {
        // The hint shows while the text is under three characters and the field is focused or
        // non-empty. So "ab" shows it even without focus, while an empty, unfocused field hides
        // it.
        val showHint = state.value.searchText.length < 3 && (hasFocus || state.value.searchText.isNotEmpty())
        state.update { value ->
            value.copy(
                showGlobalHistorySearchHint = showHint,
            )
        }
    }

    fun onSearchTermsChanged(newSearchTerms: String) {
        val showClear = newSearchTerms.length >= 3
        state.update { value ->
            value.copy(
                searchText = newSearchTerms,
                showGlobalHistorySearchHint = !showClear,
            )
        }
        // Debounces typing: each keystroke cancels the pending job, and only text left unchanged
        // for 1500 ms reaches the filters. Text shorter than three characters is sent as null,
        // which clears the search query.
        searchJob?.cancel()
        searchJob =
            viewModelScope.launch {
                delay(1500)
                updateSearchTerms(if (!showClear) null else newSearchTerms)
            }
    }

    /**
     * Chooses the error by whether rows already exist, so a failed next page is reported
     * differently from a failed first load.
     */
    private fun resolveListError(): GlobalHistoryListViewError =
        if (dataHolder.items.isNotEmpty()) {
            GlobalHistoryListViewError.LOADING_MORE_ITEMS_ERROR
        } else {
            GlobalHistoryListViewError.LOADING_ITEMS_ERROR
        }

    /**
     * Shows the refresh indicator for 1770 ms without any request, used when the data is fresher
     * than refreshTimeMillis.
     */
    private fun startFakeRefresh() =
        viewModelScope.launch {
            state.update { value ->
                value.copy(
                    isLoadingState = true,
                )
            }
            delay(1770)
            state.update { value ->
                value.copy(
                    isLoadingState = false,
                )
            }
        }

    /**
     * Lets non-suspending callers, such as the Timer thread, post actions; the send is launched in
     * viewModelScope and completes only once collected.
     */
    private fun sendAsync(
        channel: Channel<GlobalHistoryListViewAction>,
        event: GlobalHistoryListViewAction,
    ) {
        viewModelScope.launch {
            channel.send(event)
        }
    }

    /**
     * While a filtered search runs, it announces the searching state after 2 s and then every 4 s.
     * The timer is stopped as soon as getHistory receives any result.
     */
    private fun startRefreshTimer() {
        stopRefreshTimer()
        refreshTimer =
            Timer().apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            sendAsync(eventChannel, GlobalHistoryListViewAction.AnnounceSearchingState)
                        }
                    },
                    2000,
                    4000,
                )
            }
    }

    private fun stopRefreshTimer() {
        // A cancelled Timer cannot be rescheduled, which is why startRefreshTimer always builds a
        // new one.
        refreshTimer?.let {
            it.cancel()
            it.purge()
        }
    }

    // ================== Global History API call ==================

    private fun getHistory(isRefreshing: Boolean = false) {
        // The second request argument is true for normal paging and false for a refresh. On a
        // generic error all loading flags are cleared and the list error is resolved the same way
        // as for Result.Failure.
        safePrepare(
            getGlobalHistoryUseCase,
            paramsProvider.createRequest(dataHolder.requestState, !isRefreshing),
            onGenericError = {
                state.update { value ->
                    value.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        isLoadingNextPage = false,
                        listError = resolveListError(),
                        isLoadingState = false,
                    )
                }
            },
            dismissAction = { sendAsync(eventChannel, GlobalHistoryListViewAction.CloseModule) },
        ).onStart {
            // A first load with no rows shows the full loader, later pages show the load-more
            // footer, and a refresh shows only the refresh indicator. The request time is recorded
            // here for refreshOnResume.
            state.update { value ->
                value.copy(
                    isLoading = !isRefreshing && dataHolder.items.isEmpty(),
                    isLoadingMore = !isRefreshing && dataHolder.items.isNotEmpty(),
                    listError = null,
                    isLoadingState = isRefreshing,
                    lastRefreshTime = timeProvider.timeMillis,
                )
            }
        }.onEach { result ->
            stopRefreshTimer()
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    val dataPortion =
                        if (isRefreshing && dataHolder.items.take(data.transactions.size) != data.transactions) {
                            dataHolder.clearItems()
                            portionMapper.toDataPortion(data).also {
                                dataHolder.applyResponse(data)
                            }
                        } else if (!isRefreshing) {
                            portionMapper.toDataPortion(data).also {
                                dataHolder.applyResponse(data)
                            }
                        } else {
                            null
                        }
                    // Takes only the first emission of the lite check so the row mapping knows
                    // which layout to use.
                    val isHistoryLite = safePrepare(isHistoryLiteUseCase, Unit).first()
                    // Everything is rebuilt from SearchState after applyResponse, so
                    // isLoadingNextPage reflects the request state the response left behind. The
                    // empty state is split into no transactions and no search results by whether
                    // filters differ from the defaults.
                    state.update {
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            isLoadingNextPage = dataHolder.requestState == RequestState.Loading,
                            listSize = dataHolder.items.size,
                            items =
                                mapper.mapSections(
                                    dataHolder.items,
                                    dataHolder.categories,
                                    isHistoryLite,
                                ),
                            globalHistoryFilterItems = filtersDataHolder.buildChips(),
                            globalHistoryActiveFiltersCount = filtersDataHolder.countActiveFilters(),
                            globalHistoryNoTransactions = !filtersChanged() && dataHolder.items.isEmpty(),
                            globalHistoryNoTransactionsSearching =
                                filtersChanged() &&
                                    dataHolder.items.isEmpty(),
                            isLoadingState = false,
                            showTimePeriod = filtersDataHolder.hasTimePeriod,
                        )
                    }
                    // Sends the number of returned transactions, even when no portion was applied.
                    eventChannel.send(
                        GlobalHistoryListViewAction.AnnounceSearchResult(data.transactions.size, dataPortion),
                    )
                }
                is Result.Failure -> {
                    state.update { value ->
                        value.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            isLoadingNextPage = false,
                            listError = resolveListError(),
                            isLoadingState = false,
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun updateSearchTerms(newSearchTerms: String?) {
        // Skips the reload when the debounced query equals the current one, including two nulls.
        if (filtersDataHolder.filters.searchQuery != newSearchTerms) {
            filtersDataHolder.setFilters(filtersDataHolder.filters.copy(searchQuery = newSearchTerms))
            filtersDataHolder.isSelected = true
            refreshWithFilters()
        }
    }

    fun forceRefresh() {
        filtersDataHolder.isSelected = true
        refreshWithFilters()
    }

    /**
     * Runs only when isSelected was raised, and it lowers the flag at once. Each public filter
     * action therefore sets it to true first, then this method clears the rows and starts a fresh
     * first-page load.
     */
    fun refreshWithFilters() {
        if (filtersDataHolder.isSelected) {
            filtersDataHolder.isSelected = false
            dataHolder.clearItems()
            state.update { value ->
                value.copy(
                    isLoading = true,
                    isLoadingMore = false,
                    isLoadingNextPage = false,
                    items = emptyList(),
                    listError = null,
                )
            }
            startRefreshTimer()
            getHistory()
        }
    }

    fun resetFilters() {
        // Replaces the filters with freshly created defaults, so filtersChanged becomes false and
        // the plain empty state is used.
        filtersDataHolder.replaceFilters(filtersDataHolder.createDefaultFilters())
        filtersDataHolder.isSelected = true
        refreshWithFilters()
    }

    fun removeChip(chipsItem: GlobalHistoryFilterItem) {
        filtersDataHolder.removeChip(chipsItem)
        filtersDataHolder.isSelected = true
        refreshWithFilters()
    }

    /**
     * Each emission updates the banner and the toolbar mode.
     */
    fun checkIsHistoryLite() {
        safePrepare(isHistoryLiteUseCase, Unit)
            .onEach {
                updateIconBanner(it)
                eventChannel.send(GlobalHistoryListViewAction.SetCorrectToolbar(it))
            }.launchIn(viewModelScope)
    }

    /**
     * Any non-zero ordering against a new default filter set counts as changed filters.
     */
    private fun filtersChanged(): Boolean = filtersDataHolder.filters.compareTo(filtersDataHolder.createDefaultFilters()) != 0

    fun getEvents() = eventFlow
}
