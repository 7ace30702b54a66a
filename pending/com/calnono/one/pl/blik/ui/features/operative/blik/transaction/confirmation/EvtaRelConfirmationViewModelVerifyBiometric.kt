/*
 * Chooses how the transaction is authorized from whether biometrics are available on the device
 * and whether they are enabled. Each time either source emits, it stops the loader and writes the
 * chosen type into the UI state content.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import wrapper.ConfirmationWrapper

internal fun EvtaRelConfirmationViewModel.verifyBiometric(confirmationWrapper: ConfirmationWrapper) {
    // combine waits until both flows have emitted, then re-evaluates on every later change of
    // either one.
    combine(isBiometricsAvailable(), navigationManager.isBiometricsEnabled()) { available, enabled ->
        available to enabled
    }.catch {
        // Errors from either source go to handleError, and the flow then ends without emitting.
        handleError(it)
    }.onEach { (available, enabled) ->
        val isBiometricALlowed = available && enabled
        // The result is PIN_BIOMETRIC only if biometrics are required and both available and
        // enabled; otherwise it is PIN.
        val authorizationType = if (!confirmationWrapper.isBiometricsRequired() || !isBiometricALlowed) {
            BlikAuthorizationTypeModel.PIN
        } else BlikAuthorizationTypeModel.PIN_BIOMETRIC

        stopLoader(confirmationWrapper)
        _uiState.update {
            // If content is null, it stays null and the chosen type is dropped.
            it.copy(
                content = it.content?.copy(authorizationType = authorizationType)
            )
        }
    }.launchIn(viewModelScope)
}
