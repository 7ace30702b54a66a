package com.zennotor.vcc.android.feature.kyc

/**
 * Global KYC lifecycle callbacks.
 */
interface KycStateListener {

    /**
     * Called when closing of the KYC process is requested.
     */
    fun onCloseRequested()
    /**
     * Called when user requested cancellation of KYC process.
     */
    fun onCancelRequested()

}
