/*
 * Drives the account transaction filter screen. It builds a UI state from product and currency
 * settings, then fills in the stored filter, the selected account's currency, a candidate offer
 * and analytics values from four combined use case flows. UI actions come back through function
 * references held in that state, and each is turned into a one-shot FilterEvent on
 * operationTypeEvents, after validation where needed. Filters that pass validation produce a
 * RequestFilterScaState event. getFilterScaState reports its result on scaEventFlow, and
 * saveFilter persists a filter and then emits FilterSaved. Every use case flow here wraps its work
 * in a showCustom/showDelay pair on the shared loading manager.
 */
package com.calnono.one.accounts.ui.feature.filter

import app.account2.AccountModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.accounts.domain.usecase.filter.GetAccountTransactionFilterUseCase
import com.calnono.one.accounts.domain.usecase.filter.GetFilterScaStateUseCase
import com.calnono.one.accounts.domain.usecase.filter.SetAccountTransactionFilterUseCase
import com.calnono.one.accounts.domain.usecase.home.GetSelectedAccountUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.error.model.AccountsTransferErrorType
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import injection.config.AppScope
import app.accounts.filter.AccountFilterState
import globalposition.alerts.GlobalPositionPreferences
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.productfeatures.ProductFeatures

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class AccountFilterViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val getAccountTransactionFilterUseCase: GetAccountTransactionFilterUseCase,
    private val setAccountTransactionFilterUseCase: SetAccountTransactionFilterUseCase,
    private val getSelectedAccountUseCase: GetSelectedAccountUseCase,
    private val getCandidateOfferUseCase: GetCandidateOfferUseCase,
    private val coreConfig: CurrencyFormatOptions,
    private var accountsConfig: ProductFeatures,
    private val getFilterScaStateUseCase: GetFilterScaStateUseCase,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val accountTransactionsFilterResolver: AccountTransactionsFilterResolver,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    enum class AmountInputType {
        SINCE, UNTIL
    }

    /**
     * Starts null, but init replaces it with a full AccountFilterState before loading begins, so
     * later copy calls act on a non-null value.
     */
    private val _uiState = MutableStateFlow<AccountFilterState?>(null)
    val uiState: StateFlow<AccountFilterState?> = _uiState.asStateFlow()

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the event, and
     * an event sent while nobody collects is dropped.
     */
    private val _operationTypeEvents = MutableSharedFlow<FilterEvent>()
    val operationTypeEvents = _operationTypeEvents.asSharedFlow()

    /**
     * Both start null and are set to strings, empty when the source is missing, once the combined
     * data first arrives. They feed analyticsParamsState.
     */
    private val accountAliasState: MutableStateFlow<String?> = MutableStateFlow(null)
    private val metricState: MutableStateFlow<String?> = MutableStateFlow(null)

    private val scaEvents = MutableSharedFlow<ScaEvent>()
    val scaEventFlow: Flow<ScaEvent> = scaEvents.asSharedFlow()

    /**
     * Read-only outside the class. Inside this class it is only ever reset to two nulls, when the
     * amount check fails.
     */
    var selectedFilterPair: Pair<AccountTransactionFilterModel?, AccountTransactionFilterModel?> =
        Pair(null, null)
        private set

    /**
     * WhileSubscribed keeps the combination running only while something collects it. Until the
     * first load sets both inputs, readers see both fields as null.
     */
    val analyticsParamsState: StateFlow<AnalyticsParamsState> =
        combine(accountAliasState, metricState) { accountAlias, pgType ->
            AnalyticsParamsState(
                pgType = pgType,
                accountAlias = accountAlias
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            initialValue = AnalyticsParamsState.default
        )

    init {
        _uiState.update {
            // Passing checkAllFilters, operationTypeClicked and requestDuplicateClicked as
            // function references lets the UI call back into this view model through the state.
            AccountFilterState(
                defaultFilter = accountsConfig.defaultRange,
                allowReset = accountsConfig.isAllowReset,
                allowPaging = accountsConfig.isAllowPaging,
                highlightToday = accountsConfig.isHighlightToday,
                isShowCalendar = accountsConfig.isShowCalendar,
                currency = coreConfig.currencyModel,
                allowSort = accountsConfig.isAllowSort,
                showRequired = accountsConfig.isRequired,
                checkAllFilters = ::checkAllFilters,
                operationTypeClicked = ::operationTypeClicked,
                requestDuplicateClicked = ::requestDuplicateClicked,
                showFilters = accountsConfig.isShowFilters
            )
        }
        // This must run after the state above is set, because its onEach copies _uiState.value,
        // and a null value would stay null.
        getAccountFilterData()
    }

    /**
     * combine waits until each of the four flows has emitted once. After that it re-emits the list
     * whenever any of them emits again, so the state refreshes on each change.
     */
    private fun getAccountFilterData() {
        // Combined list order: filter, selected account, candidate offer, global user prefs
        combine(
            getAccountTransactionFilterUseCase.safePrepare(),
            getSelectedAccountUseCase.safePrepare(),
            getCandidateOfferUseCase.safePrepare(
                AccountLocation.TRANSACTION.ACCOUNT_TRANSACTIONS_DUPLICATED
            ),
            getGlobalUserPrefsFlowUseCase.safePrepare()
        ) { filter, selectedAccount, candidateOffer, globalUserPrefsFlow ->
            listOf(
                filter,
                selectedAccount,
                candidateOffer,
                globalUserPrefsFlow
            )
        }.onStart {
            // Every showCustom here is paired with the showDelay in onCompletion, so the loader
            // clears even when the flow fails.
            loadingViewModelManager.showCustom()
        }.onEach {
            // Indexes follow the list built above. The safe casts turn a missing or differently
            // typed entry into null, and the fallbacks then take over. For example, with no
            // account the currency comes from coreConfig.currencyModel and the alias becomes an
            // empty string.
            val account = it[1] as? AccountModel
            val filter = it.firstOrNull() as? AccountTransactionFilterModel ?: AccountTransactionFilterModel()
            val currency = account?.availableBalance?.currency ?: coreConfig.currencyModel
            val offer = it[2] as? Offer
            // Only filter, currency and offer change. The flags and callbacks set in init are kept
            // by copy.
            _uiState.emit(_uiState.value?.copy(filter = filter, currency = currency, offer = offer))
            accountAliasState.value = account?.alias.orEmpty()
            // Becomes an empty string rather than null when the prefs or any link in the pgDomain
            // chain is missing.
            metricState.value = (it[3] as? GlobalPositionPreferences)?.pgDomain?.metric.orEmpty()
        }.onCompletion {
            loadingViewModelManager.showDelay()
        }.launchIn(viewModelScope)
    }

    /**
     * Runs the checks in order and stops at the first failure: the amount check first, then the
     * resolver. A filter moves on only when the resolver reports Empty, which emits
     * RequestFilterScaState carrying the same filter.
     */
    internal fun checkAllFilters(filter: AccountTransactionFilterModel) {
        viewModelScope.launch {
            // Check amount filter
            val start = filter.amountFilter.since
            // A null until is treated as zero. When since is set and isSmallerThan returns true,
            // the pair is cleared and AmountFilterError is the only event sent.
            if (start != null && start.isSmallerThan(filter.amountFilter.until ?: BigDecimal(0))) {
                selectedFilterPair = Pair(null, null)
                _operationTypeEvents.emit(FilterEvent.AmountFilterError)
                return@launch
            }

            // Check any error in the filter
            when (val resolve = accountTransactionsFilterResolver.resolve(filter)) {
                is FilterBuilderState.Empty -> _operationTypeEvents.emit(
                    FilterEvent.RequestFilterScaState(
                        filter
                    )
                )

                is FilterBuilderState.Conflict -> _operationTypeEvents.emit(
                    FilterEvent.CountryFilterError(
                        resolve
                    )
                )
            }
        }
    }

    /**
     * Each value the use case emits is paired with the input filter in a ScaEvent, so collectors
     * know which filter the state belongs to. The loader is shown for the whole run.
     */
    fun getFilterScaState(input: AccountTransactionFilterModel) {
        getFilterScaStateUseCase.safePrepare(input)
            .onStart {
                loadingViewModelManager.showCustom()
            }.onEach { scaState ->
                scaEvents.emit(ScaEvent(input, scaState))
            }.onCompletion {
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
    }

    /**
     * Only forwards the click as an event. The filter in uiState is changed separately, through
     * updateOperationTypeFilter.
     */
    internal fun operationTypeClicked(operationType: AccountTransactionTypeFilter) {
        viewModelScope.launch {
            _operationTypeEvents.emit(
                FilterEvent.OperationTypeClicked(
                    operationType
                )
            )
        }
    }

    internal fun requestDuplicateClicked(offer: Offer) {
        viewModelScope.launch {
            _operationTypeEvents.emit(
                FilterEvent.RequestDuplicateClicked(
                    offer
                )
            )
        }
    }

    /**
     * Nothing is emitted for each item. FilterSaved goes out from onCompletion after the loader is
     * told to hide, and onCompletion runs whether the flow ends normally or with an exception.
     */
    fun saveFilter(filter: AccountTransactionFilterModel) {
        setAccountTransactionFilterUseCase.safePrepare(filter)
            .onStart {
                loadingViewModelManager.showCustom()
            }.onCompletion {
                loadingViewModelManager.showDelay()
                _operationTypeEvents.emit(FilterEvent.FilterSaved)
            }.launchIn(viewModelScope)
    }

    /**
     * Has no effect when uiState or its filter is null, because both copies sit behind safe calls.
     * All other filter fields are kept.
     */
    fun updateOperationTypeFilter(accountTransactionTypeFilter: AccountTransactionTypeFilter) {
        _uiState.update {
            it?.copy(
                filter = it.filter?.copy(accountTransactionTypeFilter = accountTransactionTypeFilter)
            )
        }
    }

    /**
     * Pairs the global-position metric, stored as pgType, with the account alias for analytics.
     * default holds both as null.
     */
    data class AnalyticsParamsState(
        val pgType: String? = null,
        val accountAlias: String? = null
    ) {
        companion object {
            val default: AnalyticsParamsState = AnalyticsParamsState()
        }
    }

    /**
     * One-shot events sent on operationTypeEvents. Each data class carries what the screen needs
     * to react.
     */
    interface FilterEvent {
        data class RequestFilterScaState(
            val filter: AccountTransactionFilterModel
        ) : FilterEvent

        data class CountryFilterError(
            val conflict: FilterBuilderState.Conflict
        ) : FilterEvent

        data class OperationTypeClicked(val operationType: AccountTransactionTypeFilter?) : FilterEvent

        data class RequestDuplicateClicked(val offer: Offer) : FilterEvent

        data object FilterSaved : FilterEvent

        data object AmountFilterError : FilterEvent
    }

    /**
     * Sent on scaEventFlow by getFilterScaState. It holds the filter that was checked next to the
     * state returned for it.
     */
    data class ScaEvent(
        val filter: AccountTransactionFilterModel,
        val scaState: AccountsTransferErrorType
    )
}
