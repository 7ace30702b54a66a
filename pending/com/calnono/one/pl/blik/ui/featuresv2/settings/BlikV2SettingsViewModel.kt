/*
 * Backs the BLIK settings screen: it loads the settings into a state flow, turns switch changes
 * into use-case calls, and reports one-off outcomes as events on a channel. Each action collects a
 * flow of Result2 values from safePrepare or safePrepareNoInput in viewModelScope, usually raising
 * the loading flag in onStart and lowering it in onCompletion. Turning on before-login,
 * micro-payment or contactless takes two steps: a fetch method gets an SCA model, records in
 * scaSource which setting it was for (micro-payment also keeps authTime in selectedValue) and
 * emits NavigateToSca, and then onEnableClicked applies that setting. Turning a setting off calls
 * its change use case directly.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings

import injection.config.AppScope
import app.core.result.Result2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import state.BlikV2SettingsEvent
import state.BlikV2SettingsViewModelState
import blik.phone.state.updateContactlessState
import blik.phone.state.updateEventState
import blik.phone.state.updateInitialized
import blik.phone.state.updateRootedState
import blik.phone.state.updateSettingsState
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikContactlessActivationStateUseCase
import com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2.BlikUnregisterPhoneTransferUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.ChangeBlikBeforeLoginStateUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.ChangeBlikMicroPaymentStateUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.ChangeBlikNoCodeTransactionDetailsStateUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.FetchBlikBeforeLoginScaModelUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.FetchBlikMicroPaymentScaModelUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.GetCyveRenIbanUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.GetBlikSettingsUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.ConfirmBlikContactlessActivationUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import com.calnono.one.pl.domain.error.AddressableResult.AddressableDomainError
import com.calnono.one.pl.domain.error.AddressableResult.AddressableGlobalError
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Anvil contributes this class as a ViewModel-typed multibinding in AppScope.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * The class also implements PolandSafeFlowUseCaseDelegate by forwarding every member to the
 * injected safeFlowUseCaseDelegate.
 */
class BlikV2SettingsViewModel(
    private val getSettingsUseCase: GetBlikSettingsUseCase,
    private val fetchBeforeLoginScaModelUseCase: FetchBlikBeforeLoginScaModelUseCase,
    private val changeBeforeLoginStateUseCase: ChangeBlikBeforeLoginStateUseCase,
    private val fetchMicroPaymentScaModelUseCase: FetchBlikMicroPaymentScaModelUseCase,
    private val changeMicroPaymentStateUseCase: ChangeBlikMicroPaymentStateUseCase,
    private val fetchContactlessScaModelUseCase: ConfirmBlikContactlessActivationUseCase,
    private val changeContactlessStateUseCase: ChangeBlikContactlessActivationStateUseCase,
    private val changeNoCodeTransactionDetailsStateUseCase: ChangeBlikNoCodeTransactionDetailsStateUseCase,
    private val unregisterPhoneTransferUseCase: BlikUnregisterPhoneTransferUseCase,
    private val getPhoneTransferIbanUseCase: GetCyveRenIbanUseCase,
    private val entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
) : ViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as Initializing. The Initialized state holds the loaded settings and a loading flag,
     * and the update* helpers below are applied to this flow.
     */
    private val mutableState =
        MutableStateFlow<BlikV2SettingsViewModelState>(BlikV2SettingsViewModelState.Initializing)
    val state: StateFlow<BlikV2SettingsViewModelState> = mutableState

    /**
     * This is a rendezvous channel, so send suspends until the UI collects the event rather than
     * dropping it. receiveAsFlow hands each event to exactly one collector.
     */
    private val events = Channel<BlikV2SettingsEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Only a successful SCA fetch sets this, and onEnableClicked reads it. Nothing here resets it,
     * so it keeps the last fetched source.
     */
    private var scaSource: BlikV2SettingsScaSource? = null
    /**
     * Holds the authTime from the last successful micro-payment SCA fetch and is sent as scaValue.
     * It stays null until such a fetch succeeds.
     */
    private var selectedValue: String? = null

    fun onInit() {
        val currentState = state.value
        // If the state is already Initialized with loading true, only the flag is cleared and the
        // settings are not reloaded. A successful SCA fetch leaves the state like this, because it
        // raises loading and never lowers it.
        if (currentState is BlikV2SettingsViewModelState.Initialized
            && currentState.loading
        ) {
            mutableState.updateInitialized {
                it.copy(
                    loading = false
                )
            }
            return
        }

        // In every other case the settings are loaded again, and each call starts a new
        // collection.
        getSettingsUseCase.safePrepareNoInput()
            .onStart {
                // Resetting to Initializing drops any settings loaded earlier while the request
                // runs.
                mutableState.value = BlikV2SettingsViewModelState.Initializing
            }.onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        mutableState.value = BlikV2SettingsViewModelState.Initialized(
                            settings = result.data,
                            loading = false
                        )
                    }

                    is Result2.Failure -> {
                        // On failure the state stays Initializing and the screen gets
                        // UnrecoverableError. Domain errors become GENERIC_ERROR, and global
                        // errors keep their own type.
                        when (val error = result.error) {
                            is AddressableDomainError -> {
                                events.send(BlikV2SettingsEvent.UnrecoverableError(GlobalErrorType.GENERIC_ERROR))
                            }

                            is AddressableGlobalError -> {
                                events.send(BlikV2SettingsEvent.UnrecoverableError(error.type.errorType))
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Enabling needs SCA first, so it only fetches the SCA model. Disabling changes the state at
     * once without SCA.
     */
    fun onBeforeLoginToggled(isEnabled: Boolean) {
        if (isEnabled) {
            fetchBeforeLoginScaModel()
        } else {
            changeBeforeLoginState(false)
        }
    }

    /**
     * Follows the same split as before-login, and the fetched authTime is sent later with the
     * enable request.
     */
    fun onMicroPaymentToggled(isEnabled: Boolean) {
        if (isEnabled) {
            fetchMicroPaymentScaModel()
        } else {
            changeMicroPaymentState(false)
        }
    }

    /**
     * Follows the same split, but a failed SCA fetch here sends ContactlessToggleError(true)
     * instead of GenericError.
     */
    fun onContactlessToggled(isEnabled: Boolean) {
        if (isEnabled) {
            fetchContactlessScaModel()
        } else {
            changeContactlessState(false)
        }
    }

    /**
     * Registration is handed entirely to the UI. Unregistration first fetches the IBAN and passes
     * it on in UnregisterPhoneNumberInitialize, while the actual unregister call happens later in
     * unregisterPhoneNumber.
     */
    fun onPhoneTransferSettingToggled(register: Boolean) {
        if (register) {
            // send is a suspending call, so the event needs its own coroutine.
            viewModelScope.launch {
                events.send(BlikV2SettingsEvent.RegisterPhoneNumberInitialize)
            }
        } else {
            getPhoneTransferIbanUseCase.safePrepareNoInput()
                .onStart {
                    mutableState.updateInitialized {
                        it.copy(loading = true)
                    }
                }
                .onEach { result ->
                    when (result) {
                        is Result2.Success -> {
                            events.send(BlikV2SettingsEvent.UnregisterPhoneNumberInitialize(result.data))
                        }

                        is Result2.Failure -> {
                            events.send(BlikV2SettingsEvent.GenericError)
                        }
                    }
                }.onCompletion {
                    // onCompletion runs after success, failure or cancellation, so loading is
                    // cleared in every case.
                    mutableState.updateInitialized {
                        it.copy(loading = false)
                    }
                }.launchIn(viewModelScope)
        }
    }

    // Applies the setting whose SCA model was fetched last
    fun onEnableClicked() {
        when (scaSource) {
            BlikV2SettingsScaSource.BLIK_CONTACTLESS -> changeContactlessState(isEnabled = true)
            BlikV2SettingsScaSource.BLIK_BEFORE_LOGIN -> changeBeforeLoginState(isEnabled = true)
            BlikV2SettingsScaSource.BLIK_MICRO_PAYMENT -> changeMicroPaymentState(isEnabled = true)
            // Nothing happens if no SCA fetch has succeeded yet.
            null -> Unit
        }
    }

    /**
     * isUpdateNumberProcess decides what follows success. When true, the user goes on to the
     * registration page to enter a new number. When false, a plain PhoneNumberUnregistered is
     * reported.
     */
    fun unregisterPhoneNumber(isUpdateNumberProcess: Boolean = false) {
        unregisterPhoneTransferUseCase.safePrepareNoInput()
            .onStart {
                mutableState.updateInitialized {
                    it.copy(loading = true)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        // Only on success does updateEventState set isEnabled to false.
                        mutableState.updateEventState { contactless ->
                            contactless.copy(isEnabled = false)
                        }
                        if (isUpdateNumberProcess) {
                            events.send(BlikV2SettingsEvent.NavigateToPhoneNumberRegistrationPage)
                        } else {
                            events.send(BlikV2SettingsEvent.PhoneNumberUnregistered)
                        }
                    }

                    is Result2.Failure -> {
                        // The flag is inverted. A plain unregister (false) sends
                        // PhoneNumberUnregisterFailed(true), and the update-number flow (true)
                        // sends it with false.
                        events.send(
                            BlikV2SettingsEvent.PhoneNumberUnregisterFailed(
                                !isUpdateNumberProcess
                            )
                        )
                    }
                }
            }
            .onCompletion {
                mutableState.updateInitialized {
                    it.copy(loading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The text is stored as accountLabel in local state only; no use case is called, and a null
     * value is stored as null.
     */
    fun onValueChanged(value: String?) {
        mutableState.updateContactlessState {
            it.copy(accountLabel = value)
        }
    }

    /**
     * No loading flag is raised here. Any failure, whatever its cause, is reported as
     * RootedDeviceError.
     */
    fun onContactlessActivateClicked() {
        entryToBlikContactlessUseCase
            .safePrepareNoInput()
            .onEach { result ->
                when (result) {
                    is Result2.Failure -> {
                        events.send(BlikV2SettingsEvent.RootedDeviceError)
                    }

                    is Result2.Success -> {
                        events.send(BlikV2SettingsEvent.ActivateBlikContactless)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Unlike the SCA-guarded switches, this setting is applied straight away in both directions.
     * Local state changes only after success, so a failure leaves the stored value as it was.
     */
    fun onNoLoginTransactionDetailsSettingToggled(isEnabled: Boolean) {
        changeNoCodeTransactionDetailsStateUseCase
            .safePrepare(isEnabled)
            .onStart {
                mutableState.updateInitialized { initialized ->
                    initialized.copy(loading = true)
                }
            }.onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        mutableState.updateContactlessState {
                            it.copy(
                                areTransactionDetailsVisibleBeforeLogin = isEnabled
                            )
                        }
                        events.send(BlikV2SettingsEvent.SettingToggleSuccess)
                    }

                    is Result2.Failure -> {
                        events.send(BlikV2SettingsEvent.GenericError)
                    }
                }
            }
            .onCompletion {
                mutableState.updateInitialized {
                    it.copy(loading = false)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Both the disable path and onEnableClicked use this method. The isBlikBeforeEnabled flag
     * changes only after the use case succeeds, so on failure the switch keeps its previous value
     * in state.
     */
    private fun changeBeforeLoginState(isEnabled: Boolean) {
        changeBeforeLoginStateUseCase.safePrepare(isEnabled)
            .onStart {
                mutableState.updateInitialized {
                    it.copy(loading = true)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        mutableState.updateRootedState {
                            it.copy(isBlikBeforeEnabled = isEnabled)
                        }
                        events.send(BlikV2SettingsEvent.SettingToggleSuccess)
                    }

                    is Result2.Failure -> {
                        events.send(BlikV2SettingsEvent.GenericError)
                    }
                }
            }
            .onCompletion {
                mutableState.updateInitialized {
                    it.copy(loading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Both the success event and the error event carry the requested value, so the UI can tell an
     * enable from a disable.
     */
    private fun changeContactlessState(isEnabled: Boolean) {
        changeContactlessStateUseCase.safePrepare(isEnabled)
            .onStart {
                mutableState.updateInitialized {
                    it.copy(loading = true)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        // The new contactless value goes in through updateSettingsState, and only
                        // on success.
                        mutableState.updateSettingsState {
                            it.copy(isEnabled = isEnabled)
                        }
                        events.send(BlikV2SettingsEvent.ContactlessToggleSuccess(isEnabled))
                    }

                    is Result2.Failure -> {
                        events.send(BlikV2SettingsEvent.ContactlessToggleError(isEnabled))
                    }
                }
            }
            .onCompletion {
                mutableState.updateInitialized {
                    it.copy(loading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * scaValue is always selectedValue, even when disabling. It is the authTime from the last
     * successful micro-payment SCA fetch, or null if none has succeeded.
     */
    private fun changeMicroPaymentState(isEnabled: Boolean) {
        changeMicroPaymentStateUseCase.safePrepare(
            ChangeBlikMicroPaymentStateUseCase.Input(
                isActive = isEnabled,
                scaValue = selectedValue
            )
        )
            .onStart {
                mutableState.updateInitialized {
                    it.copy(loading = true)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        mutableState.updateRootedState {
                            it.copy(isMicroPaymentEnabled = isEnabled)
                        }
                        events.send(BlikV2SettingsEvent.SettingToggleSuccess)
                    }

                    is Result2.Failure -> {
                        events.send(BlikV2SettingsEvent.GenericError)
                    }
                }
            }
            .onCompletion {
                mutableState.updateInitialized {
                    it.copy(loading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * There is no onCompletion here. After success loading stays true while the screen goes to
     * SCA, and a later onInit clears it. On failure loading is lowered explicitly before the error
     * event.
     */
    private fun fetchBeforeLoginScaModel() {
        fetchBeforeLoginScaModelUseCase.safePrepareNoInput()
            .onStart {
                mutableState.updateInitialized {
                    it.copy(loading = true)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        // scaSource is set before the navigation event so that onEnableClicked
                        // applies this setting once SCA is done.
                        scaSource = BlikV2SettingsScaSource.BLIK_BEFORE_LOGIN
                        events.send(BlikV2SettingsEvent.NavigateToSca(sca = result.data))
                    }

                    is Result2.Failure -> {
                        mutableState.updateInitialized {
                            it.copy(loading = false)
                        }
                        events.send(BlikV2SettingsEvent.GenericError)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Works like the before-login fetch, except the result also carries an authTime. That value is
     * saved for changeMicroPaymentState, and only scaModel goes to the SCA screen.
     */
    private fun fetchMicroPaymentScaModel() {
        fetchMicroPaymentScaModelUseCase.safePrepareNoInput()
            .onStart {
                mutableState.updateInitialized {
                    it.copy(loading = true)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        val value = result.data
                        scaSource = BlikV2SettingsScaSource.BLIK_MICRO_PAYMENT
                        selectedValue = value.authTime
                        events.send(BlikV2SettingsEvent.NavigateToSca(sca = value.scaModel))
                    }

                    is Result2.Failure -> {
                        mutableState.updateInitialized {
                            it.copy(loading = false)
                        }
                        events.send(BlikV2SettingsEvent.GenericError)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * ConfirmBlikContactlessActivationUseCase serves as the source of the contactless SCA model.
     * Since this path runs only when enabling, a failure reports ContactlessToggleError with
     * isEnabled set to true.
     */
    private fun fetchContactlessScaModel() {
        fetchContactlessScaModelUseCase.safePrepareNoInput()
            .onStart {
                mutableState.updateInitialized {
                    it.copy(loading = true)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        scaSource = BlikV2SettingsScaSource.BLIK_CONTACTLESS
                        events.send(BlikV2SettingsEvent.NavigateToSca(sca = result.data))
                    }

                    is Result2.Failure -> {
                        mutableState.updateInitialized {
                            it.copy(loading = false)
                        }
                        events.send(BlikV2SettingsEvent.ContactlessToggleError(isEnabled = true))
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
