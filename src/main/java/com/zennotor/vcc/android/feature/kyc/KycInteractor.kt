package com.zennotor.vcc.android.feature.kyc

import app.events.bus.EventSubscriber
import kyc.KycAgreementItem
import kyc.KycState as KycModel
import mvp.Presenter

/**
 * Sits between the KYC presenter and the KYC component, the video session and navigation. It also
 * receives KnowYourCustomerEvent input as an EventSubscriber.
 */
interface KycInteractor : Presenter<KycModel>, EventSubscriber {

    /**
     * send taken photo for KYC verification
     */
    fun uploadPhoto(takenPhoto: ByteArray)

    /**
     * start KYC process session from beginning
     */
    fun restartKyc()

    /**
     * force to hide overlay for interaction screen
     */
    fun hideInteractionScreen2()

    /**
     * force to show overlay for interaction screen
     */
    fun showInteractionScreen2()

    /**
     * switches to the front camera if it isn't used yet
     */
    fun onSwapCameraClicked()

    /**
     * user-side feedback for actually took photo
     * @param withSuccess state if photo after take was rightly looking
     */
    fun submitConfirmation(withSuccess: Boolean)

    /**
     * pause video session and detach consultant video listener
     */
    fun closeVideoSession()

    /**
     * Continues the KYC process with the next step.
     */
    fun continueToNextStep()

    /**
     * switches to the rear camera if the front one is used
     */
    fun onSwapCameraFromFront()

    /**
     * Cancels the current KYC step, optionally sending a cancellation request.
     */
    fun cancelCurrentStep(sendRequestCancellation: Boolean = true)

    /**
     * Handles photo that has been taken;
     * compresses image and will notify about it
     */
    fun onPhotoTaken(takenPhoto: ByteArray)

    /**
     * Switches between front and rear cameras.
     */
    fun swapCamera()

    /**
     * Sends the agreement list, including unchecked items, to the KYC component.
     */
    fun acceptAgreements(acceptedAgreements: List<KycAgreementItem>)
}
