/*
 * Drives the biometric remembered-user login screen on top of a shared base view model, adding an
 * auto-login check and biometric error handling. checkAutoLogin first runs the device-security use
 * case. Only when its result is empty and the blocked flag is false does it run the auto-login use
 * case, whose Boolean is published through autoLoginState; every other outcome publishes false.
 * Decryption errors are logged and turned into an error view state, which resetBiometricState
 * returns to Idle. setBlocked must be called before the device check emits to affect that run.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.biometric

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.NodeLookup
import app.logging4.Logger2
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.ShouldShowZensaBexToastOnLoginUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.CheckAutologinActiveUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginMaintenanceUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginVisibleUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsDeviceSecureUseCase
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
import com.calnono.one.pl.login.domain.usecase.RemoveEncryptedTokenUseCase
import com.calnono.one.pl.login.ui.features.remembereduser.BaseRememberedUserViewModel
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedGetNotificationCountUseCase
import com.calnono.one.pl.pushnotification.usecase.RegisterPushTokenUseCase
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioToastInfoWasDisplayedUseCase
import com.calnono.one.pl.braravio.domain.usecase.SetBraraVioToastWatchedUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permission.PermissionChecker

/**
 * Anvil binds this class into the AppScope multibinding under ViewModel, so it is supplied through
 * the shared ViewModel set rather than by its own type. All constructor parameters except the
 * three private ones are only forwarded to the base class, which receives the fixed label
 * "BIOMETRICS" first.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BiometricLoginViewModel(
    localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
    getLoginUseCase: LoginUseCase,
    getAuthenticateInitUseCase: AuthenticateInitUseCase,
    getAuthenticateUseCase: AuthenticateUseCase,
    loginPinUseCase: LoginPinUseCase,
    confirmChallengeUseCase: ConfirmChallengeUseCase,
    getPendingChallengeUseCase: GetPendingChallengeUseCase,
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
    getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
    hasBiometricTokenUseCase: HasBiometricTokenUseCase,
    getNotificationCountUseCase: UnauthorizedGetNotificationCountUseCase,
    getBraraVioToastInfoWasDisplayedUseCase: GetBraraVioToastInfoWasDisplayedUseCase,
    setBraraVioToastWatchedUseCase: SetBraraVioToastWatchedUseCase,
    shouldShowZensaBexToastOnLoginUseCase: ShouldShowZensaBexToastOnLoginUseCase,
    isBlikBeforeLoginEnabledUseCase: IsBlikBeforeLoginEnabledUseCase,
    onePermissionsManager: PermissionChecker,
    private val removeEncryptedTokenUseCase: RemoveEncryptedTokenUseCase,
    private val checkAutoLoginUseCase: CheckAutologinActiveUseCase,
    private val checkIsDeviceSecureUseCase: CheckIsDeviceSecureUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) :
    BaseRememberedUserViewModel(
        "BIOMETRICS",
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
        getBraraVioToastInfoWasDisplayedUseCase,
        setBraraVioToastWatchedUseCase,
        shouldShowZensaBexToastOnLoginUseCase,
        isBlikBeforeLoginEnabledUseCase,
        onePermissionsManager,
        safeFlowUseCaseDelegate
    ) {
    // Read only when the device-security result arrives in checkAutoLogin, so changing it
    // afterwards does not cancel an auto-login already started.
    private var blocked = false
    // Starts false, so collectors see no auto-login until a check emits true; as a StateFlow it
    // drops a repeated equal value, so emitting false twice notifies only once.
    private val mutableAutoLoginState = MutableStateFlow(false)
    val autoLoginState = mutableAutoLoginState.asStateFlow()

    // Each call starts a new collection in viewModelScope that forwards every value of the
    // auto-login use case into the state; it stops when the view model is cleared.
    private fun executeAutoLogin() {
        this.safePrepare(checkAutoLoginUseCase)
            .onEach {
                mutableAutoLoginState.emit(it)
            }.launchIn(viewModelScope)
    }

    // Each call launches another collector, so calling it twice runs the device check twice.
    // Example: an empty result with blocked false leads to executeAutoLogin, while a one-item
    // result or blocked true emits false.
    fun checkAutoLogin() {
        // Auto-login only runs when no blacklisted apps were found and login is not blocked
        this.safePrepare(checkIsDeviceSecureUseCase)
            .onEach {
                if (it.isEmpty() && !blocked) executeAutoLogin()
                else mutableAutoLoginState.emit(false)
            }
            .launchIn(viewModelScope)
    }

    // Three error types count as cancellation; the result only chooses the log level in
    // handleDecryptionError and does not change the state it sets.
    fun isCancelledError(error: ErrorType): Boolean =
        error == ErrorType.USER_CANCELED ||
                error == ErrorType.NEGATIVE_BUTTON_CLICKED ||
                error == ErrorType.UNABLE_TO_PROCESS

    // Logs at info for a cancellation and at error otherwise, then always sets the error state.
    // Example: NEGATIVE_BUTTON_CLICKED gives an info line and
    // BiometricAuthorizationError(NEGATIVE_BUTTON_CLICKED).
    fun handleDecryptionError(errorType: ErrorType) {
        if (isCancelledError(errorType))
            Logger2.info(
                TAG,
                "Decryption of biometrics token cancelled, reason: ${errorType.name}"
            )
        else
            Logger2.error(
                TAG,
                "cannot decrypt biometrics token, " +
                        "error type is ${errorType.name}"
            )
        // The state keeps the error type and stays set until resetBiometricState replaces it with
        // Idle.
        mutableState.value = ViewState.BiometricAuthorizationError(errorType)
    }

    fun onBiometricChanged() {
        viewModelScope.launch {
            // Calling collect() with no action runs the removal flow to completion and discards
            // its values; unlike the auto-login calls, it does not go through safePrepare.
            removeEncryptedTokenUseCase.prepare(Unit).collect()
        }
    }

    fun resetBiometricState() {
        mutableState.value = ViewState.Idle
    }

    // Only stores the flag, which takes effect on the next device-check emission and never cancels
    // running collectors.
    fun setBlocked(isBlocked: Boolean) {
        blocked = isBlocked
    }

    companion object {
        /**
         * Tag used for both log lines in handleDecryptionError.
         */
        private const val TAG = "BiometricLoginViewModel"
    }
}
