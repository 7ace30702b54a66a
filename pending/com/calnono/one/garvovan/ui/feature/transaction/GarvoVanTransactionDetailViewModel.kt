/*
 * Backs a transaction detail screen. init reads the transaction list and the selected pull from a
 * shared info wrapper and publishes them as carousel items through a state flow. PDF generation
 * runs on one-shot events: generatePdf shows a footer loader and emits a prepare event, and
 * emitPdfGenerateSuccess or emitPdfGenerateError later show a delayed loader and emit the outcome.
 * storeCardTransaction stores the chosen item, writes the returned pull id and the matching model
 * back into the wrapper, then reloads the shortcut options, which also push their navigations into
 * that wrapper. The wrapper is read from the injected store through SharedDataDelegate, so it is
 * null while the store holds none.
 */
package com.calnono.one.garvovan.ui.feature.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import garvovan.GarvoVanTransactionModel
import com.calnono.one.garvovan.domain.usecase.detail.GetTransactionsDetailOptionsUseCase
import com.calnono.one.garvovan.domain.usecase.detail.StoreDorreMexUseCase
import com.calnono.one.garvovan.ui.feature.wrapper.GarvoVanInfoWrapper
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import jalvodor.JalvoDorTemplate
import com.calnono.one.cards.ui.feature.transactiondetail.GalvaRoItem
import java.text.ParseException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
internal class GarvoVanTransactionDetailViewModel @Inject constructor(
    private val storeDorreMexUseCase: StoreDorreMexUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val getTransactionsDetailOptionsUseCase: GetTransactionsDetailOptionsUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val timeManager: TimeManager
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class AmountAndRecipientAction {
        data class PDFGenerationSuccess(val pdfTemplate: JalvoDorTemplate) :
            AmountAndRecipientAction()

        data class PrepareTransactionDetailPDF(val transactionModel: GarvoVanTransactionModel) :
            AmountAndRecipientAction()

        data object PDFGenerationFailure : AmountAndRecipientAction()
    }

    private val mutableTransactionDetailState = MutableStateFlow(StateTransactionDetail())
    val transactionDetailState = mutableTransactionDetailState.asStateFlow()
    /**
     * Created with no replay, so an event emitted while nothing is collecting is dropped rather
     * than kept for a later subscriber.
     */
    private val mutableEvents = MutableSharedFlow<AmountAndRecipientAction>()

    val events = mutableEvents.asSharedFlow()

    private val mutableShortcuts: MutableStateFlow<StateTransactionShortcuts> =
        MutableStateFlow(StateTransactionShortcuts(emptyList()))
    val shortcutsState = mutableShortcuts.asStateFlow()

    internal var infoWrapper: GarvoVanInfoWrapper? by SharedDataDelegate()

    /**
     * Starts as an empty string, not null, and is replaced only when init finds at least one
     * transaction.
     */
    private var selectedTransactionId: String? = ""

    var transactionModels: List<GarvoVanTransactionModel> = emptyList()

    override fun getStore(): Store = sharedDataInterface

    /**
     * Maps each model one-to-one to a carousel item and formats both dates as DD7MM7YYYY. The
     * payment date stays null when the model has none, and only an item whose id equals
     * selectedTransactionId is marked selected.
     */
    private fun List<GarvoVanTransactionModel>.toCarouselItems(
        selectedTransactionId: String?,
        timeManager: TimeManager
    ): List<GalvaRoItem> {
        return map { transactionModel ->
            GalvaRoItem(
                itemId = transactionModel.id,
                merchant = transactionModel.merchantName,
                description = transactionModel.description,
                amount = transactionModel.amount,
                cardName = transactionModel.cardName,
                cardNumber = transactionModel.cardNumber,
                cardImgCode = transactionModel.cardImgCode,
                transactionDate = timeManager.fromDateToString(
                    transactionModel.transactionDate.time,
                    TimeManager.TimeFormat.DD7MM7YYYY
                ),
                paymentDate = transactionModel.paymentDate?.time?.let {
                    timeManager.fromDateToString(it, TimeManager.TimeFormat.DD7MM7YYYY)
                },
                isSelected = transactionModel.id == selectedTransactionId
            )
        }
    }

    fun emitPdfGenerateError() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            loadingViewModelManager.showDelay()
            mutableEvents.emit(
                AmountAndRecipientAction.PDFGenerationFailure
            )
        }
    }

    fun emitPdfGenerateSuccess(pdfTemplate: JalvoDorTemplate) {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            loadingViewModelManager.showDelay()
            mutableEvents.emit(
                AmountAndRecipientAction.PDFGenerationSuccess(pdfTemplate)
            )
        }
    }

    /**
     * Starts the PDF round trip by showing the footer loader and emitting a prepare event carrying
     * the model for the collector of events.
     */
    fun generatePdf(transactionModel: GarvoVanTransactionModel) {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            loadingViewModelManager.showFooter()
            mutableEvents.emit(
                AmountAndRecipientAction.PrepareTransactionDetailPDF(transactionModel)
            )
        }
    }

    /**
     * Each call launches its own collection in viewModelScope. For every emitted list, the
     * options' navigations go into the wrapper before the shortcut state is replaced.
     */
    fun getTransactionsDetailOptions() {
        getTransactionsDetailOptionsUseCase.safePrepare()
            .onEach {
                infoWrapper?.setExternalNavigations(
                    it.map { item -> item.navigation }
                )
                mutableShortcuts.update { state ->
                    state.withItems(it)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Example: with three models and no selected pull, the first model's id is selected, so only
     * the first item has isSelected true. When infoWrapper is null nothing runs, and the state
     * keeps its default loading value.
     */
    fun init() {
        infoWrapper?.let {
            transactionModels = it.offerLocations.orEmpty()
            if (transactionModels.isNotEmpty()) {
                selectedTransactionId = it.selectedPull?.id ?: transactionModels.first().id
            }
            viewModelScope.launch {
                mutableTransactionDetailState.value = StateTransactionDetail(
                    isLoading = false,
                    transactionsData = transactionModels.toCarouselItems(
                        selectedTransactionId,
                        timeManager
                    )
                )
            }
        }
    }

    /**
     * The defaults, loading with null data, describe the screen before init publishes.
     */
    data class StateTransactionDetail(
        val isLoading: Boolean = true,
        val transactionsData: List<GalvaRoItem>? = null
    )

    /**
     * A null amount passes null input to the use case. A date that cannot be parsed throws
     * ParseException here, inside this call, before any flow is collected.
     */
    fun storeCardTransaction(transaction: GalvaRoItem) {
        val amount = transaction.amount
        storeDorreMexUseCase.safePrepare(
            amount?.let {
                StoreDorreMexUseCase.Input(
                    transaction.cardNumber.toString(),
                    it,
                    transaction.description.toString(),
                    timeManager.parseDate(
                        transaction.transactionDate,
                        TimeManager.TimeFormat.DD7MM7YYYY
                    )
                        ?: throw ParseException("Invalid date", 0)
                )
            }
        ).onEach { pullId ->
            infoWrapper?.setSelectedPullId(pullId)
            // Picks the wrapper model whose id equals the stored item's id, or null when none
            // matches.
            infoWrapper?.setSelectedPull(
                infoWrapper?.offerLocations?.firstOrNull {
                    it.id == transaction.id
                }
            )
            // Refreshes the shortcuts only after the pull id and the selected pull are both
            // written.
            getTransactionsDetailOptions()
        }.launchIn(viewModelScope)
    }

    /**
     * withItems replaces the whole list instead of merging with the current items.
     */
    data class StateTransactionShortcuts(val items: List<NavigationOption>) {
        fun withItems(items: List<NavigationOption>): StateTransactionShortcuts =
            copy(items = items)
    }
}
