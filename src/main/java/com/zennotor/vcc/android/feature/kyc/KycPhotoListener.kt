package com.zennotor.vcc.android.feature.kyc

/**
 * Defines callbacks triggered when user accepts or rejects the taken photo during the KYC flow.
 */
interface KycPhotoListener {

    /**
     * Called when user rejects previous taken photo and decides to re-take another one.
     */
    fun onPhotoRejected()
    /**
     * Called when user accepts current taken photo.
     */
    fun onPhotoAccepted()

}
