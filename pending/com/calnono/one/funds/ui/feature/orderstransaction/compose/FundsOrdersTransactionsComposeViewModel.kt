/*
 * Drives a fund orders and transactions screen. Once the discreet mode delegate runs its callback,
 * it loads the saved filter and the selected fund, and each fund emission then fetches the first
 * page of transactions. Use case results are mapped into grouped list items and published through
 * one StateFlow, while errors and detail loading signals go out as one-off events on a SharedFlow.
 * Transaction details fetched on demand are kept in a map keyed by id and passed into every later
 * mapping. Paging, detail expansion and filter removal are started by the UI through the public
 * methods, and each one launches its own flow in viewModelScope.
 */
package com.calnono.one.funds.ui.feature.orderstransaction.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import errors.FundDomainError
import app.items2.ListItem
import injection.config.AppScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.funds.domain.usecase.filter.GetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundOrdersTransactionsDataUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionDetailUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionsUseCase
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import fund.FundModel
import fund.FundTransactionDetailModel
import fund.FundTransactionFilterModel
import mapper.mapGroupedTransactions
import mapper.toExtendedDetails
import fund.presentation.FundPresenter
import fund.presentation.ShareNavigationOptions
import injection.config.ProductFlags
import app.resources5.LocalizedStrings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Anvil contributes this class to the ViewModel multibinding of AppScope, so callers get it from
 * the injection graph rather than constructing it.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
/**
 * Both delegate interfaces are implemented by forwarding to the injected instances, which is why
 * their members are called here without a qualifier.
 */
class FundsOrdersTransactionsComposeViewModel(
    private val getFundOrdersTransactionsDataUseCase: GetFundOrdersTransactionsDataUseCase,
    private val getFundTransactionsUseCase: GetFundTransactionsUseCase,
    private val getFundTransactionDetailUseCase: GetFundTransactionDetailUseCase,
    private val getVelbeRiaUseCase: GetVelbeRiaUseCase,
    private val setVelbeRiaUseCase: SetVelbeRiaUseCase,
    private val fundsConfig: ProductFlags,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val fundDecorator: FundPresenter,
    private val detailsOptionDecorator: ShareNavigationOptions,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
        ProductHomeDiscreetModeDelegate by productHomeDiscreetModeDelegate {

    /**
     * All writes go through update with copy, which applies them atomically, so coroutines that
     * change different fields at the same time do not overwrite each other.
     */
    private val mutableState = MutableStateFlow(FundsOrdersTransactionsState())
    val state = mutableState.asStateFlow()

    /**
     * There is no replay or buffer, so an event emitted while no collector is active is dropped
     * rather than kept for later.
     */
    private val mutableEvents = MutableSharedFlow<FundsOrdersTransactionsEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Filled only by getFundTransactionDetails and read by every mapGroupedTransactions call.
     * Nothing in this class clears it, including a filter reset.
     */
    private val transactionDetails = mutableMapOf<String, FundTransactionDetailModel>()

    init {
        // loadData is passed as a callback together with the savings flag, so loading starts only
        // when the delegate invokes it.
        loadDiscreetMode(::loadData, fundsConfig.isSavingsEnabled)
    }

    private fun getFundOrdersTransactionsData() {
        // Every emission of this use case triggers a new first-page request, so one fund update
        // leads to one transaction reload.
        safePrepare(getFundOrdersTransactionsDataUseCase)
            .onEach { output ->
                mutableState.update {
                    it.copy(
                        headerData = output.selectedFund,
                        navigationOptions = output.transactionDetailOptions
                    )
                }
                // Called after the state update above, so the mapping in getFundTransactions reads
                // the navigation options that just arrived.
                getFundTransactions()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The returned entries replace transactionItems instead of being appended here, so the use
     * case must return the whole list it wants shown.
     */
    private fun getMoreFundsTransactions(paginationModel: PaginationModel) {
        safePrepare(
            getFundTransactionsUseCase,
            GetFundTransactionsUseCase.GetFundTransactionsInput(
                paginationModel,
            )
        )
            .onStart {
                // onCompletion below resets this flag whether the flow finishes normally, fails or
                // is cancelled.
                mutableState.update { it.copy(isMoreTransactionsLoading = true) }
            }
            .onEach { result ->
                if (result is Result.Success) {
                    val transactions = result.data
                    mutableState.update {
                        it.copy(
                            transactionItems = transactions.entries.mapGroupedTransactions(
                                transactionDetails = transactionDetails,
                                navigationOptions = state.value.navigationOptions?.map {
                                    detailsOptionDecorator(
                                        it
                                    )
                                }
                                    ?: emptyList(),
                                timeManager = timeManager,
                                stringLoader = stringLoader,
                                fundDecorator = fundDecorator,
                                forcePrivate = isDiscreetModeEnabled(),
                            ),
                            paginationModel = transactions.paginationModel
                        )
                    }
                }

                // A failed page only emits a generic error, and the items already shown stay in
                // place.
                if (result is Result.Failure) {
                    mutableEvents.emit(FundsOrdersTransactionsEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .onCompletion { mutableState.update { it.copy(isMoreTransactionsLoading = false) } }
            .launchIn(viewModelScope)
    }

    private fun loadData() {
        // This stores a snapshot of the discreet flag. The mappings below read it again when each
        // one runs.
        mutableState.update { it.copy(discreteModeEnabled = isDiscreetModeEnabled()) }
        // The two loads run concurrently, so the filter may arrive before or after the
        // transactions.
        getVelbeRia()
        getFundOrdersTransactionsData()
    }

    fun getVelbeRia() {
        safePrepare(getVelbeRiaUseCase)
            .onEach { filter ->
                mutableState.update {
                    it.copy(
                        filter = filter
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The call returns silently when the flag is off, the id is blank (for example ""), there is
     * no list, no OrderAndTransactionItemCompose matches the id, or the detail is already loaded.
     */
    fun getFundTransactionDetails(transactionId: String) {
        if (fundsConfig.isTutorialShown && transactionId.isNotBlank()) {
            val list = mutableState.value.transactionItems ?: return
            val transaction = list
                .filterIsInstance<ListItem.OrderAndTransactionItemCompose>()
                .firstOrNull { it.id == transactionId }
                ?: return

            // Details already loaded for this transaction
            if (transaction.detail != null) return

            // This runs only on a cache miss. A failed result changes no state and only emits the
            // closing loading event.
            safePrepare(getFundTransactionDetailUseCase, transactionId)
                .onStart {
                    mutableEvents.emit(FundsOrdersTransactionsEvent.TransactionDetailLoading(true))
                }
                .onEach { result ->
                    if (result is Result.Success) {
                        val detail = result.data
                        // Caching the detail lets later page mappings receive it through
                        // transactionDetails.
                        transactionDetails[transaction.id] = detail

                        // This rebuilds the list read before the request and replaces only the
                        // matching item's detail.
                        val updatedList = list.map { item ->
                            if (item is ListItem.OrderAndTransactionItemCompose && item.id == transaction.id) {
                                item.copy(detail = toExtendedDetails(detail))
                            } else {
                                item
                            }
                        }
                        mutableState.update { it.copy(transactionItems = updatedList) }
                    }
                }
                .onCompletion { mutableEvents.emit(FundsOrdersTransactionsEvent.TransactionDetailLoading(false)) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * A null pagination model requests the first page. Starting the request also clears any
     * earlier error flag.
     */
    fun getFundTransactions() {
        safePrepare(
            getFundTransactionsUseCase,
            GetFundTransactionsUseCase.GetFundTransactionsInput(
                null,
            )
        )
            .onStart {
                mutableState.update { it.copy(isTransactionLoading = true, showTransactionError = false) }
            }
            .onEach { result ->
                if (result is Result.Success) {
                    val transactions = result.data
                    // An empty page is stored as null, the same value an unrecognized failure
                    // produces, and loadMoreTransactions does not page from null.
                    if (transactions.entries.isEmpty()) {
                        mutableState.update { it.copy(transactionItems = null) }
                    } else {
                        mutableState.update {
                            it.copy(
                                transactionItems = transactions.entries.mapGroupedTransactions(
                                    transactionDetails = transactionDetails,
                                    navigationOptions = state.value.navigationOptions?.map {
                                        detailsOptionDecorator(
                                            it
                                        )
                                    }
                                        ?: emptyList(),
                                    timeManager = timeManager,
                                    stringLoader = stringLoader,
                                    fundDecorator = fundDecorator,
                                    forcePrivate = isDiscreetModeEnabled(),
                                ),
                                paginationModel = transactions.paginationModel
                            )
                        }
                    }
                }

                if (result is Result.Failure) {
                    // Both known failures store an empty list with the error flag set. Only
                    // FundTransactionFailure passes the backend code and message on; the other
                    // emits a generic error.
                    when (val failure = result.error) {
                        is FundDomainError.FundTransactionFailure -> {
                            mutableState.update {
                                it.copy(
                                    transactionItems = emptyList(),
                                    showTransactionError = true,
                                )
                            }
                            mutableEvents.emit(
                                FundsOrdersTransactionsEvent.FundError(
                                    code = failure.code,
                                    message = failure.message,
                                )
                            )
                        }
                        is FundDomainError.FundTransactionDoesNotExist -> {
                            mutableState.update {
                                it.copy(
                                    transactionItems = emptyList(),
                                    showTransactionError = true,
                                )
                            }
                            mutableEvents.emit(FundsOrdersTransactionsEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                        }
                        else -> {
                            // Any other failure clears the list without setting the error flag and
                            // without emitting an event.
                            mutableState.update { it.copy(transactionItems = null) }
                        }
                    }
                }
            }
            .onCompletion { mutableState.update { it.copy(isTransactionLoading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Paging needs a non-null, non-empty list and a pagination model whose endList is exactly
     * false. For example, a null model compares as null == false, which is false, so no request is
     * made.
     */
    fun loadMoreTransactions() {
        mutableState.value.apply {
            val transactions = transactionItems ?: return
            if (transactions.isNotEmpty() && paginationModel?.endList == false) {
                // The check above proves paginationModel is non-null, so it is smart cast here.
                getMoreFundsTransactions(paginationModel)
            }
        }
    }

    fun removeFilter() {
        // The filter is reset by saving a default FundTransactionFilterModel. Its onStart shows
        // the main loading state until getFundTransactions takes over that flag.
        safePrepare(setVelbeRiaUseCase, FundTransactionFilterModel())
            .onStart { mutableState.update { it.copy(isTransactionLoading = true, showTransactionError = false) } }
            // Once the filter has been reset, reload the transactions without it
            .onCompletion {
                // This runs even if saving failed or was cancelled, so the state filter becomes
                // null and transactions reload either way. Note that the state holds null, not the
                // default model that was saved.
                mutableState.update { it.copy(filter = null) }
                getFundTransactions()
            }
            .launchIn(viewModelScope)
    }

    /**
     * These are one-off signals for the UI. They are not replayed, so they must be collected while
     * they are emitted.
     */
    sealed interface FundsOrdersTransactionsEvent {
        data class FundError(
            val code: String, val message: String
        ) : FundsOrdersTransactionsEvent

        data class GlobalError(val error: GlobalErrorType) : FundsOrdersTransactionsEvent
        /**
         * Sent with true when a detail request starts and with false when it ends, including after
         * failure or cancellation.
         */
        data class TransactionDetailLoading(val loading: Boolean) : FundsOrdersTransactionsEvent
    }

    /**
     * A null transactionItems means there is nothing to show or nothing has loaded yet. An empty
     * list together with showTransactionError means a known load failure.
     */
    data class FundsOrdersTransactionsState(
        val discreteModeEnabled: Boolean = false,
        val headerData: FundModel? = null,
        val isTransactionLoading: Boolean = false,
        val isMoreTransactionsLoading: Boolean = false,
        val transactionItems: List<ListItem>? = null,
        val paginationModel: PaginationModel? = null,
        val showTransactionError: Boolean = false,
        val filter: FundTransactionFilterModel? = null,
        val navigationOptions: List<NavigationOption>? = null,
    )
}
