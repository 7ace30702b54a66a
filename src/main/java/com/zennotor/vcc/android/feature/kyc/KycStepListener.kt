package com.zennotor.vcc.android.feature.kyc

/**
 * Defines callbacks triggered when user interacts with the KYC agreements step.
 */
interface KycStepListener {
    /**
     * Called when user toggles a checkbox for an agreement.
     *
     * @param agreementIndex the index of the agreement
     * @param isChecked      whether the agreement is checked
     */
    fun onAgreementChecked(agreementIndex: Int, isChecked: Boolean)

    /**
     * Called when user presses the accept button after reviewing required agreements.
     */
    fun onAgreementsAccepted()

    /**
     * Called when user cancels ongoing KYC step.
     */
    fun onStepCancelled()
}
