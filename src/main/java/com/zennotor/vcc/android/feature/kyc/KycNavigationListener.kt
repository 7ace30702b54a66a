package com.zennotor.vcc.android.feature.kyc

/**
 * Defines global navigation callbacks common for all KYC views.
 */
interface KycNavigationListener {

    fun onCancelClicked()

    fun onRestartClicked()

    /**
     * Called when the user confirms the taken photo for upload.
     */
    fun onPhotoConfirmed()
}
