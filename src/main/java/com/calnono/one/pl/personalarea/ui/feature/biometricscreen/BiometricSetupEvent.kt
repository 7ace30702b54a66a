/*
 * Lists the one-off events the biometric setup screen can emit, as a sealed hierarchy so a when
 * over them must cover every case.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

import com.calnono.one.domain.error.GlobalErrorType

sealed class BiometricSetupEvent {
    object BiometricSetupCancel : BiometricSetupEvent()
    object BiometricSetupContinue : BiometricSetupEvent()
    data class BiometricDisabledFailure (val error: GlobalErrorType) : BiometricSetupEvent()
    /**
     * Carries the token string that this event asks to be encrypted.
     */
    data class EncryptBiometricToken(val token: String) : BiometricSetupEvent()
    object BiometricSetupRetry : BiometricSetupEvent()
    object BiometricSetupEnable : BiometricSetupEvent()
    object BiometricSetupDisable : BiometricSetupEvent()
    object BiometricSetupClose : BiometricSetupEvent()
    data class ShowGenericError(val errorType: GlobalErrorType) : BiometricSetupEvent()
}
