/*
 * ViewModel for a loan transaction detail screen. It keeps screen data in one StateFlow and sends
 * one-off loading and error signals through a SharedFlow. On creation it loads options, the
 * transaction list and the selected transaction. Item details are then fetched on demand and
 * merged into the matching list entries, and a separate call stores the user's selection. Each use
 * case runs through safePrepare from the delegated SafeFlowUseCaseDelegate and is launched in
 * viewModelScope.
 */
package com.calnono.one.loans.ui.feature.transactiondetail.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.shortcut.CommonOptionView
import app.ui.mapper.LoanDetailMapper
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanTransactionUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailDataUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailUseCase
import com.calnono.one.loans.domain.usecase.transaction.pdf.GetLoanPdfTransactionUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import loan.detail.decorator.CarouselNavigationDecorator
import loan.detail.decorator.LoanCarouselDecorator
import loan.model2.LoanTransactionDetailModel
import loan.model2.LoanTransactionModel
import loanresult.LoanTransactionDetailResult
import loan.transaction.LoanTransactionContainerItemCompose

/**
 * Anvil adds this class to the AppScope multibinding bound as ViewModel. The class-level
 * delegation sends SafeFlowUseCaseDelegate members such as safePrepare to the injected instance.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LoanTransactionDetailComposeViewModel(
    private val getLoanTransactionDetailDataUseCase: GetLoanTransactionDetailDataUseCase,
    private val getLoanTransactionDetailUseCase: GetLoanTransactionDetailUseCase,
    private val storeSelectedLoanTransactionUseCase: StoreSelectedLoanTransactionUseCase,
    private val getLoanPdfTransactionUseCase: GetLoanPdfTransactionUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val cymeTo: LoanCarouselDecorator,
    private val transactionDetailOptionDecorator: CarouselNavigationDecorator,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Null fields mean the initial load has not emitted yet, so the UI must handle an empty state.
     */
    data class LoanDetailsState(
        val options: OptionState? = null,
        val loanTransactionItemList: List<LoanTransactionContainerItemCompose>? = null,
        val selectedLoanTransactionModel: LoanTransactionModel? = null,
    )

    /**
     * The two lists run in parallel: optionsView[i] is decorated from navOptions[i], so both keep
     * the same length and order.
     */
    data class OptionState(
        val navOptions: List<NavigationOption>,
        val optionsView: List<CommonOptionView>
    )

    private val mutableState = MutableStateFlow(LoanDetailsState())
    val uiState = mutableState.asStateFlow()
    /**
     * Falls back to an empty string while no transaction is selected or its alias is null.
     */
    val selectedLoanTransactionId get() = uiState.value.selectedLoanTransactionModel?.loanAlias.orEmpty()
    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped. With collectors
     * present, emit suspends until they have received it.
     */
    private val mutableEvents = MutableSharedFlow<ViewEvent>()
    val eventFlow = mutableEvents.asSharedFlow()

    sealed class ViewEvent {
        data class Loading(val loading: Boolean) : ViewEvent()
        data class GlobalError(val error: GlobalErrorType) : ViewEvent()
        object Idle : ViewEvent()
    }

    /**
     * Loading starts at construction, so uiState fills without any call from the UI.
     */
    init {
        loadTransactionDetailData()
    }

    /**
     * Every emission of the data use case rebuilds options, the item list and the selection from
     * that emission. The comparator swaps its arguments to give descending dates, so 5 March sorts
     * before 1 March. Because compareValues ranks null lowest, items without an operationDate end
     * up last. sortedWith is stable, so items with equal dates keep their source order.
     */
    private fun loadTransactionDetailData() = safePrepare(getLoanTransactionDetailDataUseCase)
        .onEach { loanDetailData ->
            mutableState.update { current ->
                current.copy(
                    options = OptionState(
                        navOptions = loanDetailData.options,
                        optionsView = loanDetailData.options.map { shortcutData ->
                            transactionDetailOptionDecorator.toOptionView(shortcutData)
                        }
                    ),
                    // Newest operations first
                    loanTransactionItemList = loanDetailData.loanTransactionModelList
                        .sortedWith { first, second ->
                            compareValues(second.operationDate, first.operationDate)
                        }
                        .let(LoanDetailMapper::toSheetModels),
                    selectedLoanTransactionModel = loanDetailData.selectedLoanTransactionModel
                )
            }
        }
        .launchIn(viewModelScope)

    private fun replaceItemDetails(
        identifiable: Identifiable,
        detailsModel: LoanTransactionDetailModel
    ) {
        // Reads a snapshot of the list. If the list is still null, updatedList stays null and the
        // state is left unchanged.
        val current = mutableState.value.loanTransactionItemList
        // Every entry whose id matches is rebuilt with the detail model; all other entries are
        // kept as they are.
        val updatedList = current?.map { item ->
            if (item.id == identifiable.id) {
                LoanDetailMapper.applyLoanDetailsToSheet(
                    sheetItem = item,
                    detailModel = detailsModel,
                    cymeTo = cymeTo,
                    timeManager = timeManager,
                    stringLoader = stringLoader
                )
            } else item
        }
        mutableState.update { previousState ->
            previousState.copy(loanTransactionItemList = updatedList)
        }
    }

    fun fetchTransactionDetail(identifiable: Identifiable) {
        // Returns nothing and does no work if the list has not loaded yet or holds no item with
        // this id.
        val currentItem =
            mutableState.value.loanTransactionItemList?.find { it.id == identifiable.id }
        // Items already marked isDetailLoaded are skipped, which avoids a second request for the
        // same detail.
        if (currentItem != null && !currentItem.isDetailLoaded) {
            safePrepare(getLoanTransactionDetailUseCase, identifiable)
                .onEach { results ->
                    when (results) {
                        is Result2.Success -> {
                            replaceItemDetails(identifiable, results.data)
                        }

                        is Result2.Failure -> {
                            // Both failure kinds act only when the failed transaction is the
                            // currently selected one; failures for other items are ignored.
                            when (val error = results.error) {
                                is LoanTransactionDetailResult.DetailDoesNotExists -> {
                                    // A missing detail for the selected transaction becomes a
                                    // generic global error event.
                                    if (error.transaction.id == uiState.value.selectedLoanTransactionModel?.id) {
                                        mutableEvents.emit(ViewEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                                    }
                                }

                                is LoanTransactionDetailResult.DetailServerFailure -> {
                                    if (error.transaction.id == uiState.value.selectedLoanTransactionModel?.id) {
                                        // On a server failure, the detail model carried inside the
                                        // error is merged into the item as if the call had
                                        // succeeded.
                                        replaceItemDetails(identifiable, error.transaction)
                                    }
                                }
                            }
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Emits Loading(true) before the use case runs, then Idle on success or GlobalError on
     * failure. onCompletion emits Loading(false) last, whether the flow ends normally, with an
     * exception or by cancellation.
     */
    fun downloadTransactionPdf() = safePrepare(getLoanPdfTransactionUseCase)
        .onStart { mutableEvents.emit(ViewEvent.Loading(true)) }
        .onEach { result ->
            when (result) {
                is Result2.Success -> mutableEvents.emit(ViewEvent.Idle)
                is Result2.Failure -> mutableEvents.emit(ViewEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
            }
        }
        .onCompletion { mutableEvents.emit(ViewEvent.Loading(false)) }
        .launchIn(viewModelScope)

    fun selectLoanTransaction(loanTransactionModel: LoanTransactionModel) =
        safePrepare(storeSelectedLoanTransactionUseCase, loanTransactionModel)
            .onEach {
                // The selection in state changes only after the store use case emits, and it is
                // set again on each emission. If the flow emits nothing, the previous selection
                // stays.
                mutableState.update { currentState ->
                    currentState.copy(
                        selectedLoanTransactionModel = loanTransactionModel
                    )
                }
            }
            .launchIn(viewModelScope)


}
