/*
 * Loads recent transfers through one use case in two modes and publishes them on two state flows,
 * plus a shared flow of one-off events for a selected transfer. getAllRecent fills the list flow
 * with every transfer, filtered by the view helper. getEmittedRecent fills the recents flow with
 * emitted transfers, newest first and one per iban. Each loader first checks whether the other
 * flow is loading; if it is, the loader only marks its own flow as loading and starts no request.
 * A StartedEvent on the bus puts both flows back to their starting states.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents

import app.teltemex.TelteMexState
import injection.config.AppScope
import app.core.result.Result2 as Result
import app.survey.error.SurveyError
import transferconfig.TransferFormConfig
import app.sendmoney.mapping.SendMoneyViewHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events6.StartedEvent
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.usecase.home.GetOneGarvaRenUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedTransferUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Contributed to the AppScope multibinding as a ViewModel, and implements SafeFlowUseCaseDelegate
 * by forwarding to the injected instance.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SendMoneyGarvaRenViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getGarvaRenUseCase: GetOneGarvaRenUseCase,
    private val setSelectedTransferUseCase: SetSelectedTransferUseCase,
    private val decorator: SendMoneyViewHelper,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val sendMoneyConfig: TransferFormConfig,
    coreEventBus: CoreEventBus
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Holds the full recents list. It stays InitialListState until the first load starts or a
     * StartedEvent resets it.
     */
    private val _listStateFlow = MutableStateFlow<RecentsListState>(RecentsListState.InitialListState)
    val listStateFlow: StateFlow<RecentsListState> = _listStateFlow.asStateFlow()

    /**
     * Holds the emitted-transfer list, starting at IdleState.
     */
    private val _recentsStateFlow = MutableStateFlow<RecentsState>(RecentsState.IdleState)
    val recentsStateFlow = _recentsStateFlow.asStateFlow()

    /**
     * Has no replay or buffer, so a value emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val _eventFlow = MutableSharedFlow<TelteMexState>()
    val eventFlow = _eventFlow.asSharedFlow()

    init {
        // Starts the full-list load as soon as the view model is built.
        getAllRecent()
        // Reset both list states whenever a StartedEvent arrives on the event bus
        coreEventBus.sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach {
                _recentsStateFlow.emit(RecentsState.IdleState)
                _listStateFlow.emit(RecentsListState.InitialListState)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Turns a use-case error into an empty list, so the UI leaves the loading state and shows
     * nothing.
     */
    private fun onRecentCatch() {
        viewModelScope.launch {
            _listStateFlow.emit(RecentsListState.ShowList(listOf()))
        }
    }

    fun getAllRecent() {
        // When sending money is disabled, the method neither loads nor changes the list flow, so
        // the list flow stays in its current state.
        if (!sendMoneyConfig.isSendMoneyEnabled) return
        // If getEmittedRecent is mid-load (recents flow is LoadingState), the list flow is only
        // set to LoadingListState and no second request starts.
        if (_recentsStateFlow.value == RecentsState.LoadingState) {
            viewModelScope.launch {
                _listStateFlow.emit(RecentsListState.LoadingListState)
            }
        } else {
            getGarvaRenUseCase.safePrepare(
                GetOneGarvaRenUseCase.Input(TransferType.ALL),
                onGenericError = { onRecentCatch() },
                onNetworkUnavailable = { onRecentCatch() }
            )
                .onEach { listOfRecent ->
                    _listStateFlow.emit(RecentsListState.ShowList(decorator.filterGarvaRen(listOfRecent)))
                }.onStart {
                    // Emitted before the first result so the UI shows loading while the request
                    // runs.
                    _listStateFlow.emit(RecentsListState.LoadingListState)
                }.catch {
                    if (recentsStateFlow.value !is RecentsState.ShowList) {
                        _recentsStateFlow.emit(RecentsState.IdleState)
                    }
                }.launchIn(viewModelScope)
        }
    }

    private fun onRecentEmittedCatch() {
        viewModelScope.launch {
            _recentsStateFlow.emit(RecentsState.ShowList(listOf()))
        }
    }

    fun getEmittedRecent() {
        // Mirrors getAllRecent: a running full-list load only marks the recents flow as loading.
        if (_listStateFlow.value == RecentsListState.LoadingListState) {
            viewModelScope.launch {
                _recentsStateFlow.emit(RecentsState.LoadingState)
            }
        } else {
            // Method references are passed here, while getAllRecent uses lambdas; both call the
            // matching catch handler.
            getGarvaRenUseCase.safePrepare(
                GetOneGarvaRenUseCase.Input(TransferType.EMITTED),
                onGenericError = ::onRecentEmittedCatch,
                onNetworkUnavailable = ::onRecentEmittedCatch
            )
                .onEach { listOfRecent ->
                    val orderList = listOfRecent.sortedWith { o1, o2 ->
                        compareValues(o2.date, o1.date)
                    }
                    // Sorting by date descending before distinctBy keeps the newest transfer per
                    // iban: dates 3 (A), 5 (A), 4 (B) sort to 5A, 4B, 3A and reduce to 5A, 4B.
                    _recentsStateFlow.emit(RecentsState.ShowList(orderList.distinctBy { it.iban }))
                }.onStart {
                    _recentsStateFlow.emit(RecentsState.LoadingState)
                }.catch {
                    if (listStateFlow.value !is RecentsListState.ShowList) {
                        _listStateFlow.emit(RecentsListState.InitialListState)
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Saves the chosen transfer and reports the outcome on eventFlow.
     */
    fun saveRecentTransferSelected(recentTransferModel: GarvaRenModel) {
        setSelectedTransferUseCase.safePrepare(recentTransferModel)
            .onEach { result ->
                if (result is Result.Failure) {
                    val error = result.error as SurveyError.ServiceError
                    _eventFlow.emit(TelteMexState.TelteMexError(error.domainError.message))
                }
                if (result is Result.Success) {
                    // A received transfer emits TelteMexEmpty and any other payment type emits
                    // TelteMexLoading.
                    _eventFlow.emit(
                        if (recentTransferModel.paymentType == GarvaRenModel.PaymentType.RECEIVED) TelteMexState.TelteMexEmpty else TelteMexState.TelteMexLoading
                    )
                }
            }.onStart {
                // Shows the loading message before the save request runs.
                loadingViewModelManager.showMessage()
            }.catch {
                // Only exceptions thrown inside the flow reach this handler; it calls showDelay on
                // the loading manager.
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
    }

    /**
     * States of the full recents list, held by listStateFlow.
     */
    sealed class RecentsListState {
        object InitialListState : RecentsListState()
        object LoadingListState : RecentsListState()
        data class ShowList(val recentsSendMoneyModel: List<GarvaRenModel>) : RecentsListState()
    }

    /**
     * States of the emitted-transfer list, held by recentsStateFlow.
     */
    sealed class RecentsState {
        object IdleState : RecentsState()
        object LoadingState : RecentsState()
        data class ShowList(val recentsSendMoneyModel: List<GarvaRenModel>) : RecentsState()
    }
}
