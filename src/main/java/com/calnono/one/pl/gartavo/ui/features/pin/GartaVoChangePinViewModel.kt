/*
 * Runs a change-PIN screen. The two PIN fields feed one state flow, and a confirm click first
 * checks the pair with GartaVoPinUseCase. Only a PIN_VALID result leads to confirmChangePin, which
 * sends the new PIN to ConfirmVelreRoUseCase. One-off events (errors, bottom sheets, the
 * authorization id of a successful confirmation, close) go through a channel exposed as a flow.
 * The confirmed PIN is kept in magicCode and saved only when showMessage later receives
 * AUTH_SUCCESS, and closing needs requestClose before checkCloseGartaVo.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.logging3.Logger2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase.GartaVoPinTypeEnum
import com.calnono.one.pl.gartavo.domain.usecase.SaveVelreRoCodeUseCase
import com.calnono.one.pl.gartavo.ui.features.pin.model.BottomSheetType
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pin.change.ConfirmChangePinRequestModel
import util.extensions.logTag
import logging.logAny

/**
 * The SafeFlowUseCaseDelegate interface is delegated to the injected instance, so its members can
 * be used here without forwarding code.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GartaVoChangePinViewModel(
    private val gartaVoPinUseCase: GartaVoPinUseCase,
    private val confirmVelreRoUseCase: ConfirmVelreRoUseCase,
    private val saveVelreRoCodeUseCase: SaveVelreRoCodeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val globalErrorMapper: GlobalErrorMapper
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    data class GartaVoPinState(
        val newPin: String = "",
        val repeatedPin: String = "",
        val isConfirmationButtonEnabled: Boolean = false,
        val pinState: GartaVoPinTypeEnum = GartaVoPinTypeEnum.PIN_VALID,
        val isLoading: Boolean = false,
        val requestForgotPasswordFocus: Boolean = false,
        val requestPinFocus: Boolean = false
    ) {
        companion object {
            fun getDefaultState(): GartaVoPinState = GartaVoPinState()

            /**
             * Despite its name, this only turns loading on, disables the button and clears both
             * focus flags; confirmChangePin applies it when its flow starts.
             */
            fun withForgotPasswordFocus(state: GartaVoPinState): GartaVoPinState = state.copy(
                isLoading = true,
                isConfirmationButtonEnabled = false,
                requestPinFocus = false,
                requestForgotPasswordFocus = false,
            )

            /**
             * Leaves both PIN strings untouched and only clears loading and the focus flags; it
             * runs when the confirmation flow completes.
             */
            fun resetPins(state: GartaVoPinState): GartaVoPinState = state.copy(
                isLoading = false,
                requestPinFocus = false,
                requestForgotPasswordFocus = false,
            )
        }
    }

    companion object {}

    sealed class ViewEffect {
        internal data object CloseGartaVo : ViewEffect()
        internal data class Error(
            val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR,
            val code: String? = null,
            val description: String? = null
        ) : ViewEffect()

        internal data class ConfirmedChangePinSuccess(val oapAuthorizationId: String) : ViewEffect()
        internal data class ShowBottomSheet(val type: BottomSheetType) : ViewEffect()
    }

    private val mutableState = MutableStateFlow(GartaVoPinState.getDefaultState())
    fun getState(): StateFlow<GartaVoPinState> = mutableState

    private var bottomSheetType: BottomSheetType? = null
    private var closeRequested: Boolean = false
    /**
     * The default channel has no buffer, so each send suspends until the collector of getEffects
     * takes the effect, and receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<ViewEffect>()
    private val effects = effectChannel.receiveAsFlow()
    fun getEffects(): Flow<ViewEffect> = effects
    /**
     * Holds the new PIN from a successful confirmation until saveMagicCode stores it; it stays
     * empty if confirmation never succeeded.
     */
    private var magicCode: String = ""

    /**
     * Puts every field back to the values of the default state, including loading and the
     * validation result.
     */
    private fun clearPinState() {
        with(mutableState) {
            update {
                it.copy(
                    pinState = GartaVoPinTypeEnum.PIN_VALID,
                    isConfirmationButtonEnabled = false,
                    newPin = "",
                    repeatedPin = "",
                    isLoading = false,
                    requestForgotPasswordFocus = false,
                    requestPinFocus = false,
                )
            }
        }
    }

    private fun confirmChangePin() {
        val request = ConfirmChangePinRequestModel(
            newMagic = mutableState.value.newPin,
            notificationSchemaId = 465,
            softwareTokenType = "PIN"
        )
        // Each call starts a new collection in viewModelScope: onStart shows loading, onEach
        // handles the result, catch turns exceptions into an Error effect, and onCompletion turns
        // loading off.
        confirmVelreRoUseCase.safePrepare(
            request
        )
            .onStart {
                mutableState.update {
                    GartaVoPinState.withForgotPasswordFocus(it)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val changePinResult = result.data
                        // Reads the PIN from the current state at the moment of success rather
                        // than from the request built above.
                        magicCode = getState().value.newPin
                        effectChannel.send(
                            ViewEffect.ConfirmedChangePinSuccess(changePinResult.authorizationId)
                        )
                    }

                    is Result.Failure -> {
                        val error = result.error
                        when (error) {
                            else -> {
                                Logger2.logError(
                                    "[zaufanie] Niepowodzenie potwierdzenia zmiany PINu/Confirm PIN change failure",
                                    Throwable()
                                )
                                // Only the Failure branch wipes the entered PINs; an exception
                                // caught below leaves them in place.
                                clearPinState()
                                effectChannel.send(ViewEffect.Error())
                            }
                        }
                    }
                }
            }
            .catch { e ->
                Logger2.logError("[zaufanie] Błąd potwierdzenia zmiany PINu/Confirm PIN change error", e)
                logAny(this.logTag(), e)
                effectChannel.send(ViewEffect.Error(globalErrorMapper.map(e)))
            }
            .onCompletion {
                // Runs after success, failure, a caught exception or cancellation, so loading
                // never stays on once the flow ends.
                mutableState.update {
                    GartaVoPinState.resetPins(it)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Checks only that both lengths are exactly 4, using the incoming new PIN and the stored
     * repeat; for example "1234" with "12" gives false. Whether the two match is left to
     * GartaVoPinUseCase.
     */
    private fun isNewPinValid(
        newPin: String,
        it: GartaVoPinState
    ) = newPin.length == 4 && it.repeatedPin.length == 4

    private fun isRepeatedPinValid(
        it: GartaVoPinState,
        repeatedPin: String
    ) = it.newPin.length == 4 && repeatedPin.length == 4

    /**
     * The flow is launched without onEach or catch, so the result of saving is not looked at here.
     */
    private fun saveMagicCode() {
        saveVelreRoCodeUseCase.safePrepare(magicCode)
            .launchIn(viewModelScope)
    }

    /**
     * An AUTH_SUCCESS sheet first saves the stored code, and every type is then sent as a
     * ShowBottomSheet effect; bottomSheetType is not set on this path.
     */
    fun showMessage(content: BottomSheetType) {
        if (content == BottomSheetType.AUTH_SUCCESS) saveMagicCode()
        viewModelScope.launch {
            effectChannel.send(ViewEffect.ShowBottomSheet(content))
        }
    }

    fun requestClose() {
        closeRequested = true
    }

    /**
     * Only a sheet opened by forgotPinClicked moves focus to the forgot-password field when it is
     * dismissed; the type is then cleared, so a later dismissal does nothing.
     */
    fun onBottomSheetDismissed() {
        if (bottomSheetType == BottomSheetType.FORGOT_PIN) {
            mutableState.update {
                it.copy(requestForgotPasswordFocus = true, requestPinFocus = false)
            }
        }
        bottomSheetType = null
    }

    /**
     * Emits CloseGartaVo only if requestClose was called before; otherwise the launched coroutine
     * ends without sending anything.
     */
    fun checkCloseGartaVo() {
        viewModelScope.launch(Dispatchers.Main) { if (closeRequested) effectChannel.send(ViewEffect.CloseGartaVo) }
    }

    /**
     * Unlike clearPinState, this asks for focus on the PIN field and leaves loading and the button
     * flag as they are.
     */
    fun clearPins() {
        mutableState.update {
            it.copy(
                newPin = "",
                repeatedPin = "",
                requestForgotPasswordFocus = false,
                requestPinFocus = true,
                pinState = GartaVoPinTypeEnum.PIN_VALID,
            )
        }
    }

    /**
     * The button is disabled before validation, and it stays off until a later PIN change enables
     * it again.
     */
    fun confirmChangePinClicked() {
        mutableState.update {
            it.copy(isConfirmationButtonEnabled = false, requestPinFocus = false, requestForgotPasswordFocus = false)
        }
        gartaVoPinUseCase.safePrepare(
            GartaVoPinUseCase.GartaVoPin(
                mutableState.value.newPin,
                mutableState.value.repeatedPin
            )
        )
            .onEach { dtpte ->
                if (dtpte != GartaVoPinTypeEnum.PIN_VALID) {
                    // A result other than PIN_VALID is shown through pinState and stops the flow
                    // here; only PIN_VALID goes on to confirmChangePin.
                    mutableState.update {
                        it.copy(
                            isConfirmationButtonEnabled = false,
                            pinState = dtpte,
                            isLoading = false,
                            requestPinFocus = false,
                            requestForgotPasswordFocus = false,
                        )
                    }
                } else confirmChangePin()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Records the type so that onBottomSheetDismissed can tell this sheet apart from those opened
     * by showMessage.
     */
    fun forgotPinClicked() {
        bottomSheetType = BottomSheetType.FORGOT_PIN
        viewModelScope.launch {
            effectChannel.send(ViewEffect.ShowBottomSheet(BottomSheetType.FORGOT_PIN))
        }
    }

    /**
     * Any edit resets pinState to PIN_VALID, which hides an earlier validation error, and works
     * out the button flag from the new value and the stored repeat.
     */
    fun onNewPinChanged(newPin: String) {
        mutableState.update {
            it.copy(
                newPin = newPin,
                isConfirmationButtonEnabled = isNewPinValid(newPin, it),
                requestPinFocus = false,
                requestForgotPasswordFocus = false,
                pinState = GartaVoPinTypeEnum.PIN_VALID
            )
        }
    }

    /**
     * Mirrors onNewPinChanged, pairing the incoming repeat with the stored new PIN.
     */
    fun onRepeatedPinChanged(repeatedPin: String) {
        mutableState.update {
            it.copy(
                repeatedPin = repeatedPin,
                isConfirmationButtonEnabled = isRepeatedPinValid(it, repeatedPin),
                requestPinFocus = false,
                requestForgotPasswordFocus = false,
                pinState = GartaVoPinTypeEnum.PIN_VALID
            )
        }
    }

    fun resetPinState() {
        clearPinState()
    }
}
