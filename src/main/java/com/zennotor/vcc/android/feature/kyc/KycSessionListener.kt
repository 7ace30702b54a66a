package com.zennotor.vcc.android.feature.kyc

/**
 * Defines the callback for stopping the current KYC step.
 */
interface KycSessionListener {
    /**
     * Called when user presses the stop button.
     */
    fun onStopRequested()
}
