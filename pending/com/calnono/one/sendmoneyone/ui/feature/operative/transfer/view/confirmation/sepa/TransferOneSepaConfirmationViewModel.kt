/*
 * Drives the SEPA transfer confirmation screen: it builds the summary state once at construction,
 * validates the optional e-mail notification address, and runs a limit confirmation followed by
 * the final transfer execution. Screen data flows out through uiState, while one-off outcomes such
 * as the SCA scenario, errors, step changes and retry go out on events for the host to handle. The
 * transfer model is not held in a field but is read from and written to the shared Store on every
 * access of infoWrapper, so it must be stored before construction for the checkbox and input to be
 * filled. confirmTransfer backs the confirm button, and executeTransfer is only reachable as a
 * public call.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.sepa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.utils.EmailUtils
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ConfirmTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ExecuteTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetCMCOfferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaEvent
import com.squareup.anvil.annotations.ContributesMultibinding
import app.sendmoney.mapping.OperativeTransferInfoProvider
import app.flow.ProcessError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.transfer.steps.TransferRequestFactory
import result.OperationResult
import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneyConfirmationState
import app.summary.model.SendMoneyStep

/**
 * Implements StoreHolder so that InfoWrapperDelegate can reach sharedDataInterface through store.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TransferOneSepaConfirmationViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val transferRequestProvider: TransferRequestFactory,
    private val confirmTransferUseCase: ConfirmTransferUseCase,
    private val executeTransferUseCase: ExecuteTransferUseCase,
    private val transferSummaryDecorator: OperativeTransferInfoProvider,
    getCMCOfferUseCase: GetCMCOfferUseCase
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store
        get() = sharedDataInterface

    override val globalErrorManager: GlobalErrorManager
        get() = safeFlowUseCaseDelegate.globalErrorManager

    /**
     * Every read goes to the store and every write replaces the store entry, so nothing is cached
     * in this object.
     */
    var infoWrapper: TransferOneInfoWrapper? by InfoWrapperDelegate()

    /**
     * Has no replay or buffer, so an emit with no collector is dropped, and with a collector the
     * emit suspends until the event is taken; events fired before the UI subscribes are lost.
     */
    private val eventChannel = MutableSharedFlow<TransferOneNoSepaEvent>()
    val events = eventChannel.asSharedFlow()

    /**
     * Null only until init assigns it; updateButtonState and updateEmailAndButton copy the current
     * value, so they do nothing while it is null.
     */
    private val _uiState =
        MutableStateFlow<SendMoneyConfirmationState?>(
            null
        )
    val uiState: StateFlow<SendMoneyConfirmationState?> =
        _uiState.asStateFlow()

    private val _email =
        MutableStateFlow<String?>(
            null
        )
    val email: StateFlow<String?> =
        _email.asStateFlow()

    init {
        // Each value from the offer use case replaces email, and the collection lasts as long as
        // viewModelScope.
        getCMCOfferUseCase.safePrepare()
            .onEach {
                _email.value = it
            }
            .launchIn(viewModelScope)
        // Evaluated once, so checkbox visibility and the initial input reflect whatever the store
        // holds now; with nothing stored, the checkbox is hidden and the text is empty.
        transferSummaryDecorator.getSepaTransferInfo(
            stepImpl = SendMoneyStep.ConfirmStep,
            editTransferCallback = { onDismissClick() },
            updateCurrentStepCallback = { onStepChanged(it) }).also { info ->
            _uiState.value = SendMoneyConfirmationState(
                summaryData = info,
                confirmButtonClick = { onConfirmClick() },
                isEmailNotificationCheckBoxVisible = infoWrapper?.isInstantTransferAvailable()
                    ?: false,
                onEmailNotificationChecked = ::onNotifyToggled,
                onEmailChanged = ::onEmailSubmitted,
                emailInputText = infoWrapper?.customerReference() ?: ""
            )
        }
    }

    /**
     * Does nothing when no wrapper is stored; on success it records the SCA scenario on the
     * wrapper before emitting it, and on failure it emits an error event.
     */
    fun confirmTransfer() {
        infoWrapper?.also {
            confirmTransferUseCase.safePrepare(
                ConfirmTransferUseCase.ConfirmTransferInput(transferRequestProvider.buildLimitRequest(it))
            )
                .onEach { result ->
                    when (result) {
                        is OperationResult.Success -> {
                            it.scaScenario = result.data
                            eventChannel.emit(TransferOneNoSepaEvent.ScaEventGroup.ScaScenarioEvent(result.data))
                        }

                        is OperationResult.Failure -> {
                            eventChannel.emit(
                                TransferOneNoSepaEvent.TransferErrorEvent(
                                    result.error
                                )
                            )
                        }
                    }
                }
                .onStart {
                    // Runs before the request is sent, so the loader starts at 0 and the button
                    // shows loading for the whole call.
                    loadingViewModelManager.show(initialPercentage = 0)
                    updateButtonState(PelmeTorState.LOADING)
                }
                .catch {
                    updateButtonState(PelmeTorState.ENABLED)
                    loadingViewModelManager.showDelay(200)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Sends the final request; a SummaryError is not reported as an error, because its
     * countryError is stored in ratesInfo and the flow continues with a NoScaValidation scenario.
     */
    fun executeTransfer() {
        infoWrapper?.also {
            executeTransferUseCase.safePrepare(
                transferRequestProvider.buildFinalRequest(it)
            )
                .onEach { result ->
                    when (result) {
                        is OperationResult.Success -> {
                            // Disabling the button keeps the transfer from being sent again from
                            // this screen.
                            updateButtonState(PelmeTorState.DISABLED)
                            eventChannel.emit(
                                TransferOneNoSepaEvent.ScaEventGroup.ScaDisabledEvent(
                                    result.data
                                )
                            )
                        }

                        is OperationResult.Failure -> {
                            when (result.error) {
                                is ProcessError.SummaryError -> {
                                    it.ratesInfo = (result.error as ProcessError.SummaryError).countryError
                                    eventChannel.emit(
                                        TransferOneNoSepaEvent.ScaEventGroup.ScaDisabledEvent(
                                            ScaScenarioModel.NoScaValidation()
                                        )
                                    )
                                }

                                else -> {
                                    eventChannel.emit(
                                        TransferOneNoSepaEvent.TransferErrorEvent(
                                            result.error
                                        )
                                    )
                                }
                            }

                        }
                    }
                }
                .onStart {
                    loadingViewModelManager.show(initialPercentage = 210)
                    updateButtonState(PelmeTorState.LOADING)
                }
                .catch {
                    loadingViewModelManager.showDelay(200)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Keeps every other field of the state and only replaces the button state.
     */
    fun updateButtonState(buttonState: PelmeTorState) {
        _uiState.value = _uiState.value?.copy(confirmButtonState = buttonState)
    }

    // With notification on, the button is only enabled for a non-empty, valid e-mail address.
    private fun updateEmailAndButton(email: String, isExpanded: Boolean) {
        // Turning notification off enables the button at once and leaves the input text and the
        // stored customer reference unchanged.
        if (!isExpanded) {
            _uiState.value = _uiState.value?.copy(confirmButtonState = PelmeTorState.ENABLED)
        } else {
            val emailValidator = EmailUtils.EMAIL_ADDRESS_PATTERN.matcher(email)
            _uiState.value = _uiState.value?.copy(
                emailInputText = email,
                confirmButtonState = if (email.isNotEmpty() && emailValidator.matches())
                    PelmeTorState.ENABLED else PelmeTorState.DISABLED
            )
            // Written even when invalid, so typing "a@" stores "a@" while the button stays
            // DISABLED.
            infoWrapper?.customerReference = email
        }
    }

    private fun onDismissClick() {
        // The callbacks are not suspending, so the emit is launched in viewModelScope; editing the
        // summary sends RetryEvent.
        viewModelScope.launch { eventChannel.emit(TransferOneNoSepaEvent.RetryEvent) }
    }

    private fun onStepChanged(step: StepImpl<out Step>) {
        viewModelScope.launch { eventChannel.emit(TransferOneNoSepaEvent.StepEvent(step)) }
    }

    private fun onConfirmClick() = confirmTransfer()

    /**
     * Re-validates the stored reference; turning notification on with no stored reference checks
     * "" and yields a DISABLED button.
     */
    private fun onNotifyToggled(notify: Boolean) {
        val email = infoWrapper?.customerReference() ?: ""
        updateEmailAndButton(email, notify)
    }

    /**
     * Each edit is treated as notification on, so the address is validated on every change.
     */
    private fun onEmailSubmitted(email: String) = updateEmailAndButton(email, true)
}
