/*
 * Shows a captured document photo for confirmation and passes the user's choice to a
 * CaptureDelegate. render decodes the photo bytes off the main thread and puts the result in the
 * image view. The decoded bitmap is kept in a field that the accept handler and
 * onDetachedFromWindow also use. Injection in init, and styling and click listeners in
 * onAttachedToWindow, run only on a device, so styleProvider is set before applyStyles reads it.
 * Each button handler reports to delegate, and a null delegate turns those reports into no-ops.
 */
package com.zennotor.vcc.android.view.mivoza

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.init.InjectionHolder
import app.olp.model.ViewState
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.isRunningOnDevice
import com.zennotor.util.extensions.setClickAction
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.ProgressWheel
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.shared.configuration.IStyleProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mivoza.camera.CaptureDelegate
import mivoza.camera.DocumentCapturePresenter
import timber.log.Timber

class DemoOLPTakenPhotoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DocumentCapturePresenter {

    @Inject
    lateinit var styleProvider: IStyleProvider

    private val progressWheel: ProgressWheel by findRequiredView(ViewIds.progressWheel)
    private val closeButton: ImageButton by findRequiredView(ViewIds.closeButton)
    private val acceptButton: ImageButton by findRequiredView(ViewIds.acceptButton)
    private val retakeButton: ImageButton by findRequiredView(ViewIds.retakeButton)
    private val cancelUploadButton: ImageButton by findRequiredView(ViewIds.cancelUploadButton)
    private val takenPhoto: ImageView by findRequiredView(ViewIds.takenPhoto)
    /**
     * Written by the decode in render and read by the accept handler and detach, so it stays null
     * until the first decode finishes.
     */
    private var bitmap: Bitmap? = null
    private lateinit var imageBytes: ByteArray

    /**
     * Decoding runs on the computation scheduler and the image view is updated on the main thread;
     * the bitmap field is set before the main-thread step reads it.
     */
    override fun render(viewState: ViewState.TakenPhotoConfirmationViewState) {
        imageBytes = viewState.takenImage
        Observable.just(imageBytes).map { array ->
            bitmap = BitmapFactory.decodeByteArray(array, 0, array.size)
            bitmap
        }.doOnNext{ bitmap = it }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults { takenPhoto.setImageBitmap(bitmap) }
    }

    /**
     * Set by the owner of this view; while it is null the buttons only change this view's own
     * state.
     */
    override var delegate: CaptureDelegate? = null


    /**
     * The same isRunningOnDevice check guards applyStyles, so the lateinit styleProvider is never
     * read when injection is skipped.
     */
    init {
        if (isRunningOnDevice) {
            InjectionHolder.getUiComponent().inject(this)
        }
    }

    /**
     * Swaps accept and retake for the cancel button and shows the progress wheel. If the bitmap
     * has not been decoded yet, the delegate gets no image, but the buttons and wheel still
     * change.
     */
    private fun onAcceptButtonClicked(button: ImageButton) {
        Timber.d("onAcceptButtonClicked")
        retakeButton.visibility = View.INVISIBLE
        acceptButton.visibility = View.INVISIBLE
        cancelUploadButton.visibility = View.VISIBLE
        // The bitmap is re-encoded to bytes by BitmapHelper rather than passing the original
        // imageBytes.
        bitmap?.let { delegate?.showDocumentImage(BitmapHelper.convertToByteArray(it)) }
        progressWheel.visibility = View.VISIBLE
    }

    private fun onCancelUploadButtonClicked(button: ImageButton) {
        Timber.d("onCancelUploadButtonClicked")
        delegate?.clearDocumentImage()
    }

    private fun onCloseButtonClicked(button: ImageButton) {
        Timber.d("onCloseButtonClicked")
        delegate?.showDocumentFrame()
    }

    private fun onRetakePhotoButtonClicked(button: ImageButton) {
        Timber.d("onRetakePhotoButtonClicked")
        delegate?.hideDocumentFrame()
    }

    /**
     * The retake and cancel buttons share the active gradient and font color, accept uses the
     * positive gradient with the light icon color, and close only gets the dark icon tint.
     */
    private fun applyStyles() {
        styleProvider.let {
            progressWheel.setBarColor(styleProvider.getColor(it.fastCustomizationConfig.clientMainColor))

            it.setButtonGradientBackground(retakeButton, it.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient)
            it.setImageViewColor(retakeButton, it.fastCustomizationConfig.clientActiveDeviceFontColor)

            it.setButtonGradientBackground(cancelUploadButton, it.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient)
            it.setImageViewColor(cancelUploadButton, it.fastCustomizationConfig.clientActiveDeviceFontColor)

            it.setButtonGradientBackground(acceptButton, it.fastCustomizationConfig.buttonBackground.clientPositiveButtonBackgroundGradient)
            it.setImageViewColor(acceptButton, it.fastCustomizationConfig.clientIconLightColor)

            it.setImageViewColor(closeButton, it.fastCustomizationConfig.clientIconDarkColor)
        }
    }

    private fun setupButtonListeners() {
        Timber.d("setupButtonListeners")

        closeButton.setClickAction(::onCloseButtonClicked)
        acceptButton.setClickAction(::onAcceptButtonClicked)
        retakeButton.setClickAction(::onRetakePhotoButtonClicked)
        cancelUploadButton.setClickAction(::onCancelUploadButtonClicked)
    }

    /**
     * Styles and listeners are applied on every attach, so a view that is re-attached gets them
     * set again.
     */
    override fun onAttachedToWindow() {
        Timber.d("onAttachedToWindow")
        super.onAttachedToWindow()

        if (isRunningOnDevice) {
            applyStyles()
            setupButtonListeners()
        }
    }

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        // Frees the decoded bitmap's pixel memory when the view leaves the window; the field keeps
        // its reference afterwards.
        bitmap?.recycle()
    }


}
