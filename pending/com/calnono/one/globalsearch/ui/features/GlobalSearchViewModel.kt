/*
 * Drives a global search screen by keeping three state flows (search results, filter chips,
 * analytics metrics) and two event streams (transaction and loading events, AML requirement
 * events) for the UI to observe. Loading data, running searches, fetching defaults and saving
 * transactions go through a use-case factory initialised with this view model, while
 * updateSearchResults and showSearchError write results into the search state. A collector started
 * in init recomputes the filter chips on every search-state emission. Each result update also
 * recomputes counters and content-type metrics, then schedules delayed analytics tracking.
 */
package com.calnono.one.globalsearch.ui.features

import injection.config.AppScope
import analytics2.AnalyticsTracker
import app.config.SettingsStore
import com.calnono.flame.components.view.v2.chip.FlameChipState
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.globalsearch.ui.features.compose.FilterType
import com.calnono.one.globalsearch.ui.tracker.GlobalSearchSpecificDimensions
import com.calnono.one.globalsearch.ui.tracker.GlobalSearchTrackerTag
import com.calnono.one.sendmoney.domain.usecase.home.GetIsAmlRequirementUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.global_search.GetGlobalSearchContextualisedSearchUseCase
import es.landatec.apps.domain.use_cases.global_search.GlobalSearchUseCase.SearchResult
import globalsearch.GlobalSearchDefaultModel
import globalsearch.GlobalSearchResultsModel
import globalsearch.SearchCounterModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Bound into the app-scope set of ViewModel bindings through Anvil; safePrepare used below comes
 * from SafeFlowUseCaseDelegate, which is implemented by delegating to the injected delegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GlobalSearchViewModel(
    private val useCaseProvider: UseCaseFactory,
    private val getIsAmlRequirementUseCase: GetIsAmlRequirementUseCase,
    private val getGlobalSearchContextualisedSearchUseCase: GetGlobalSearchContextualisedSearchUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val dispatcherProvider: DispatcherProvider,
    private val staticAppConfig: SettingsStore,
    private val trackerManager: AnalyticsTracker,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Parent for the delayed tracking coroutine, so that cancelChildren can drop a pending
     * tracking run while the job itself stays usable for the next one.
     */
    private val job = Job()

    private var isSearching = false

    /**
     * A rendezvous channel: send suspends until a collector receives, and receiveAsFlow hands each
     * event to exactly one collector.
     */
    private val amlChannel = Channel<AmlEvent>()
    val amlEvents: Flow<AmlEvent> = amlChannel.receiveAsFlow()

    private val mutableFilters = MutableStateFlow(FiltersState())
    val filters: StateFlow<FiltersState> = mutableFilters.asStateFlow()

    private val mutableSearchState = MutableStateFlow(State())
    val searchState: StateFlow<State> = mutableSearchState.asStateFlow()

    private val mutableMetrics = MutableStateFlow(
        MetricsState()
    )
    val metricsState: StateFlow<MetricsState> = mutableMetrics.asStateFlow()

    /**
     * No replay and no buffer, so emit waits for current subscribers, and an event emitted while
     * nothing is subscribed is dropped.
     */
    private val mutableTransactionEvents = MutableSharedFlow<TransactionEvent>()
    val transactionEvents: Flow<TransactionEvent> = mutableTransactionEvents

    /**
     * Because StateFlow emits its current value on collection, the chip collector runs once at
     * once, which sets every chip to null for the empty initial results.
     */
    init {
        loadGlobalSearchData()
        getPgType()
        searchState.onEach {
            updateChipStates()
        }.launchIn(viewModelScope)
        getDefaultInfo()
    }

    private fun getPgType() {
        safePrepare(
            getGlobalUserPrefsFlowUseCase,
        ).onEach {
            // A null preferences value or a missing pgDomain gives an empty string, so pgType
            // stays null only until the first emission.
            val pgType = it?.pgDomain?.metric.orEmpty()
            mutableMetrics.update {
                it.copy(pgType = pgType)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadGlobalSearchData() {
        viewModelScope.launch {
            // The load runs on the IO dispatcher, and its result is checked back on
            // viewModelScope's dispatcher; only a successful load goes on to fetch the
            // contextualised search id.
            val responseLoadData = withContext(dispatcherProvider.io()) {
                useCaseProvider.init(this@GlobalSearchViewModel).loadGlobalSearchResponse()
            }
            if (responseLoadData.isOkResult()) {
                getContextualizedSearchId()
            }
        }
    }

    private fun trackSearchResultsEvent() {
        // Each new result set restarts the 2-second wait, so typing "a", "ab" and "abc" less than
        // 2 seconds apart only tracks "abc".
        job.cancelChildren() // Cancel the previous tracking if it is still pending
        viewModelScope.launch(job) {
            delay(2000) // Wait for 2 seconds before checking
            // Query, counters, content types and pgType are all read when the delay ends, not when
            // tracking was scheduled.
            if (metricsState.value.lastSearchMetricSent != searchState.value.searchQuery) {
                // Launched directly in viewModelScope rather than under job, so a later
                // cancelChildren does not stop it once it has started.
                viewModelScope.launch {
                    useCaseProvider.init(this@GlobalSearchViewModel).trackSearchResultDetails()
                }

                trackerManager.trackEvent(
                    GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                    GlobalSearchTrackerTag.GlobalSearch.Event.SEARCH.eventName,
                    GlobalSearchTrackerTag.buildEventLabel(
                        "open global search",
                        searchState.value.searchQuery,
                        searchState.value.results.counters.total.toString(),
                        metricsState.value.contentTypes,
                        metricsState.value.pgType
                    )
                )

                trackerManager.trackEvent(
                    GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH_RESULT.screenName,
                    GlobalSearchTrackerTag.GlobalSearch.Event.SEND_FEEDBACK.eventName,
                    mapOf(
                        "feedback_result" to if (searchState.value.results.counters.total == 0) {
                            0
                        } else {
                            1
                        },
                        "page_type" to "search",
                        "page_category" to "servicing"
                    )
                )
            }
        }
    }

    /**
     * Builds a map from content-type key to item count that includes only non-empty categories,
     * with action tips and keywords merged under one key. Example: 2 action tips, 1 keyword and 3
     * ordered transactions give two entries, actions 3 and movements 3. Empty results give "{}".
     */
    private fun updateContentTypes() {
        val contentTypes = HashMap<String, Int>()
        if (searchState.value.results.actionTipsOffers.isNotEmpty() || searchState.value.results.resultSearchedGlobalSearchKeywords.isNotEmpty()) {
            contentTypes[GlobalSearchSpecificDimensions.CONTENT_TYPES.actions.value] =
                searchState.value.results.actionTipsOffers.size + searchState.value.results.resultSearchedGlobalSearchKeywords.size
        }
        if (searchState.value.results.orderedTransactions.isNotEmpty()) {
            contentTypes[GlobalSearchSpecificDimensions.CONTENT_TYPES.movements.value] =
                searchState.value.results.orderedTransactions.size
        }
        if (searchState.value.results.genericFaqs.isNotEmpty()) {
            contentTypes[GlobalSearchSpecificDimensions.CONTENT_TYPES.help.value] =
                searchState.value.results.genericFaqs.size
        }
        if (searchState.value.results.globalFaqs.isNotEmpty()) {
            contentTypes[GlobalSearchSpecificDimensions.CONTENT_TYPES.needHelpFor.value] =
                searchState.value.results.globalFaqs.size
        }
        if (searchState.value.results.homeTipsOffers.isNotEmpty()) {
            contentTypes[GlobalSearchSpecificDimensions.CONTENT_TYPES.homeTips.value] =
                searchState.value.results.homeTipsOffers.size
        }
        if (searchState.value.results.interestTipsOffers.isNotEmpty()) {
            contentTypes[GlobalSearchSpecificDimensions.CONTENT_TYPES.interestTips.value] =
                searchState.value.results.interestTipsOffers.size
        }
        // Gson renders the map as JSON with quoted keys, and the replace below removes every
        // double quote. The key order follows HashMap iteration, so it is not fixed.
        val gson = Gson()
        val jsonString = gson.toJson(contentTypes).toString()
        // The metric expects the JSON without quotes
        val contentTypesCleaned = jsonString.replace("\"", "")
        mutableMetrics.update {
            it.copy(contentTypes = contentTypesCleaned)
        }
    }

    private fun getContextualizedSearchId() {
        safePrepare(
            getGlobalSearchContextualisedSearchUseCase
        ).onEach { contextualizedSearch ->
            mutableSearchState.update {
                // A null result is stored as an empty string, so after the first emission
                // contextualizedSearch is never null.
                it.copy(contextualizedSearch = contextualizedSearch.orEmpty())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Combines four FAQ and tip lists. For example, 1 global FAQ, 2 generic FAQs and no tips give
     * 3.
     */
    fun countHelpAndTips(): Int {
        return searchState.value.results.globalFaqs.size + searchState.value.results.genericFaqs.size + searchState.value.results.homeTipsOffers.size + searchState.value.results.interestTipsOffers.size
    }

    /**
     * Counts groups, not single transactions, unlike the movements content-type metric, which uses
     * orderedTransactions.
     */
    fun countMovements(): Int {
        return searchState.value.results.orderedGroupedTransactions.size
    }

    fun countActions(): Int {
        return searchState.value.results.actionTipsOffers.size + searchState.value.results.resultSearchedGlobalSearchKeywords.size
    }

    /**
     * An empty query clears results at once and keeps any earlier errorMessage. Any other query,
     * whitespace included, is only handed to runSearch, and this method does not change the state
     * for it.
     */
    fun search(newSearch: String) {
        if (newSearch.isEmpty()) {
            isSearching = false
            mutableSearchState.update {
                it.copy(
                    searchQuery = newSearch,
                    results = GlobalSearchResultsModel()
                )
            }
        } else {
            isSearching = true
            viewModelScope.launch {
                useCaseProvider.init(this@GlobalSearchViewModel).runSearch(newSearch)
            }
        }
    }

    /**
     * Keeps the failed query visible with empty results and the given message.
     */
    fun showSearchError(newSearch: String, errorMessage: String) {
        mutableSearchState.update {
            it.copy(
                searchQuery = newSearch,
                results = GlobalSearchResultsModel(),
                errorMessage = errorMessage
            )
        }
    }

    /**
     * All becomes ACTIVE when there is any result, while each category chip becomes ENABLED when
     * its counter is above zero. Otherwise a chip is set to null. Since this runs on every
     * search-state emission, it overwrites a selection made in updateFilters: a chosen ACTIONS
     * chip returns to ENABLED and All to ACTIVE.
     */
    fun updateChipStates() {
        if (searchState.value.results.counters.total > 0) mutableFilters.update { it.copy(chipFilterAll = FlameChipState.ACTIVE) } else mutableFilters.update {
            it.copy(
                chipFilterAll = null
            )
        }
        if (searchState.value.results.counters.actionsCounter > 0) mutableFilters.update {
            it.copy(
                chipFilterActions = FlameChipState.ENABLED
            )
        } else mutableFilters.update { it.copy(chipFilterActions = null) }
        if (searchState.value.results.counters.helpCounter > 0) mutableFilters.update {
            it.copy(
                chipFilterHelp = FlameChipState.ENABLED
            )
        } else mutableFilters.update { it.copy(chipFilterHelp = null) }
        if (searchState.value.results.counters.movementsCounter > 0) mutableFilters.update {
            it.copy(
                chipFilterMovements = FlameChipState.ENABLED
            )
        } else mutableFilters.update { it.copy(chipFilterMovements = null) }
    }

    /**
     * Saving runs on IO; success emits a navigation event and any other result emits
     * ErrorLoadingTransaction, both subject to the shared flow's drop rule.
     */
    fun storeAccountTransaction(globalSearchTransaction: GlobalSearchAccountTransaction) {
        viewModelScope.launch {
            val responseSaveAccountTx = withContext(dispatcherProvider.io()) {
                useCaseProvider.init(this@GlobalSearchViewModel)
                    .saveAccountTransaction(globalSearchTransaction)
            }
            if (responseSaveAccountTx.isOkResult()) mutableTransactionEvents.emit(TransactionEvent.NavigateToAccountTransaction) else mutableTransactionEvents.emit(
                TransactionEvent.ErrorLoadingTransaction
            )
        }
    }

    fun storeCardTransaction(globalSearchTransaction: GlobalSearchCardTransaction) {
        viewModelScope.launch {
            val responseSaveCardTx = withContext(dispatcherProvider.io()) {
                useCaseProvider.init(this@GlobalSearchViewModel)
                    .saveCardTransaction(globalSearchTransaction)
            }
            if (responseSaveCardTx.isOkResult()) mutableTransactionEvents.emit(TransactionEvent.NavigateToCardTransaction) else mutableTransactionEvents.emit(
                TransactionEvent.ErrorLoadingTransaction
            )
        }
    }

    /**
     * Two updates in sequence. The first replaces all result lists and clears the error, and the
     * second derives counters from the lists just stored, because the count functions read
     * searchState.value. Example: 2 action tips plus 1 keyword, 1 global plus 2 generic FAQs and 4
     * groups give counters built from 3, 3 and 4, passed in that positional order. Content types
     * and tracking run afterwards because they read the finished state.
     */
    fun updateSearchResults(result: SearchResult, searchQuery: String) {
        mutableSearchState.update {
            it.copy(
                searchQuery = searchQuery,
                results = GlobalSearchResultsModel(
                    accountTransactions = result.accountTransactions,
                    cardTransactions = result.cardTransactions,
                    orderedTransactions = result.orderedTransactions,
                    orderedGroupedTransactions = result.orderedGroupedTransactions,
                    globalFaqs = result.globalFaqs,
                    genericFaqs = result.genericFaqs,
                    actionTipsOffers = result.actionTipsOffers,
                    homeTipsOffers = result.homeTipsOffers,
                    interestTipsOffers = result.interestTipsOffers,
                    resultSearchedGlobalSearchKeywords = result.resultSearchedGlobalSearchKeywords,
                    searchKeyword = result.searchKeyword
                ),
                errorMessage = null
            )
        }
        mutableSearchState.update {
            it.copy(
                results = searchState.value.results.copy(counters = SearchCounterModel(countActions(), countHelpAndTips(), countMovements()))
            )
        }
        updateContentTypes()
        trackSearchResultsEvent()
    }

    /**
     * The chosen type becomes ACTIVE even if its chip was null. Every other chip drops to ENABLED
     * if it had a state and stays null otherwise. Example: All ACTIVE, Actions ENABLED and Help
     * null, then choosing ACTIONS, gives All ENABLED, Actions ACTIVE and Help null.
     */
    fun updateFilters(type: FilterType) {
        mutableFilters.update {
            it.copy(
                chipFilterAll = if (type == FilterType.ALL) FlameChipState.ACTIVE else if (it.chipFilterAll != null) FlameChipState.ENABLED else null,
                chipFilterActions = if (type == FilterType.ACTIONS) FlameChipState.ACTIVE else if (it.chipFilterActions != null) FlameChipState.ENABLED else null,
                chipFilterMovements = if (type == FilterType.MOVEMENTS) FlameChipState.ACTIVE else if (it.chipFilterMovements != null) FlameChipState.ENABLED else null,
                chipFilterHelp = if (type == FilterType.HELP) FlameChipState.ACTIVE else if (it.chipFilterHelp != null) FlameChipState.ENABLED else null
            )
        }
    }

    /**
     * Loading is shown when collection starts and hidden on completion, whether the flow ends
     * normally, fails or is cancelled. The positional failure callback, unauthorized and
     * network-unavailable all report false instead of leaving the UI waiting.
     */
    fun getAmlRequirements() {
        safePrepare(getIsAmlRequirementUseCase, {
            sendAmlRequirement()
        }, onUnauthorized = {
            sendAmlRequirement()
        }, onNetworkUnavailable = {
            sendAmlRequirement()
        }).onStart {
            mutableTransactionEvents.emit(TransactionEvent.ShowLoading)
        }.onEach {
            // send suspends until the UI collects the event, so HideLoading is only emitted after
            // the AML event has been taken.
            amlChannel.send(AmlEvent.AmlRequirement(it))
        }.onCompletion {
            mutableTransactionEvents.emit(TransactionEvent.HideLoading)
        }.launchIn(viewModelScope)
    }

    private suspend fun sendAmlRequirement() {
        amlChannel.send(AmlEvent.AmlRequirement(false))
    }

    /**
     * The result of fetchDefaultInfo is not used here; the call only runs it on IO.
     */
    fun getDefaultInfo() {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                useCaseProvider.init(this@GlobalSearchViewModel).fetchDefaultInfo()
            }
        }
    }

    /**
     * ShowLoading and HideLoading bracket the AML request, while the other three events follow the
     * two store calls.
     */
    sealed interface TransactionEvent {
        data object ShowLoading : TransactionEvent
        data object HideLoading : TransactionEvent
        data object NavigateToAccountTransaction : TransactionEvent
        data object NavigateToCardTransaction : TransactionEvent
        data object ErrorLoadingTransaction : TransactionEvent
    }

    /**
     * contextualizedSearch is null only until the contextualised search flow first emits.
     */
    data class State(
        val searchQuery: String = "",
        val lastSearchMetricSent: String = "",
        val contextualizedSearch: String? = null,
        val duplicateMovementsPhone: String = "",
        val results: GlobalSearchResultsModel = GlobalSearchResultsModel(),
        val defaults: GlobalSearchDefaultModel = GlobalSearchDefaultModel(),
        val errorMessage: String? = null
    )

    /**
     * contentTypes holds the quote-stripped JSON built in updateContentTypes, and pgType is null
     * until user preferences first emit.
     */
    data class MetricsState(
        val contentTypes: String = "",
        val lastSearchMetricSent: String = "",
        val pgType: String? = null
    )

    /**
     * Null means a chip has no state, because its category has no results. ACTIVE marks the
     * selected filter and ENABLED marks a selectable one.
     */
    data class FiltersState(
        val chipFilterAll: FlameChipState? = null,
        val chipFilterActions: FlameChipState? = null,
        val chipFilterMovements: FlameChipState? = null,
        val chipFilterHelp: FlameChipState? = null
    )

    /**
     * isRequiredAml carries the use case's answer, or false on any of the handled failures.
     */
    sealed interface AmlEvent {
        data class AmlRequirement(val isRequiredAml: Boolean) : AmlEvent
    }
}
