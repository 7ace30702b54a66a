/*
 * Backs the confirmation screen of a non-SEPA transfer by building its summary state once at
 * construction and then running two separate calls: confirmTransfer asks for an SCA scenario, and
 * executeTransfer submits the transfer. The transfer data is not held in a field; each access of
 * infoWrapper goes through InfoWrapperDelegate to the shared Store. Screen state goes out through
 * state and emailState, while one-off outcomes such as retry, step edits, SCA scenarios and errors
 * go out through eventFlowShared. Both transfer calls show the shared loader and put the confirm
 * button into the loading state while their flow runs.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.nosepa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.flow.ProcessError
import injection.config.AppScope
import app.sendmoney.mapping.OperativeTransferInfoProvider
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneyConfirmationState
import app.summary.model.SendMoneyStep
import app.transfer.steps.TransferRequestFactory
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.utils.EmailUtils
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ConfirmNoSepaTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ExecuteNoSepaTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetCMCOfferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaEvent
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Contributes this class to the app-scope multibound set of ViewModel types, which is how it is
 * provided instead of being created directly.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TransferOneNoSepaConfirmationViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val transferRequestProvider: TransferRequestFactory,
    private val confirmNoSepaTransferUseCase: ConfirmNoSepaTransferUseCase,
    private val executeNoSepaTransferUseCase: ExecuteNoSepaTransferUseCase,
    private val transferSummaryDecorator: OperativeTransferInfoProvider,
    getCMCOfferUseCase: GetCMCOfferUseCase,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * There is no replay, so an event emitted while nothing collects eventFlowShared is dropped
     * rather than delivered later.
     */
    private val eventFlow = MutableSharedFlow<TransferOneNoSepaEvent>()
    val eventFlowShared: SharedFlow<TransferOneNoSepaEvent> = eventFlow.asSharedFlow()

    private val infoWrapperDelegate = InfoWrapperDelegate()
    var infoWrapper by infoWrapperDelegate

    /**
     * Stays null until init assigns it. Every update below uses it?.copy, so an update made while
     * it is null does nothing.
     */
    private val stateMutable = MutableStateFlow<SendMoneyConfirmationState?>(null)
    val state: StateFlow<SendMoneyConfirmationState?> = stateMutable.asStateFlow()

    /**
     * Filled from the first flow in init.
     */
    private val emailMutable = MutableStateFlow<String?>(null)
    val emailState: StateFlow<String?> = emailMutable.asStateFlow()

    init {
        // This flow is collected in viewModelScope, so it runs alongside the rest of init and does
        // not block it.
        getCMCOfferUseCase.safePrepare()
            .onEach { emailMutable.value = it }
            .launchIn(viewModelScope)
        // infoWrapper is read from the store here. If nothing is stored yet, the email checkbox is
        // hidden and the email text starts empty.
        val instantTransferAvailable = infoWrapper?.isInstantTransferAvailable() ?: false

        val emailInputText = infoWrapper?.customerReference ?: ""
        val summaryData = transferSummaryDecorator.getNoSepaTransferInfo(
            step = SendMoneyStep.ConfirmStep,
            retryAction = {
                viewModelScope.launch {
                    // The callbacks launch in viewModelScope because emit on the shared flow
                    // suspends and cannot be called from a plain callback.
                    eventFlow.emit(TransferOneNoSepaEvent.RetryEvent)
                }
            },
            editStep = { step ->
                viewModelScope.launch {
                    eventFlow.emit(TransferOneNoSepaEvent.StepEvent(step))
                }
            }
        )
        // The checkbox callback passes its checked value as notifyShipment. The email field always
        // passes true, so each keystroke re-validates the address and updates the button.
        stateMutable.value = SendMoneyConfirmationState(
            summaryData = summaryData,
            confirmButtonClick = { confirmTransfer() },
            isEmailNotificationCheckBoxVisible = instantTransferAvailable,
            onEmailNotificationChecked = { updateEmailState(infoWrapper?.customerReference ?: "", it) },
            onEmailChanged = { updateEmailState(it, true) },
            emailInputText = emailInputText
        )
    }

    /**
     * StoreHolder requires this method. It exposes the injected Store that InfoWrapperDelegate
     * reads through the holder.
     */
    override fun getStore(): Store = sharedDataInterface

    fun confirmTransfer() {
        // Nothing happens when no wrapper is stored: no request is built and the loader is not
        // shown.
        infoWrapper?.let { wrapper ->
            val transferRequest = transferRequestProvider.buildPayeeRequest(wrapper)

            confirmNoSepaTransferUseCase.safePrepare(ConfirmNoSepaTransferUseCase.ConfirmNoSepaTransferInput(transferRequest))
                .onEach { result ->
                    if (result is Result2.Success) {
                        // The scenario is set on the wrapper instance read in this call, before
                        // the event is emitted.
                        wrapper.scaScenario = result.data
                        eventFlow.emit(TransferOneNoSepaEvent.ScaEventGroup.ScaScenarioEvent(result.data))
                    }
                    if (result is Result2.Failure) {
                        eventFlow.emit(TransferOneNoSepaEvent.TransferErrorEvent(result.error))
                    }
                }
                .onStart {
                    // The loader appears at once (delay 0), unlike executeTransfer, which delays
                    // it by 210 ms. Both hide it 200 ms after the flow completes.
                    loadingViewModelManager.show(delayMillis = 0)
                    updateButtonState(PelmeTorState.LOADING)
                }
                .onCompletion {
                    // The button is reset to ENABLED on completion whether the flow succeeded or
                    // failed.
                    updateButtonState(PelmeTorState.ENABLED)
                    loadingViewModelManager.hide(200)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * The request comes from buildConfirmationRequest, not buildPayeeRequest. On completion only
     * the loader is hidden, so the button keeps whatever state the result set.
     */
    fun executeTransfer() {
        infoWrapper?.let { wrapper ->
            val transferRequest = transferRequestProvider.buildConfirmationRequest(wrapper)

            executeNoSepaTransferUseCase.safePrepare(transferRequest)
                .onEach { result ->
                    if (result is Result2.Success) {
                        // On success the button goes to DISABLED before the event is emitted, so
                        // the final screen state is already in place when the event arrives.
                        updateButtonState(PelmeTorState.DISABLED)
                        eventFlow.emit(TransferOneNoSepaEvent.ScaEventGroup.ScaDisabledEvent(result.data))
                    }
                    if (result is Result2.Failure) {
                        result.error.let { error ->
                            if (error is ProcessError.SummaryError) {
                                // A SummaryError is not reported as an error. Its countryError is
                                // stored as ratesInfo, and the same ScaDisabledEvent type as on
                                // success is emitted, carrying a NoScaValidation scenario.
                                wrapper.ratesInfo = error.countryError
                                eventFlow.emit(
                                    TransferOneNoSepaEvent.ScaEventGroup.ScaDisabledEvent(
                                        ScaScenarioModel.NoScaValidation()
                                    )
                                )
                            } else {
                                eventFlow.emit(TransferOneNoSepaEvent.TransferErrorEvent(error))
                            }
                        }
                    }
                }
                .onStart {
                    loadingViewModelManager.show(delayMillis = 210)
                    updateButtonState(PelmeTorState.LOADING)
                }
                .onCompletion {
                    loadingViewModelManager.hide(200)
                }
                .launchIn(viewModelScope)
        }
    }

    fun updateButtonState(state: PelmeTorState) {
        stateMutable.update { it?.copy(confirmButtonState = state) }
    }

    /**
     * When notifyShipment is false, the button is enabled and both the email text and
     * customerReference stay unchanged.
     */
    private fun updateEmailState(email: String, notifyShipment: Boolean) {
        if (!notifyShipment) {
            stateMutable.update { it?.copy(confirmButtonState = PelmeTorState.ENABLED) }
        } else {
            // Example: "" gives DISABLED without checking the pattern. An address matching
            // EMAIL_ADDRESS_PATTERN gives ENABLED.
            val emailInputValid = email.isNotEmpty() && EmailUtils.EMAIL_ADDRESS_PATTERN.matcher(email).matches()
            val state = if (emailInputValid) PelmeTorState.ENABLED else PelmeTorState.DISABLED
            stateMutable.update {
                it?.copy(
                    confirmButtonState = state,
                    emailInputText = email
                )
            }
            // The typed address is written to the stored wrapper even when it is invalid, so the
            // stored reference always follows the field.
            infoWrapper?.customerReference = email
        }
    }

    // The wrapper is kept in the shared store under its class name.
    class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? {
            // canonicalName is null for local or anonymous classes, so name is the fallback.
            // getValue and setValue must build the same key for a read to find what a write
            // stored.
            val key = TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name
            return thisRef.store.get(key)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
            thisRef.store.put(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name, value)
        }
    }
}
