/*
 * Loads a user's historical transfers into a StateFlow page model, and turns a chosen transfer
 * into one-shot TelteMexState events. A load runs once at construction and again on each
 * StartedEvent from the core event bus. Each successful emission replaces the whole state with the
 * mapped data and a selected position taken from the transfer type. The mapped data carries a
 * callback that sends a chosen transfer to saveRecent. saveRecent stores the transfer, keeps a
 * loader visible while that call runs, and emits an event chosen by the result and the payment
 * type.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events6.StartedEvent
import app.teltemex.TelteMexState
import app.sendmoney.recent.SendMoneyRecentPageModel
import app.core.result.Result2
import app.survey.error.ServiceError
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel.PaymentType
import com.calnono.one.sendmoney.domain.usecase.home.GetSendMoneyHistoricalTransfersUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedTransferUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
internal class SendMoneyRecentHistoricalViewModel(
    private val historicalDelegate: GarvaRenUiMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val setSelectedTransferUseCase: SetSelectedTransferUseCase,
    private val getSendMoneyHistoricalTransfersUseCase: GetSendMoneyHistoricalTransfersUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    coreEventBus: CoreEventBus
) : ViewModel(), GarvaRenUiMapper by historicalDelegate, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The state starts from createEmptyState until the first load emits. Load errors reset it
     * through createInitialState instead.
     */
    private val mutableState = MutableStateFlow(
        value = createEmptyState()
    )

    val state: StateFlow<SendMoneyRecentPageModel> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val mutableEvents = MutableSharedFlow<TelteMexState>()
    val events: SharedFlow<TelteMexState> = mutableEvents.asSharedFlow()

    init {
        getHistoricalTransfer()

        // Every StartedEvent reloads with the defaults, so type ALL and an empty search term
        // replace any earlier filter and position. The collection ends when viewModelScope is
        // cleared.
        coreEventBus.sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach {
                getHistoricalTransfer()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The position is stored as given, with no range check.
     */
    fun setSelectedPosition(position: Int) {
        if (position != mutableState.value.selectedPosition) {
            mutableState.update { lastState ->
                lastState.copy(selectedPosition = position)
            }
        }
    }

    /**
     * Method to load historical transfers
     * @param type - Transfer type whose value becomes the selected position
     * @param searchTerms - Search terms used to filter the list
     */
    fun getHistoricalTransfer(
        type: TransferType = TransferType.ALL,
        searchTerms: String = ""
    ) {
        // Each call starts its own collection in viewModelScope, and any emission from it
        // overwrites the state. The search term is the use case input and is also passed to the
        // mapper.
        getSendMoneyHistoricalTransfersUseCase.safePrepare(
            input = searchTerms,
            onGenericError = {
                mutableState.update { createInitialState() }
            },
            onNetworkUnavailable = {
                mutableState.update { createInitialState() }
            }
        ).onEach {
            // For example, a call with a given type sets selectedPosition to that type's value,
            // replacing whatever setSelectedPosition stored before.
            mutableState.value = SendMoneyRecentPageModel(
                dataUi = it.toDataUi(searchTerms) {
                    // This is the selection callback embedded in the mapped data, so tapping a
                    // mapped item routes that GarvaRenModel here.
                    saveRecent(it)
                },
                selectedPosition = type.value
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Saves the selected transfer and emits the resulting detail event
     * @param recentTransferModel - RecentTransferModel with the information of the selected item
     */
    fun saveRecent(recentTransferModel: GarvaRenModel) {
        // Each call launches a new collection of the store operation.
        setSelectedTransferUseCase.safePrepare(recentTransferModel)
            .onEach { result ->
                if (result is Result2.Failure) {
                    // A failure emits an error event carrying the domain error's message.
                    mutableEvents.emit(
                        TelteMexState.TelteMexError(
                            (result.error as ServiceError.DomainFailure).domainError.message
                        )
                    )
                }

                if (result is Result2.Success) {
                    result.data
                    // A RECEIVED payment emits TelteMexEmpty and every other type emits
                    // TelteMexLoading.
                    if (recentTransferModel.paymentType == PaymentType.RECEIVED) {
                        mutableEvents.emit(TelteMexState.TelteMexEmpty)
                    } else {
                        mutableEvents.emit(TelteMexState.TelteMexLoading)
                    }
                }
            }
            .onStart {
                // The custom loader is shown before the use case flow starts.
                loadingViewModelManager.showCustom()
            }
            .onCompletion {
                // This runs whether the flow finishes normally, fails or is cancelled.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

}
