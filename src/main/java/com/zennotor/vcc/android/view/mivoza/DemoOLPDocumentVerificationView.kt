/*
 * A capture screen for document verification: a ConstraintLayout that acts as the
 * DocumentCaptureView, with a close button, a camera-switch button and a swaying preview mask.
 * Injection happens in init and only on a device, and onAttachedToWindow relies on it for the
 * listeners and colours. Clicks go to the delegate, and render turns each view state's sway
 * orientation into a restarted mask animation.
 */
package com.zennotor.vcc.android.view.mivoza

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.isRunningOnDevice
import com.zennotor.util.extensions.setClickAction
import com.zennotor.vcc.android.NotificationIcons
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPSwayOrientation
import com.zennotor.vcc.android.widget.mivoza.DocumentCameraPreviewMask
import com.zennotor.vcc.shared.configuration.IStyleProvider
import app.di.init.InjectionHolder
import javax.inject.Inject
import timber.log.Timber
import documentcapture.DocumentCaptureDelegate
import documentcapture.DocumentCaptureView
import app.olp.model.ViewState

class DemoOLPDocumentVerificationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), DocumentCaptureView {

    /**
     * Filled only by the injection in init, so reading it when isRunningOnDevice is false throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var styleProvider: IStyleProvider

    @Inject
    lateinit var popupRenderingComponent: PopupRenderingComponent

    /**
     * While null, the ?. calls in the click handlers only log.
     */
    override var delegate: DocumentCaptureDelegate? = null

    /**
     * Kept so the next sway can cancel the running one before starting its own.
     */
    private var swayAnimator: ObjectAnimator? = null
    private val closePreview by findRequiredView<ImageButton>(ViewIds.closePreview)
    private val cameraFacingButton: ImageButton by findRequiredView<ImageButton>(ViewIds.cameraFacingButton)
    private val overlayView: DocumentCameraPreviewMask by findRequiredView<DocumentCameraPreviewMask>(ViewIds.overlayView)

    init {
        if (isRunningOnDevice) {
            InjectionHolder.getUiComponent().inject(this)
        }
    }

    /**
     * Disconnect is deferred to the dialog's callback, so closing only ends capture once the
     * dialog invokes it.
     */
    private fun onCloseDocumentVerificationView(button: ImageButton) = Timber.d("onCloseDocumentVerificationView").also {
        popupRenderingComponent.showOlpCancellationDialog(context, { delegate?.disconnect() })
    }

    /** Switch cameras */
    private fun onSwitchCamerasButtonClicked(button: ImageButton) = Timber
        .d("onSwitchCamerasButtonClicked")
        .also { delegate?.reset() }

    /** Subscribe on buttons clicks action */
    private fun setupButtonListeners() {
        Timber.d("setupButtonListeners")

        cameraFacingButton.setClickAction {
            onSwitchCamerasButtonClicked(it)
        }

        closePreview.setClickAction {
            onCloseDocumentVerificationView(it)
        }
    }

    /** Apply view styles */
    private fun applyStyles() {
        styleProvider.setImageViewColor(cameraFacingButton, styleProvider.fastCustomizationConfig.clientIconDarkColor)
        styleProvider.setImageViewColor(closePreview, styleProvider.fastCustomizationConfig.clientIconDarkColor)
    }

    /** Launch sway animation */
    private fun playSwayAnimation(swayOrientation: OLPSwayOrientation) {
        // Cancelling and zeroing both rotations makes each new sway start from a flat mask rather
        // than the pose the old one stopped at.
        swayAnimator?.cancel()
        overlayView.rotationY = 0f
        overlayView.rotationX = 0f

        // HORIZONTAL loads the animator at NotificationIcons.smallIcon and VERTICAL the one at
        // largeIcon.
        val animatorResId: Int = when (swayOrientation) {
            OLPSwayOrientation.HORIZONTAL -> NotificationIcons.smallIcon
            OLPSwayOrientation.VERTICAL -> NotificationIcons.largeIcon
        }

        // A null result leaves swayAnimator null, but a non-ObjectAnimator makes the cast throw.
        swayAnimator = (AnimatorInflater
            .loadAnimator(context, animatorResId) as ObjectAnimator?)?.apply {
            target = overlayView
            start()
        }
    }

    override fun onAttachedToWindow() {
        Timber.d("onAttachedToWindow")
        super.onAttachedToWindow()

        // Off device nothing below runs, so no lateinit field is read.
        if (isRunningOnDevice) {
            setupButtonListeners()

            // One colour, the border of the positive-button gradient, is shared by the mask's
            // stroke and lines.
            val color = styleProvider.getColor(styleProvider.fastCustomizationConfig.buttonBackground
                .clientPositiveButtonBackgroundGradient
                .clientButtonBorder)

            with(overlayView) {
                setStrokeColor(color)
                setLinesColor(color)
                backgroundEnabled = false
            }

            applyStyles()
        }
    }

    /**
     * Only swayOrientation is read, and every render restarts the sway even if the orientation is
     * unchanged.
     */
    override fun render(viewState: ViewState.DocumentVerificationViewState) = with(viewState) {
        playSwayAnimation(swayOrientation)
    }
}
