/*
 * Picks the authorization type for the confirmation screen and stores it in the view model's
 * state. It first copies the challenge from the wrapper, then clears loading.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import blik2.BlikViewState
import kotlinx.coroutines.flow.update

internal class BlikV2CodeConfirmationViewModelIsBiometricAvailable2(
    private val wrapper: BlikViewState,
    private val model: BlikV2CodeConfirmationViewModel
) {
    suspend fun invoke(pair: Pair<Boolean, Boolean>) {
        // Biometric authorization only when the wrapper allows it and both flags are set.
        val authorization =
            if (wrapper.isBiometricsRequired && pair.first && pair.second) {
                BlikV2AuthorizationTypeModel.PIN_BIOMETRIC
            } else {
                BlikV2AuthorizationTypeModel.PIN
            }

        model.setChallenge(wrapper)

        // The update function applies the copy atomically on the state flow. If content is null it
        // stays null, and only isLoading changes.
        model.mutableState.update {
            it.copy(
                isLoading = false,
                content = it.content?.copy(
                    authorizationType = authorization
                )
            )
        }
    }
}
