package com.calnono.one.pl.gartavo.ui.features.sfa

import com.calnono.one.pl.gartavo.domain.model.TokenModel

/**
 * Emits the registration confirmation event, hiding the loading first when the token has no key.
 */
class ActivateBiometricsErrorAction(
    private val tokenModel: TokenModel,
    private val viewModel: GartaVoBaseSfaViewModel
) {
    suspend fun run() {
        // Loading is hidden only when the key is null; with a key, the loading state is left as it
        // is.
        if (tokenModel.key == null) {
            viewModel.hideLoading(viewModel.loadingState)
        }
        // The event is always sent and carries the key even when it is null.
        viewModel.eventChannel.send(GartaVoBaseSfaViewModel.SfaTrustEvent.RegisterConfirmationSuccess(tokenModel.key))
    }
}
