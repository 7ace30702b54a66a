/*
 * Contract that the take-photo presenter delegates to. It covers camera lifecycle, captured bytes
 * and preview frames, terms acceptance or denial with the filled conditions model, popups, and
 * finishing either the step or the whole flow with or without error. It also extends Presenter
 * over OlpModel and OlpEventListener.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common

import android.media.Image
import app.olp.model.OlpModel
import app.olp.model.OLPTermsAndConditionsModel as TermsAndConditionsModel
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.OlpEventListener
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType
import mvp.Presenter

interface TakePhotoInteractor : Presenter<OlpModel>, OlpEventListener {
    fun swapCamera()
    fun onTermsDenied(populatedConditionsModel: TermsAndConditionsModel)
    fun setFrontCameraUsed(usingFrontCamera: Boolean)
    /**
     * bytes are non-null, but the photo type may be null.
     */
    fun onPhotoTaken(bytes: ByteArray, type: OLPTakePhotoType?)
    fun closeCamera()
    fun clearPopups()
    fun resumeCamera()
    /**
     * The type may be null when the confirmation state carries none.
     */
    fun onRetakePhotoDenied(type: OLPTakePhotoType?)
    fun finishWithError()
    fun showPhotoPreview(bytes: ByteArray)
    fun showTakePictureError(failureType: TakePictureFailureType)
    fun finishTakePhotoStep()
    fun onCameraClosed()
    fun onCameraOpened(frontCamera: Boolean)
    fun onPreviewFrame(image: Image)
    fun onDocumentVerificationFinished()
    fun startCameraPreview()
    fun onTermsAccepted(populatedConditionsModel: TermsAndConditionsModel)
    fun requestDocumentVerification()
    fun onCameraLeavingDenied()
    fun finishOlpFlow()
    fun leaveCamera()
}
