/*
 * Drives the confirmation step of a switch transfer. Construction builds the screen state once
 * from the summary provider and wires its callbacks to event emitters. `confirm()` sends the
 * summary request and `execute()` sends the execution request, both built from the shared form
 * held in the store. Each result becomes a one-shot `UiEvent`, and some outcomes write data back
 * onto the form.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.sca.errors.ErrorState
import app.sendmoney.mapping.SummaryDataProvider
import app.stepper.Step
import app.stepper.StepImpl
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneyConfirmationState
import app.summary.model.SendMoneyStep
import app.transfer.model.ReceiverData
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ConfirmInternalTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ExecuteSwitchUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sendmoney.switches2.SwitchesOneOperations

/**
 * Anvil contributes this class into a ViewModel multibinding in AppScope; SafeFlowUseCaseDelegate
 * behaviour comes from the injected instance.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SwitchesOneConfirmationViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
    private val confirmInternalTransferUseCase: ConfirmInternalTransferUseCase,
    private val executeSwitchUseCase: ExecuteSwitchUseCase,
    private val switchesRequestProvider: SwitchesOneOperations,
    private val downloadPdfDocumentUseCase: DownloadPdfDocumentUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val switchesSummaryDecorator: SummaryDataProvider
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed interface UiEvent {
        data class ConfirmationError(val messageError: String? = null) : UiEvent
        data class ConfirmationCountryError(val countryError: ReceiverData) : UiEvent
        /**
         * Also emitted with `NoScaValidation` when a SummaryError is returned, so the screen moves
         * on without an SCA challenge.
         */
        data class ConfirmOK(val scaScenarioModel: ScaScenarioModel) : UiEvent
        data object GoToSelectionStep : UiEvent
        data class GoToStep(val step: StepImpl<out Step>) : UiEvent
        data object LoadAdditionalFeesPdf : UiEvent
    }

    private val infoWrapperDelegate = SharedDataDelegate()
    /**
     * Each access goes through the store. It is null when nothing was stored, and then `confirm()`
     * and `execute()` do nothing.
     */
    var infoWrapper: SwitchesOneInfoWrapper? by infoWrapperDelegate

    /**
     * With no replay, an event emitted while nothing is collecting is lost rather than queued.
     */
    private val eventFlow = MutableSharedFlow<UiEvent>()
    val events = eventFlow.asSharedFlow()

    /**
     * Starts null, but `init` replaces it before the constructor returns.
     */
    private val mutableState = MutableStateFlow<SendMoneyConfirmationState?>(null)
    val state = mutableState.asStateFlow()

    init {
        mutableState.update {
            // The callbacks capture this ViewModel, so taps on summary rows, links or the confirm
            // button come back here as events or a new request.
            SendMoneyConfirmationState(
                summaryData = switchesSummaryDecorator.getSummaryData(
                    operativeListType = SendMoneyStep.Confirm,
                    showPdf = ::showAdditionalFeesPdf,
                    goToSelectionStep = { emitGoToSelectionStep() },
                    goToStep = { emitGoToStep(it) }
                ),
                confirmButtonClick = { confirm() }
            )
        }
    }

    /**
     * Launched because `emit` suspends. The launch is tied to viewModelScope and is cancelled when
     * the ViewModel is cleared.
     */
    private fun emitGoToSelectionStep() {
        viewModelScope.launch {
            eventFlow.emit(UiEvent.GoToSelectionStep)
        }
    }

    private fun emitGoToStep(step: StepImpl<out Step>) {
        viewModelScope.launch {
            eventFlow.emit(UiEvent.GoToStep(step))
        }
    }

    /**
     * On success only the bare `LoadAdditionalFeesPdf` event is sent. On failure the error message
     * is forwarded as is, and it may be null.
     */
    private fun showAdditionalFeesPdf(url: String) {
        downloadPdfDocumentUseCase.safePrepare(DownloadPdfDocumentUseCase.Input(url))
            .onEach { result ->
                if (result is Result.Success) {
                    eventFlow.emit(UiEvent.LoadAdditionalFeesPdf)
                }

                if (result is Result.Failure) {
                    eventFlow.emit(UiEvent.ConfirmationError(result.error.message))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts a new collection in viewModelScope. Calling it twice sends two requests.
     */
    fun confirm() {
        infoWrapper?.let { wrapper ->
            confirmInternalTransferUseCase.safePrepare(switchesRequestProvider.buildSwitchesSummary(wrapper))
                .onEach { result ->
                    if (result is Result.Success) {
                        // The SCA scenario is written onto the form read at the start of this
                        // call, before the ConfirmOK event reaches the screen.
                        val model = result.data as ScaScenarioModel
                        wrapper.scaScenario = model
                        eventFlow.emit(UiEvent.ConfirmOK(model))
                    }

                    if (result is Result.Failure) {
                        val error = result.error
                        if (error is ErrorState.GeneralError) {
                            eventFlow.emit(UiEvent.ConfirmationError(error.getMessage()))
                        } else if (error is ErrorState.SummaryError) {
                            // The country info from the error is kept in `extraInfo`, and the flow
                            // then continues as a success without SCA.
                            wrapper.extraInfo = error.getCountryError()
                            eventFlow.emit(UiEvent.ConfirmOK(ScaScenarioModel.NoScaValidation()))
                        } else {
                            eventFlow.emit(UiEvent.ConfirmationError())
                        }
                    }
                }
                .onStart {
                    // The footer loader is shown before the request starts. `catch` only handles
                    // exceptions thrown upstream, including inside `onEach`, and reacts by calling
                    // `showDelay`.
                    loadingViewModelManager.showFooter()
                }.catch {
                    loadingViewModelManager.showDelay()
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Works like `confirm()` but sends the execution request. It does not write `scaScenario`, and
     * it checks CountryError before the other error types.
     */
    fun execute() {
        infoWrapper?.let { wrapper ->
            executeSwitchUseCase.safePrepare(switchesRequestProvider.buildSwitchesConfirmation(wrapper))
                .onEach { result ->
                    if (result is Result.Success) {
                        val model = result.data as ScaScenarioModel
                        eventFlow.emit(UiEvent.ConfirmOK(model))
                    }

                    if (result is Result.Failure) {
                        val error = result.error
                        if (error is ErrorState.CountryError) {
                            // If `getCountryError()` returns null, the `!!` throws inside
                            // `onEach`. The downstream `catch` then calls `showDelay` and no event
                            // is emitted.
                            eventFlow.emit(UiEvent.ConfirmationCountryError(error.getCountryError()!!))
                        } else if (error is ErrorState.GeneralError) {
                            eventFlow.emit(UiEvent.ConfirmationError(error.getMessage()))
                        } else if (error is ErrorState.SummaryError) {
                            // This is the same SummaryError handling as in `confirm()`: the
                            // country info is stored on the form and ConfirmOK is sent without
                            // SCA.
                            wrapper.extraInfo = error.getCountryError()
                            eventFlow.emit(UiEvent.ConfirmOK(ScaScenarioModel.NoScaValidation()))
                        } else {
                            eventFlow.emit(UiEvent.ConfirmationError())
                        }
                    }
                }
                .onStart {
                    loadingViewModelManager.showFooter()
                }.catch {
                    loadingViewModelManager.showDelay()
                }
                .launchIn(viewModelScope)
        }
    }
}
