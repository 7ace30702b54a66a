/*
 * Drives a category transactions screen by chaining requests: creation loads the category's
 * subcategory breakdown, then the chart, then an SCA check. Only when that check returns NOT_APPLY
 * does it fetch the first page of transactions, followed by the budget. Every method that reads
 * the shared infoWrapper from the store returns early, or answers false, while it is null. Results
 * land in four StateFlows the screen observes (transactions, category detail, budget, dialog), and
 * one-off outcomes go out as TransactionEvent values. Chip selection in the totalizator narrows
 * later transaction and chart requests to the selected subcategories.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsStore
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.domain.model.sca.TorlaDexScaModel
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryDetailUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionsUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexSelectedAccountTransactionUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexTransactionsDateUseCase
import com.calnono.one.torladex.domain.usecase.chart.GetTorlaDexCategoryDetailInfoUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import app.events6.PausedEvent
import torladex.talvador.TalvadorConfig
import sysafen.CategoryDetailModel
import sysafen.CategoryTransactionsModel
import sysafen.CategoryTransactionsRequestModel
import sysafen.CategoryTransactionsUpdateDateRequestModel
import sysafen.TorlaDexBudgetModel
import sysafen.TorlaDexCategoryChartInfoModel
import sysafen.TorlaDexCategoryTransactionsListModel as TorlaDexCategoryTransactionsList
import sysafen.SubcategoryGroupModel
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import mappers.buildChartRequest
import mappers.buildCurrentPeriodQuery
import mappers.buildPeriodQuery
import mappers.buildSummaryRequest
import mappers.toInfoRequestType
import mappers.toTotalizatorItems
import mappers.toTransactionsListItems
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.store.Store as SharedDataInterface
import app.store.StoreHolder
import shareddata.sharedData
import torladex.totalizator2.TotalizatorModel
import torladex.ui.TransactionsListItem

/**
 * Contributed to the app-scope ViewModel multibinding. It exposes store to satisfy StoreHolder,
 * and forwards the SafeFlowUseCaseDelegate members to safeFlowUseCaseDelegate.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TorlaDexCategoryTransactionViewModel(
    private val setTorlaDexSelectedAccountTransactionUseCase: SetTorlaDexSelectedAccountTransactionUseCase,
    private val setTorlaDexDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val updateTorlaDexTransactionsDateUseCase: UpdateTorlaDexTransactionsDateUseCase,
    private val getTorlaDexCategoryDetailUseCase: GetTorlaDexCategoryDetailUseCase,
    private val checkTorlaDexScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val getTorlaDexBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val getTorlaDexCategoryDetailInfoUseCase: GetTorlaDexCategoryDetailInfoUseCase,
    private val getTorlaDexCategoryTransactionsUseCase: GetTorlaDexCategoryTransactionsUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val torlaDexConfig: TalvadorConfig,
    private val staticAppConfig: SettingsStore,
    private val coreConfig: CurrencyFormatOptions,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val timeManager: TimeManager,
    override val store: SharedDataInterface,
    coreEventBus: CoreEventBus
):
    ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * One-off outcomes sent through events. UpdateTransactionDateOK carries the Date passed to
     * updateTransactionDate, not the formatted string sent to the backend.
     */
    sealed interface TransactionEvent {
        data object ApiError: TransactionEvent
        data object SetTransactionOk: TransactionEvent
        data object UpdateTransactionDateError: TransactionEvent
        data class UpdateTransactionDateOK(val date: Date): TransactionEvent
        data class GlobalError(val error: GlobalErrorType) : TransactionEvent
    }


    /**
     * Created with no replay and no buffer. An event emitted while nothing collects getEventsFlow
     * is lost, and emit suspends until every current collector has received it.
     */
    private val events = MutableSharedFlow<TransactionEvent>()
    /**
     * Handle of the running next-page request. getTorlaDexCategoryTransactionsNextPage starts a
     * new one only when this is null or no longer active, so repeated scroll triggers do not
     * overlap page loads.
     */
    private var nextPageJob: Job? = null
    private val eventsFlow = events.asSharedFlow()
    private val transactionState = MutableStateFlow(StateTransaction())
    private val transactionStateFlow = transactionState.asStateFlow()
    private val categoryDetailState = MutableStateFlow(StateCategoryDetail())
    private val categoryDetailStateFlow = categoryDetailState.asStateFlow()
    private val budgetState = MutableStateFlow(StateBudget())
    private val budgetStateFlow = budgetState.asStateFlow()
    /**
     * Filter state is read from the shared store and cannot be set from outside this class. It
     * supplies period, view type, filters, info type and selected transaction to every request,
     * and it receives the loaded first page back through setCategoryTransactions.
     */
    var infoWrapper: TorlaDexInfoWrapper? by sharedData()
        private set
    private val detailCategoryState = MutableStateFlow(DetailCategoryState())
    private val detailCategoryStateFlow = detailCategoryState.asStateFlow()

    fun getBudgetStateFlow() = budgetStateFlow
    fun getCategoryDetailStateFlow() = categoryDetailStateFlow
    fun getDetailCategoryStateFlow() = detailCategoryStateFlow
    fun getTransactionStateFlow() = transactionStateFlow
    fun getEventsFlow() = eventsFlow
    fun setTotalizatorExpanded(expanded: Boolean) {
        categoryDetailState.update { it.copy(expandTotalizator = expanded) }
    }

    /**
     * Replaces the chip list and then reruns the SCA check. On NOT_APPLY that reloads the first
     * page, restricted to whatever chips are now selected.
     */
    fun setTotalizatorItems(updatedList: List<TotalizatorModel>) {
        categoryDetailState.update { it.copy(totalizatorItems = updatedList.toMutableList()) }
        checkTorlaDexScaState()
    }

    /**
     * Keeps the subcategories whose id matches a selected chip's item id. Example: subcategories
     * A, B, C with only B's chip selected gives [B]. When no chip is selected the result is empty
     * rather than all subcategories.
     */
    private fun getSelectedSubcategories(): List<SubcategoryGroupModel> {
        val selectedItems = categoryDetailState.value.totalizatorItems.filter { it.isSelected }
        return categoryDetailState.value.subcategories.filter { subcategory ->
            selectedItems.isNotEmpty() && selectedItems.any { it.item.id == subcategory.subcategory.id }
        }.toMutableList()
    }

    /**
     * Rebuilds both the chip list and the subcategory list from the merged data, using the
     * wrapper's month start and view type. Any earlier chip list is replaced.
     */
    private fun updateCategoryDetailInfo(model: CategoryDetailModel) {
        val infoWrapper = infoWrapper ?: return

        // Merging reads the model stored by getTorlaDexCategoryDetailInfo. This keeps the
        // chip list stable when a later period lacks some subcategories.
        val mergedSubcategories =
            mergeSubcategories(model.subcategories, categoryDetailState.value.torlaDexCategoryDetailInfoModel)

        categoryDetailState.update {
            it.copy(
                totalizatorItems = mergedSubcategories.toTotalizatorItems(
                    infoWrapper.getStartOfMonth(),
                    infoWrapper.getViewTempType()
                ).toMutableList(),
                subcategories = mergedSubcategories
            )
        }
    }

    // Keeps the previous period's subcategories, taking current amounts where present and zero otherwise
    private fun mergeSubcategories(
        currentPeriodData: List<SubcategoryGroupModel>,
        categoryDetailInfoModel: CategoryDetailModel?,
    ): List<SubcategoryGroupModel> {
        // The order and membership follow the stored model, and entries found only in
        // currentPeriodData are left out. Example: stored [A, B] with current [B=5] gives [A=0,
        // B=5]. With no stored model yet, the current data is used as is.
        return if (categoryDetailInfoModel != null) {
            categoryDetailInfoModel.subcategories.map { previousSubcategory ->
                currentPeriodData.find {
                    it.subcategory.id == previousSubcategory.subcategory.id
                }
                    ?: previousSubcategory.copy(amount = previousSubcategory.amount.copy(amount = BigDecimal.ZERO))
            }.toMutableList()
        } else {
            currentPeriodData.toMutableList()
        }
    }

    /**
     * Does nothing when the budget feature is off in torlaDexConfig. On failure only budgetError
     * is set, so the total and budget from an earlier success stay in place.
     */
    private fun getTorlaDexBudgetInfo(total: AmountModel){
        if (torlaDexConfig.isBudgetEnabled()) {
            getTorlaDexBudgetUseCase
                .safePrepare()
                .onEach { result ->
                    when (result) {
                        is Result.Success -> budgetState.update { it.copy(total = total, budgetError = false, budget = result.data) }
                        is Result.Failure -> budgetState.update { it.copy(budgetError = true) }
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Triggered by every PausedEvent from the bus (see init). The flag stays set until
     * hideDetailCategoryDialog clears it.
     */
    private fun showDetailCategoryDialog() {
        detailCategoryState.update { it.copy(showDialog = true) }
    }

    fun hideDetailCategoryDialog() {
        detailCategoryState.update { it.copy(showDialog = false) }
    }


    /**
     * Clears both SCA alerts. This is the only place besides a NOT_APPLY result that resets them.
     */
    fun hideScaAlerts(){
        transactionState.update { it.copy(showScaRequestOtpAlert = false, showTemporaryLockAlert = false)}
    }

    /**
     * Starts the load chain at creation, so infoWrapper must already be in the store. If it is
     * not, nothing loads until a loader is called again. The PausedEvent collector lives as long
     * as viewModelScope.
     */
    init {
        getTorlaDexCategoryDetailInfo()
        coreEventBus.events
            .filterIsInstance<PausedEvent>()
            .onEach { showDetailCategoryDialog() }
            .launchIn(viewModelScope)
    }

    /**
     * Reloads the breakdown for the wrapper's period query without touching the stored model or
     * the snapshot of period and view type. The merge therefore keeps using the model from the
     * last getTorlaDexCategoryDetailInfo, and hasCategoryDetailChanged still compares against that
     * load.
     */
    fun getSubcategories() {
        val infoWrapperValue = infoWrapper ?: return
        getTorlaDexCategoryDetailUseCase
            .safePrepare(infoWrapperValue.buildPeriodQuery())
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        updateCategoryDetailInfo(result.data)
                        checkTorlaDexScaState()
                    }
                    is Result.Failure -> events.emit(TransactionEvent.ApiError)
                }
            }.launchIn(viewModelScope)
    }

    fun setChipError(show: Boolean = true) {
        categoryDetailState.update { it.copy(chipError = show) }
    }

    

    /**
     * Stores the tapped transaction through the use case for its product type. productNumber is
     * sent as the account number for ACCOUNT and as the masked card number for CREDIT_CARD. The
     * three error callbacks do nothing, and each value the flow emits leads to SetTransactionOk.
     */
    fun setSelectedTransactionAndNavigateToTransactionDetails(productNumber: String, transaction: CategoryTransactionsModel) {
        when (transaction.productType) {
            TorlaDexProductTypeRequestModel.ACCOUNT -> {
                setTorlaDexSelectedAccountTransactionUseCase.safePrepare(
                    SetTorlaDexSelectedAccountTransactionUseCase.AccountTransactionInput(
                        productNumber = productNumber,
                        categoryCode = transaction.categoryCode,
                        date = transaction.date,
                        description = transaction.description
                    ),
                    onGenericError = {},
                    onUnauthorized = {},
                    onNetworkUnavailable = {}
                ).onEach {
                    events.emit(TransactionEvent.SetTransactionOk)
                }.launchIn(viewModelScope)
            }
            TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                setTorlaDexDorreMexUseCase.safePrepare(
                    SetTorlaDexDorreMexUseCase.CardTransactionInput(
                        maskedCardNumber = productNumber,
                        categoryCode = transaction.categoryCode,
                        date = transaction.date,
                        description = transaction.description
                    ),
                    onGenericError = {},
                    onUnauthorized = {},
                    onNetworkUnavailable = {}
                ).onEach {
                    events.emit(TransactionEvent.SetTransactionOk)
                }.launchIn(viewModelScope)
            }
        }
    }

    

    /**
     * Changes the date of infoWrapper.selectedTransaction only, and does nothing when there is
     * none. The loading overlay appears on start, and showDelay runs when the flow completes,
     * whether it succeeded or failed.
     */
    fun updateTransactionDate(updateFormattedDate: String, updateDate: Date) {
        val selectedTransaction = infoWrapper?.selectedTransaction ?: return
        updateTorlaDexTransactionsDateUseCase
            .safePrepare(
                CategoryTransactionsUpdateDateRequestModel(
                    updateDate = updateFormattedDate,
                    transactionsIds = listOf(selectedTransaction.id)
                ),
                onGenericError = { events.emit(TransactionEvent.UpdateTransactionDateError) },
                onUnauthorized = { events.emit(TransactionEvent.UpdateTransactionDateError) },
                onNetworkUnavailable = { events.emit(TransactionEvent.UpdateTransactionDateError) }
            )
            .onStart { loadingViewModelManager.showCustom() }
            .onCompletion { loadingViewModelManager.showDelay() }
            .onEach { result ->
                when (result) {
                    is Result.Success -> events.emit(TransactionEvent.UpdateTransactionDateOK(updateDate))
                    is Result.Failure -> events.emit(TransactionEvent.UpdateTransactionDateError)
                }
            }.launchIn(viewModelScope)
    }

    
    /**
     * Gate in front of transaction loading. It is called after the first chart load, after
     * getSubcategories and after chip changes. Transactions are requested only when the SCA state
     * is NOT_APPLY, and that request is the same one built here, chip filter included.
     */
    fun checkTorlaDexScaState() {
        val infoWrapperValue = infoWrapper ?: return
        // The offset passed here is the full list size. It is overwritten with 0 when the request
        // reaches getTorlaDexCategoryTransactions.
        val buildSummaryRequest = infoWrapperValue.buildSummaryRequest(
            transactionState.value.transactionList.size,
            listOf(
                infoWrapperValue.infoType.toInfoRequestType(infoWrapperValue.transactionDetailType)
            ),
            getSelectedSubcategories()
        )
        // Error callbacks report through globalErrorManager. A Result.Failure emits ApiError
        // instead.
        checkTorlaDexScaStateUseCase.safePrepare(
            buildSummaryRequest,
            onGenericError = { globalErrorManager.emitErrorType(GlobalErrorType.GENERIC_ERROR) },
            onUnauthorized = { globalErrorManager.emitErrorType(GlobalErrorType.UNAUTHORIZED) },
            onNetworkUnavailable = { globalErrorManager.emitErrorType(GlobalErrorType.NETWORK_UNAVAILABLE) }
        ).onEach { result ->
            when (result) {
                is Result.Success -> {
                    when (result.data) {
                        // NOT_APPLY clears both alerts before loading, so an alert left from an
                        // earlier check disappears once access is allowed.
                        TorlaDexScaModel.NOT_APPLY ->{
                            transactionState.update {
                                it.copy(showScaRequestOtpAlert = false, showTemporaryLockAlert = false)
                            }
                            getTorlaDexCategoryTransactions(buildSummaryRequest)
                        }
                        // TEMPORARY_LOCK and REQUEST_OTP each raise one flag without clearing the
                        // other. The current transaction list stays on screen and no request is
                        // made.
                        TorlaDexScaModel.TEMPORARY_LOCK -> transactionState.update {
                            it.copy(showTemporaryLockAlert = true)
                        }
                        TorlaDexScaModel.REQUEST_OTP -> transactionState.update {
                            it.copy(showScaRequestOtpAlert = true)
                        }
                    }
                }
                is Result.Failure -> events.emit(TransactionEvent.ApiError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Compares the snapshot taken by the last getTorlaDexCategoryDetailInfo success with the
     * wrapper's current view type and month bounds. Snapshot fields that are still null count as
     * unchanged, so before the first success this returns false. Example: snapshot dateFrom of
     * March with a wrapper now starting in April returns true.
     */
    fun hasCategoryDetailChanged(): Boolean {
        val infoWrapperValue = infoWrapper ?: return false
        if (
            categoryDetailState.value.torlaDexViewTempTypeModel != null &&
            categoryDetailState.value.torlaDexViewTempTypeModel != infoWrapperValue.getViewTempType()
        ) {
            return true
        }
        if (
            categoryDetailState.value.dateFrom != null &&
            categoryDetailState.value.dateFrom != infoWrapperValue.getStartOfMonth()
        ) {
            return true
        }
        if (
            categoryDetailState.value.dateTo != null &&
            categoryDetailState.value.dateTo != infoWrapperValue.getEndOfMonth()
        ) {
            return true
        }
        return false
    }

    /**
     * The chart appears only when no filters are active and chart data has arrived. A null wrapper
     * or a null filters value gives false.
     */
    fun shouldShowChart(): Boolean {
        val filters = infoWrapper?.filters ?: return false
        return filters.isEmpty() && categoryDetailState.value.chartData.isNotEmpty()
    }

    /**
     * On first entry the whole stored model is sent. Otherwise a copy is sent with its
     * subcategories narrowed to the selected chips, and the request model is null if nothing has
     * been stored yet.
     */
    fun getTorlaDexCategoryDetailChartInfo(isFirstEnter: Boolean = true) {
        val infoWrapperValue = infoWrapper ?: return
        val infoTypeModelRequest = if (isFirstEnter) {
            categoryDetailStateFlow.value.torlaDexCategoryDetailInfoModel
        } else {
            categoryDetailState.value.torlaDexCategoryDetailInfoModel?.copy(
                subcategories = getSelectedSubcategories()
            )
        }

        getTorlaDexCategoryDetailInfoUseCase.safePrepare(
            infoWrapperValue.buildChartRequest(infoTypeModelRequest)
        ).onEach { chartModel ->
            categoryDetailState.update { it.copy(chartData = chartModel) }
            // Only the first-entry call continues to the SCA check and the transaction load.
            // Chip-driven chart refreshes update chartData alone.
            if (isFirstEnter) checkTorlaDexScaState()
        }.launchIn(viewModelScope)
    }

    

    fun getTorlaDexCategoryDetailInfo() {
        val infoWrapperValue = infoWrapper ?: return
        // Without filters the current-period query is used, and with filters the wrapper's own
        // period query is used. Its dateFrom and dateTo become the snapshot stored below.
        val buildCurrentPeriod = if (infoWrapperValue.filters.isEmpty()) {
            infoWrapperValue.buildCurrentPeriodQuery()
        } else {
            infoWrapperValue.buildPeriodQuery()
        }
        getTorlaDexCategoryDetailUseCase.safePrepare(buildCurrentPeriod)
            .onStart { loadingViewModelManager.showCustom() }
            .onCompletion { loadingViewModelManager.showDelay() }
            .onEach { result ->
            when (result) {
                is Result.Success -> {
                    // This must run before updateCategoryDetailInfo below, because the merge reads
                    // torlaDexCategoryDetailInfoModel from this state. Period and view type
                    // are also captured here for hasCategoryDetailChanged.
                    categoryDetailState.update {
                        it.copy(
                            torlaDexCategoryDetailInfoModel = result.data,
                            torlaDexViewTempTypeModel = infoWrapperValue.getViewTempType(),
                            dateTo = buildCurrentPeriod.dateTo,
                            dateFrom = buildCurrentPeriod.dateFrom
                        )
                    }
                    updateCategoryDetailInfo(result.data)
                    // Continues the chain with isFirstEnter defaulting to true, which leads on to
                    // the SCA check and the transaction load.
                    getTorlaDexCategoryDetailChartInfo()
                }
                is Result.Failure -> events.emit(TransactionEvent.ApiError)
            }
        }.launchIn(viewModelScope)
    }

    

    
    /**
     * Always loads the first page: the offset is forced to 0 and the list is replaced, not
     * appended. On success the loading flag is cleared, and the budget is refreshed with the
     * returned total.
     */
    fun getTorlaDexCategoryTransactions(requestTypeModel: CategoryTransactionsRequestModel) {
        val infoWrapperValue = infoWrapper ?: return
        getTorlaDexCategoryTransactionsUseCase
            .safePrepare(
                requestTypeModel.copy(offset = 0),
                onGenericError = { globalErrorManager.emitErrorType(GlobalErrorType.GENERIC_ERROR) },
                onUnauthorized = { globalErrorManager.emitErrorType(GlobalErrorType.UNAUTHORIZED) },
                onNetworkUnavailable = { globalErrorManager.emitErrorType(GlobalErrorType.NETWORK_UNAVAILABLE) }
            )
            .onStart { transactionState.update { it.copy(showLoading = true) } }
            .onEach { result ->
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    // Split transactions are dropped unless the divide feature is enabled
                    val transactions = data.transactions.map { transaction ->
                        if (!staticAppConfig.isFeatureEnabled("enabledTorlaDexDivideTransaction")) {
                            transaction.copy(children = emptyList())
                        } else {
                            transaction
                        }
                    }
                    // A missing totalTransactions counts as 0. Example: null gives
                    // totalTransaction 0 and hides the Excel link, while 12 gives 12 and shows it.
                    transactionState.update {
                        it.copy(
                            showLoading = false,
                            showActionLinkExcel = (data.totalTransactions ?: 0) > 0,
                            totalTransaction = data.totalTransactions ?: 0,
                            amountTotal = data.amountTotal,
                            transactionList = transactions.toTransactionsListItems(
                                infoWrapper,
                                torlaDexConfig.getCategoryConfig(),
                                coreConfig.getCurrencyFormat(),
                                false,
                                false,
                                timeManager
                            ),
                            torlaDexTypeModel = infoWrapperValue.infoType
                        )
                    }
                    // Hands the same, possibly child-stripped, transactions back to the shared
                    // wrapper so other holders of the store see this page.
                    infoWrapperValue.setCategoryTransactions(
                        TorlaDexCategoryTransactionsList(data.totalTransactions, data.amountTotal, transactions)
                    )
                    // When amountTotal is absent, a default AmountModel is passed as the budget
                    // total.
                    getTorlaDexBudgetInfo(data.amountTotal ?: AmountModel())
                }
                is Result.Failure -> events.emit(TransactionEvent.ApiError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Appends the next page when at least one transaction is loaded and fewer than
     * totalTransaction are shown. The same selected-subcategory filter as the first page applies.
     */
    fun getTorlaDexCategoryTransactionsNextPage() {
        val infoWrapperValue = infoWrapper ?: return
        val infoTypes = listOf(
            infoWrapperValue.infoType.toInfoRequestType(infoWrapperValue.transactionDetailType)
        )
        // Only Transaction items are counted, so other list items do not shift the offset.
        // Example: 20 transactions loaded of 45 total requests offset 20. With 45 of 45, nothing
        // is requested.
        val transactions = transactionState.value.transactionList.filterIsInstance<TransactionsListItem.Transaction>()
        if (
            transactions.isNotEmpty() &&
            transactions.size < transactionState.value.totalTransaction
        ) {
            // Skips the call while an earlier page request is still running.
            if (nextPageJob == null || nextPageJob?.isActive != true) {
                nextPageJob = getTorlaDexCategoryTransactionsUseCase.safePrepare(
                    infoWrapperValue.buildSummaryRequest(
                        transactions.size,
                        infoTypes,
                        getSelectedSubcategories()
                    ),
                    onGenericError = { globalErrorManager.emitErrorType(GlobalErrorType.GENERIC_ERROR) },
                    onUnauthorized = { globalErrorManager.emitErrorType(GlobalErrorType.UNAUTHORIZED) },
                    onNetworkUnavailable = { globalErrorManager.emitErrorType(GlobalErrorType.NETWORK_UNAVAILABLE) }
                )
                    .onStart { transactionState.update { it.copy(showLoadingNextPage = true) } }
                    .onEach { result ->
                        when (result) {
                            is Result.Success -> {
                                val newItems = result.data.transactions.toTransactionsListItems(
                                    infoWrapperValue,
                                    torlaDexConfig.getCategoryConfig(),
                                    coreConfig.getCurrencyFormat(),
                                    false,
                                    false,
                                    timeManager
                                )
                                // Appends to the current list in the update lambda, so items added
                                // since the request started are kept.
                                transactionState.update {
                                    it.copy(
                                        showLoadingNextPage = false,
                                        transactionList = it.transactionList + newItems
                                    )
                                }
                            }
                            is Result.Failure -> {
                                // Clears the page spinner before emitting ApiError, so the spinner
                                // does not stay on while emit waits for collectors.
                                transactionState.update { it.copy(showLoadingNextPage = false) }
                                events.emit(TransactionEvent.ApiError)
                            }
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Visibility of the category detail dialog, kept apart so PausedEvent handling does not touch
     * the other states.
     */
    data class DetailCategoryState(
        val showDialog: Boolean = false
    )

    /**
     * Category-level data for the screen. torlaDexCategoryDetailInfoModel is the base for merging
     * and chart requests. torlaDexViewTempTypeModel, dateTo and dateFrom are the snapshot that
     * hasCategoryDetailChanged compares against.
     */
    data class StateCategoryDetail(
        val chipError: Boolean = false,
        val torlaDexCategoryDetailInfoModel: CategoryDetailModel? = null,
        val totalizatorItems: List<TotalizatorModel> = mutableListOf(),
        val subcategories: List<SubcategoryGroupModel> = emptyList(),
        val chartData: Map<CharSequence, TorlaDexCategoryChartInfoModel> = emptyMap(),
        val expandTotalizator: Boolean = false,
        val torlaDexViewTempTypeModel: TorlaDexViewTempTypeModel? = null,
        val dateTo: Calendar? = null,
        val dateFrom: Calendar? = null
    )

    /**
     * showLoading starts as true, so the screen shows loading until the first transaction page
     * succeeds. showAlertError and torlaDexTypeModel keep their defaults until a success sets the
     * type.
     */
    data class StateTransaction(
        val showLoading: Boolean = true,
        val showLoadingNextPage: Boolean = false,
        val showActionLinkExcel: Boolean = false,
        val showAlertError: Boolean = false,
        val totalTransaction: Int = 0,
        val amountTotal: AmountModel? = null,
        val showScaRequestOtpAlert: Boolean = false,
        val showTemporaryLockAlert: Boolean = false,
        val transactionList: List<TransactionsListItem> = emptyList(),
        val torlaDexTypeModel: TorlaDexInfoTypeModel = TorlaDexInfoTypeModel.PAID
    )

    /**
     * total is replaced only together with a successful budget response. budgetError records the
     * latest budget request's outcome.
     */
    data class StateBudget(
        val total: AmountModel = AmountModel(),
        val budgetError: Boolean = false,
        val budget: TorlaDexBudgetModel? = null
    )

}
