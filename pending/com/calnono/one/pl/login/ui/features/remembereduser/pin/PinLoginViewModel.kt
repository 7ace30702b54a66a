/*
 * Drives the PIN keypad of the remembered-user login screen, on top of
 * BaseRememberedUserViewModel, which receives "PIN" and most of the use cases and also owns the
 * pin string and loginPinUseCase. Each keypad action edits the inherited pin, mirrors it into the
 * State flow's pinCode and then asks loginPinUseCase whether the OK and delete buttons should
 * show. Biometric availability is computed once by getIsBiometricsActive and cached in a plain
 * field, so that call must run before checkIfLocalBiometricIsActive reads it. One-off navigation
 * and dialog requests leave through a Channel-backed flow, separate from the screen state.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.pin

import injection.config.AppScope
import app.config.NodeLookup
import permission.PermissionChecker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dynatrace.android.agent.l_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.ShouldShowZensaBexToastOnLoginUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginMaintenanceUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginVisibleUseCase
import com.calnono.one.pl.login.domain.usecase.ConfirmChallengeUseCase
import com.calnono.one.pl.login.domain.usecase.DeleteBiometricTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.GetPendingChallengeUseCase
import com.calnono.one.pl.login.domain.usecase.GetRibbonTextUseCase
import com.calnono.one.pl.login.domain.usecase.GetTermsAndConditionsUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.login.domain.usecase.IsBlikBeforeLoginEnabledUseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.login.domain.usecase.LocalTermsAndConditionsVersionUseCase
import com.calnono.one.pl.login.domain.usecase.LoginPinUseCase
import com.calnono.one.pl.login.domain.usecase.LoginUseCase
import com.calnono.one.pl.login.ui.features.remembereduser.BaseRememberedUserViewModel
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedGetNotificationCountUseCase
import com.calnono.one.pl.pushnotification.usecase.RegisterPushTokenUseCase
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioToastInfoWasDisplayedUseCase
import com.calnono.one.pl.braravio.domain.usecase.SetBraraVioToastWatchedUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import s3.i_2 as ModifiableUserAction

/**
 * Anvil contributes this class to the AppScope ViewModel multibinding. Of the constructor's use
 * cases, only the two biometric ones are kept as fields here, for getIsBiometricsActive; the rest
 * are only forwarded to the base class.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PinLoginViewModel(
    localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
    getLoginUseCase: LoginUseCase,
    getAuthenticateInitUseCase: AuthenticateInitUseCase,
    getAuthenticateUseCase: AuthenticateUseCase,
    loginPinUseCase: LoginPinUseCase,
    confirmChallengeUseCase: ConfirmChallengeUseCase,
    getPendingChallengeUseCase: GetPendingChallengeUseCase,
    private val getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
    registerPushTokenUseCase: RegisterPushTokenUseCase,
    localTermsAndConditionsVersionUseCase: LocalTermsAndConditionsVersionUseCase,
    getTermsAndConditionsUseCase: GetTermsAndConditionsUseCase,
    errorMapper: GlobalErrorMapper,
    appConfigRepository: NodeLookup,
    checkIsBlikBeforeLoginVisibleUseCase: CheckIsBlikBeforeLoginVisibleUseCase,
    checkIsBlikBeforeLoginMaintenanceUseCase: CheckIsBlikBeforeLoginMaintenanceUseCase,
    getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
    getRibbonTextUseCase: GetRibbonTextUseCase,
    deleteBiometricTokenUseCase: DeleteBiometricTokenUseCase,
    private val hasBiometricTokenUseCase: HasBiometricTokenUseCase,
    getNotificationCountUseCase: UnauthorizedGetNotificationCountUseCase,
    getShowBraraVioToastInfoStatusUseCase: GetBraraVioToastInfoWasDisplayedUseCase,
    setBraraVioToastWatchedUseCase: SetBraraVioToastWatchedUseCase,
    shouldShowZensaBexToastOnLoginUseCase: ShouldShowZensaBexToastOnLoginUseCase,
    isBlikBeforeLoginEnabledUseCase: IsBlikBeforeLoginEnabledUseCase,
    onePermissionsManager: PermissionChecker,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : BaseRememberedUserViewModel("PIN",
    localGartaVoInfoUseCase,
    getLoginUseCase,
    getAuthenticateInitUseCase,
    getAuthenticateUseCase,
    loginPinUseCase,
    confirmChallengeUseCase,
    getPendingChallengeUseCase,
    registerPushTokenUseCase,
    localTermsAndConditionsVersionUseCase,
    getTermsAndConditionsUseCase,
    errorMapper,
    appConfigRepository,
    checkIsBlikBeforeLoginVisibleUseCase,
    checkIsBlikBeforeLoginMaintenanceUseCase,
    getEncryptedTokenUseCase,
    getRibbonTextUseCase,
    deleteBiometricTokenUseCase,
    getIsBiometricsActiveUseCase,
    hasBiometricTokenUseCase,
    getNotificationCountUseCase,
    getShowBraraVioToastInfoStatusUseCase,
    setBraraVioToastWatchedUseCase,
    shouldShowZensaBexToastOnLoginUseCase,
    isBlikBeforeLoginEnabledUseCase,
    onePermissionsManager,
    safeFlowUseCaseDelegate) {
    // Screen state that is rebuilt by copy on every change; the public view is read-only.
    private val mutableState = MutableStateFlow(PinLoginViewModel.State())
    val state = mutableState.asStateFlow()

    // A Channel with no buffer, so each send suspends until a collector takes the event, and each
    // event reaches a single collector.
    private val eventChannel = Channel<Event>()
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    // Stays false until the combined flow in getIsBiometricsActive emits, so an earlier check
    // takes the activation-dialog branch.
    private var biometricsActive: Boolean = false

    // Each call starts a new collection of loginPinUseCase.prepare for the current pin in
    // viewModelScope and copies its two button flags into the state.
    private fun updateButtons() = loginPinUseCase.prepare(pin).onEach { state ->
        mutableState.update {
            it.copy(
                showOkButton = state.showButtonOK,
                showDeleteButton = state.showButtonDelete
            )
        }
    }.launchIn(viewModelScope)

    // Names the user action so that each digit press is recorded as a PIN button touch.
    private fun logPinButtonTouch(it: ModifiableUserAction) {
        it.setActionName("Touch on PIN button")
    }

    // Both the displayed pinCode and the inherited pin are reset, so the two stay equal before the
    // buttons are recomputed.
    fun clearPin() {
        mutableState.update { it.copy(pinCode = "") }
        pin = ""
        updateButtons()
    }

    // Sending happens inside a launched coroutine because the unbuffered channel suspends until
    // the screen collects the event.
    fun checkIfLocalBiometricIsActive() {
        viewModelScope.launch {
            // Reads only the cached flag. True leads to biometric login, and false, including the
            // default before getIsBiometricsActive has emitted, leads to the Touch ID activation
            // dialog.
            if (getBiometricsActive()) {
                eventChannel.send(Event.NavigateToBiometricLogin)
            } else {
                eventChannel.send(Event.ShowActivateTouchIdDialog)
            }
        }
    }

    fun getIsBiometricsActive() {
        // combine first emits once both use-case flows have each emitted a value, then emits again
        // on any later value from either one.
        combine(
            getIsBiometricsActiveUseCase.prepare(Unit),
            hasBiometricTokenUseCase.prepare(Unit)
        ) { isActive, hasToken ->
            isActive to hasToken
        }.onEach {
            // Biometrics count as active only when they are enabled and a token is stored, for
            // example true and false gives false.
            setBiometricsActive(it.first && it.second)
            // The login button is shown on every emission, whatever the result of the check above.
            mutableState.update { state ->
                state.copy(showBiometricsLoginButton = true)
            }
        }.launchIn(viewModelScope)
    }

    fun getBiometricsActive(): Boolean {
        return biometricsActive
    }

    fun setBiometricsActive(value: Boolean) {
        biometricsActive = value
    }

    fun deletePinDigit() {
        // On an empty pin nothing is trimmed, but the buttons are still recomputed. With a pin of
        // "123" the result is "12".
        if (pin.isNotEmpty()) {
            pin = pin.substring(0, pin.length - 1)
            mutableState.update { it.copy(pinCode = pin) }
        }
        updateButtons()
    }

    fun addPinDigit(digit: String) {
        // The touch is logged before the length check, so presses ignored at full length are still
        // recorded.
        l_2.i { logPinButtonTouch(it) }
        // The length is checked before the digit is appended. With "1234", a fifth press is
        // dropped and the state keeps "1234".
        if (pin.length < 4) {
            pin = pin + digit
            mutableState.update { it.copy(pinCode = pin) }
        }
        updateButtons()
    }

    fun updateUserId(userId: String) {
        // The userId is written in a launched coroutine rather than at once, so readers see the
        // new value only after that coroutine runs.
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(userId = userId)
        }
    }

    // The defaults describe an empty keypad with every button hidden and no user id until
    // updateUserId is called.
    data class State(
        val pinCode: String = "",
        val showOkButton: Boolean = false,
        val showDeleteButton: Boolean = false,
        val showBiometricsLoginButton: Boolean = false,
        val userId: String? = null
    )

    // One-shot requests sent through eventChannel, kept out of State so they are not replayed to a
    // new collector.
    sealed class Event {
        data object NavigateToBiometricLogin : Event()
        data object ShowActivateTouchIdDialog : Event()
    }
}
