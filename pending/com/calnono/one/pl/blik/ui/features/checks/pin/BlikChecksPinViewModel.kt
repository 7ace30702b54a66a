/*
 * Runs the screen for setting a BLIK checks PIN, where the PIN is typed twice and saved. Typing
 * updates a single state flow. One-off UI actions go through an unbuffered channel that is read as
 * a flow. When the two entries match, saving fetches a public key, encrypts the PIN and requests a
 * confirmation that leads to SCA. A later call to getPublicKeyAndSavePin sends the stored
 * encrypted PIN and then navigates back according to the mode. That call does nothing until a
 * confirmation has stored a PIN, and setMode must run before any back navigation for it to target
 * the check flow.
 */
package com.calnono.one.pl.blik.ui.features.checks.pin

import analytics2.AnalyticsTracker
import app.core.result.Result2
import app.core.result.getOrThrow
import injection.config.AppScope
import app.logging4.Logger2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik.pin.BlikChecksPinViewState
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.domain.tagging.checks.BlikChecksTag
import com.calnono.one.pl.blik.domain.usecase.ConfirmCheckPinChangeUseCase
import com.calnono.one.pl.blik.domain.usecase.EncryptPinUseCase
import com.calnono.one.pl.blik.domain.usecase.GetBlikChecksPublicKeyUseCase
import com.calnono.one.pl.blik.domain.usecase.SetBlikChecksPinUseCase
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.extensions.logTag

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BlikChecksPinViewModel(
    private val getBlikChecksPublicKeyUseCase: GetBlikChecksPublicKeyUseCase,
    private val setBlikChecksPinUseCase: SetBlikChecksPinUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val trackerManager: AnalyticsTracker,
    private val confirmCheckPinChangeUseCase: ConfirmCheckPinChangeUseCase,
    private val encryptBlikChecksPinUseCase: EncryptPinUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Holds both input values plus the loading, button and visibility flags; the UI sees it only
     * through the read-only view below.
     */
    private val mutableState = MutableStateFlow(BlikChecksPinViewState.initial())
    private val state: StateFlow<BlikChecksPinViewState> = mutableState

    /**
     * A rendezvous channel: each send suspends until a collector takes it, so every event is sent
     * from its own launched coroutine, and each event reaches only one collector.
     */
    private val eventChannel: Channel<PinEvent> = Channel()
    private val events: Flow<PinEvent> = eventChannel.receiveAsFlow()

    /**
     * Chooses where back navigation and a successful save lead.
     */
    private var mode: BlikChecksPinFragment.Mode = BlikChecksPinFragment.Mode.Initial
    /**
     * Cleared after the first mismatched save; from then on the confirmation field stays visible
     * even while the PIN is shorter than four characters.
     */
    private var active = true
    /**
     * Holds the encrypted PIN, not the typed one, set during confirmPinChange.
     */
    private var pin: String? = null

    /**
     * Compares the raw strings, so two empty fields also count as matching.
     */
    private fun isPinMatching() =
        state.value.pinInputValue == state.value.pinConfirmationInputValue

    private fun confirmPinChange() {
        // getOrThrow throws on a failed key result, and the catch below turns that into a mapped
        // ShowError. flatMapLatest cancels a pending confirmation if another key arrives.
        getBlikChecksPublicKeyUseCase
                .prepare(Unit)
                .flatMapLatest { result ->
                    result.getOrThrow().let {
                        SetBlikChecksPinUseCase.Input(pinCode = state.value.pinInputValue, publicKey = it)
                    }.let {
                        // The encrypted value is stored before the confirmation result is known,
                        // so it persists even if confirmation fails.
                        pin = encryptBlikChecksPinUseCase.encryptPin(it.pinCode, it.publicKey)
                        confirmCheckPinChangeUseCase.safePrepare(pin)
                    }
                }.onStart {
                    // Loading is set at start and cleared in onCompletion, which runs on success,
                    // error and cancellation alike.
                    mutableState.update { it.copy(loading = true) }
                }.onEach { result ->
                    if (result is Result2.Success) {
                        sendEvent(PinEvent.NavigateToSca(result.data))
                    }
                    if (result is Result2.Failure) {
                        sendEvent(PinEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
                    }
                }.catch { exception ->
                    Logger2.logAny(logTag(), exception)
                    // Placed after onEach, so exceptions from the key fetch, encryption and event
                    // handling all end here.
                    sendEvent(PinEvent.ShowError(globalErrorMapper.map(exception)))
                }.onCompletion {
                    mutableState.update { it.copy(loading = false) }
                }.launchIn(viewModelScope)
    }

    /**
     * ClearError goes out before the navigation event.
     */
    private fun onBackPressed() {
        sendEvent(PinEvent.ClearError)
        when(val current = mode) {
            is BlikChecksPinFragment.Mode.Initial -> sendEvent(PinEvent.NavigateBack)
            is BlikChecksPinFragment.Mode.BeforeCreatingCheck -> sendEvent(PinEvent.NavigateToCreateCheck(current.checkParamsModel))
        }
    }

    /**
     * The length must be exact: "123" and "12345" are both invalid, "1234" is valid.
     */
    private fun isPinLengthValid(pinConfirmation: String) = pinConfirmation.length == PIN_LENGTH

    private fun sendEvent(event: PinEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun getEvents(): Flow<PinEvent> = events

    /**
     * A success leads through onBackPressed, so a save started from check creation returns to that
     * flow with its parameters.
     */
    fun getPublicKeyAndSavePin() {
        pin?.let { pin->
            setBlikChecksPinUseCase.prepare(pin).onEach { result ->
                if (result is Result2.Success) {
                    onBackPressed()
                }
                if (result is Result2.Failure) {
                    sendEvent(PinEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
                }
            }
                    .onStart {
                        mutableState.update { it.copy(loading = true) }
                    }.onCompletion {
                        mutableState.update { it.copy(loading = false) }
                    }.catch { exception ->
                        Logger2.logAny(logTag(), exception)
                        sendEvent(PinEvent.ShowError(globalErrorMapper.map(exception)))
                    }.launchIn(viewModelScope)
        }
    }

    fun getState(): StateFlow<BlikChecksPinViewState> = state

    fun onPinConfirmationChanged(pinConfirmation: String) {
        // The save button stays enabled only while the confirmation has exactly four characters;
        // PinConfirmed is sent on every such change.
        mutableState.update {
            it.copy(
                    saveButtonEnabled = isPinLengthValid(pinConfirmation),
                    pinConfirmationInputValue = pinConfirmation
            )
        }

        if (isPinLengthValid(pinConfirmation)) {
            sendEvent(PinEvent.PinConfirmed)
        }
    }

    fun onPinChanged(pin: String) {
        mutableState.update {
            it.copy(
                    pinConfirmationInputVisible = isPinLengthValid(pin) || !active,
                    pinInputValue = pin
            )
        }
        if (isPinLengthValid(pin)) {
            sendEvent(PinEvent.PinComplete)
        }
    }

    fun onSavePin() {
        // On a mismatch both fields are emptied and ResetFields then PinCleared are sent. The save
        // click is tracked in both branches.
        if (isPinMatching()) {
            confirmPinChange()
        } else {
            active = false
            mutableState.update {
                it.copy(
                        pinInputValue = "",
                        pinConfirmationInputValue = ""
                )
            }
            sendEvent(PinEvent.ResetFields)
            sendEvent(PinEvent.PinCleared)
        }
        trackerManager.trackEvent(
                screenName = BlikChecksTag.SetPinHome.SET_PIN_HOME.screenName,
                eventName = BlikChecksTag.SetPinHome.Event.CLICK_SAVE.eventName,
        )
    }

    fun setMode(mode: BlikChecksPinFragment.Mode) {
        this.mode = mode
    }

    companion object {
        private const val PIN_LENGTH = 4
    }

    /**
     * One-off UI actions emitted through the channel; the data classes carry what navigation or
     * error display needs.
     */
    sealed interface PinEvent {
        object NavigateBack : PinEvent
        object PinConfirmed : PinEvent
        data class NavigateToCreateCheck(val checkParamsModel: BlikCheckParamsModel): PinEvent
        data class NavigateToSca(val pelmeVoModel: PolandPelmeVoModel): PinEvent
        object PinComplete : PinEvent
        object PinCleared : PinEvent
        data class ShowError(val errorType: GlobalErrorType) : PinEvent
        object ClearError : PinEvent
        object ResetFields : PinEvent
    }
}
