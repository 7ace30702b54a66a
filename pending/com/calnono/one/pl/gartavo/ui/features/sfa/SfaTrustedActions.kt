/*
 * Forwards trusted-screen callbacks to the view model: continuing disables biometry, and a
 * submitted token is stored in encrypted form.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa

class SfaTrustedActions(private val viewModel: GartaVoBaseSfaViewModel) {
    fun onContinue() {
        viewModel.disableBiometry()
    }

    fun onTokenSubmitted(token: String) {
        viewModel.storeEncryptedBiometricToken(token)
    }
}
