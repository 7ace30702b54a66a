/*
 * Hosts a camera capture screen for an identity check, with a preview surface, an overlay, and
 * close, camera-switch, shutter and flash buttons. Camera events arrive through one callback
 * object and are passed on to the presenter, as are button clicks. Presenter state arrives through
 * render, which sets flash, overlay and loading state. The preview starts and stops with the
 * view's visibility and with the app going to the foreground or background, which is what
 * lifecycle listener registration follows.
 */
package com.zennotor.vcc.android.view.kyc

import android.content.Context
import android.media.Image
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.lifecycle2.AppLifecycleMonitor
import com.zennotor.util.extensions.announceForAccessibility
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.inflateLayout
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.ProgressWheel
import com.zennotor.vcc.android.feature.kyc.KycCameraListener
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.BorderType
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraOverlayView
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import app.di.init.InjectionHolder
import ui.display.PreviewCallbacks
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kyc.KycState2.CameraState
import lifecycle.AppLifecycleListener
import mvp.View2
import mvp.ViewState
import timber.log.Timber

/**
 * Injected dependencies must be in place before the init block uses them for styling and labels,
 * so injection runs first there.
 */
class DemoKycCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), View2<ViewState>,
    AppLifecycleListener {

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider
    @Inject
    lateinit var styleProvider: IStyleProvider
    @Inject
    lateinit var lifecycleAppStateComponent: AppLifecycleMonitor
    @Inject
    lateinit var webrtcController: WebRtcController


    /**
     * Receives every camera and button event; while it is null, events are only logged and
     * dropped.
     */
    var presenter: KycCameraListener? = null
    /**
     * Pending delayed restart scheduled on foregrounding, kept so hiding the view can cancel it.
     */
    private var cameraStartDisposable: Disposable? = null
    /**
     * Face-detection subscription of the current overlay, replaced or cleared on each overlay
     * render and when the view is hidden.
     */
    private var overlayDisposable: Disposable? = null

    /**
     * These delegates look up views in the inflated layout, so they must not be read before
     * inflateLayout runs in init.
     */
    private val cameraSurfaces: DemoKycCameraSurfacesView by findRequiredView(ViewIds.demoKycCameraSurfaces)
    private val closeButton: ImageButton by findRequiredView(ViewIds.demoKycCloseButton)
    private val cameraFacingButton: ImageButton by findRequiredView(ViewIds.demoKycCameraFacingButton)
    private val takePhotoButton: ImageButton by findRequiredView(ViewIds.demoKycTakePhotoButton)
    private val flashButton: ImageButton by findRequiredView(ViewIds.demoKycFlashButton)
    private val overlayView: DemoOLPCameraOverlayView by findRequiredView(ViewIds.demoKycOverlayView)

    private val progressWheel: ProgressWheel by findRequiredView(ViewIds.demoKycProgressWheel)
    private val progressCurtain: View by findRequiredView(ViewIds.demoKycProgressCurtain)


    /**
     * Built lazily so that add and remove in startVideo and stopVideo use the same instance,
     * letting removeCallback detach exactly what was added.
     */
    private val cameraViewCallback: PreviewCallbacks by lazy {
        object : PreviewCallbacks() {
            /**
             * Each camera surface event is routed to a handler by the mapping below: shown to
             * closed, flag change to opened, frame data to picture taken, captured image to
             * preview frame.
             */
            override fun onViewShown(cameraView: View) {
                onCameraClosed()
            }

            override fun onViewFlagChanged(view: View, isFrontCamera: Boolean) {
                onCameraOpened(isFrontCamera)
            }

            override fun onViewFrame(cameraView: View?, data: ByteArray?) {
                onPictureTaken(cameraView, data)
            }

            override fun onImageCaptured(image: Image) {
                onPreviewFrame(image)
            }
        }
    }


    /**
     * Checks run in order and the first failing one decides the failure type; for example a
     * non-null view with a zero-length array reports PHOTO_JPEG_DATA_IS_INVALID, and only a
     * non-empty array reaches the presenter as a photo.
     */
    private fun onPictureTaken(cameraView: View?, data: ByteArray?) {
        Timber.d("onPictureTaken, cameraView: $cameraView, data: $data")
        if (cameraView == null) {
            onPictureTakenFailure(TakePictureFailureType.CAMERA_PREVIEW_VIEW_IS_NULL)
        } else if (data == null) {
            onPictureTakenFailure(TakePictureFailureType.PHOTO_JPEG_DATA_IS_NULL)
        } else if (data.isEmpty()) {
            onPictureTakenFailure(TakePictureFailureType.PHOTO_JPEG_DATA_IS_INVALID)
        } else {
            onPhotoDataReceived(data)
        }
    }

    private fun onPictureTakenFailure(failureType: TakePictureFailureType) {
        Timber.w("onPictureTakenFailure, failureType: $failureType")
        presenter?.onCameraFailed(failureType)
    }

    private fun onPhotoDataReceived(data: ByteArray) {
        Timber.d("onPictureTaken, data: $data")
        presenter?.onPhotoCaptured(data)
    }

    /**
     * The previous face subscription is disposed first so at most one stays active; only the face
     * border subscribes again, so document and other borders leave none running.
     */
    private fun renderOverlay(borderType: BorderType) {
        Timber.d("renderOverlay, borderType: $borderType")
        overlayDisposable?.dispose()
        when (borderType) {
            BorderType.FaceBorder -> {
                overlayView.showFaceOverlay()
                // distinctUntilChanged passes on only changes in detection status, and observeOn
                // moves the update to the main thread because it changes a view.
                overlayDisposable = cameraSurfaces.faceDetectedSubject
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWithDefaults(onNext = overlayView::setFaceOverlayStatus)
            }
            BorderType.DocumentBorder -> {
                overlayView.showDocumentOverlay()
            }
            else -> {
                overlayView.clear()
            }
        }
    }

    private fun setupButtonListeners() {
        Timber.d("setupButtonListeners")
        closeButton.setOnClickListener { onCameraCloseButtonClicked() }
        cameraFacingButton.setOnClickListener { onCameraFacingButtonClicked() }
        takePhotoButton.setOnClickListener { onCameraTakePhotoButtonClicked() }
        flashButton.setOnClickListener { onCameraFlashButtonClicked() }
    }

    private fun applyStyle() {
        val styleProvider = styleProvider
        progressWheel.barColor = styleProvider.getColor(styleProvider.fastCustomizationConfig.clientMainColor)

        // Takes all colours and the shutter gradient from the fast customization config; the
        // shutter gets the light icon colour while the other three buttons get the dark one.
        styleProvider.setButtonGradientBackground(
            takePhotoButton,
            styleProvider.fastCustomizationConfig.buttonBackground.clientPositiveButtonBackgroundGradient
        )
        styleProvider.setImageViewColor(takePhotoButton, styleProvider.fastCustomizationConfig.clientIconLightColor)
        styleProvider.setImageViewColor(closeButton, styleProvider.fastCustomizationConfig.clientIconDarkColor)
        styleProvider.setImageViewColor(flashButton, styleProvider.fastCustomizationConfig.clientIconDarkColor)
        styleProvider.setImageViewColor(cameraFacingButton, styleProvider.fastCustomizationConfig.clientIconDarkColor)
    }


    private fun onCameraFlashButtonClicked() {
        Timber.d("onCameraChangeFlashButtonClicked")
        presenter?.onFlashToggled()
    }

    /**
     * Disabling the shutter stops a second capture until setProgress re-enables it, which happens
     * when a rendered state is not loading or when video starts.
     */
    private fun onCameraTakePhotoButtonClicked() {
        Timber.d("onCameraTakePhotoButtonClicked")
        takePhotoButton.announceForAccessibility(
            textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobilePhotoTakenHint),
            false
        )
        // The presenter is told of the click before the surfaces are asked for the photo, whose
        // data comes back later through the frame callback.
        takePhotoButton.isEnabled = false
        presenter?.onTakePhotoClicked()
        cameraSurfaces.takePhoto()
    }

    private fun onCameraCloseButtonClicked() {
        Timber.d("onCameraCloseButtonClicked")
        presenter?.onRetakeClicked()
    }

    private fun onCameraClosed() {
        Timber.d("onCameraClosed")
        presenter?.onCameraClosed()
    }

    private fun onCameraOpened(isFrontCamera: Boolean) {
        Timber.d("onCameraOpened, isFrontCamera:$isFrontCamera")
        presenter?.onCameraOpened(isFrontCamera)
    }

    private fun onPreviewFrame(image: Image) {
        TraceLog.trace("onPreviewFrame, image width: ${image.width}, height: ${image.height}")
        presenter?.onPreviewFrame(image)
    }

    private fun onCameraFacingButtonClicked() {
        Timber.d("onCameraChangeFacingButtonClicked")
        presenter?.onSwapCameraClicked()
    }

    /**
     * One flag drives the shutter and the loading indicator in opposite directions: while loading,
     * the wheel and curtain show and the shutter is disabled.
     */
    private fun setProgress(isVisible: Boolean) {
        takePhotoButton.isEnabled = !isVisible
        progressWheel.visibility = if (isVisible) {
            View.VISIBLE
        } else View.GONE
        progressCurtain.visibility = if (isVisible) {
            View.VISIBLE
        } else View.GONE
    }

    init {
        InjectionHolder.getUiComponent().inject(this)

        // Inflation must come before any view reference below; the layout is attached to this view
        // as its parent.
        context.inflateLayout(LayoutIds.demoKycCameraView, this, true)

        setupButtonListeners()
        applyStyle()

        // Starts in the loading state so the shutter stays disabled until startVideo or a
        // non-loading state turns it off.
        setProgress(true)

        with(closeButton) {
            contentDescription =
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileReturnButtonLabel)
        }
        with(cameraFacingButton) {
            contentDescription =
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileCameraChangeButtonHint)
        }
        with(takePhotoButton) {
            contentDescription =
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileMakePhotoButtonLabel)
        }
    }


    /**
     * Making the view visible here goes through the overridden setVisibility, so the first render
     * of a hidden view also starts video and registers for app lifecycle events.
     */
    fun renderViewState(viewState: CameraState) {
        Timber.d("render: $viewState")
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }

        // Flash mode values of the camera surfaces: 2 with flash, 0 without
        cameraSurfaces.setFlash(if (viewState.withFlash) {
            2
        } else {
            0
        })
        flashButton.isSelected = viewState.withFlash
        // The flash button is shown only when WebRTC is not available and hidden otherwise.
        flashButton.visibility = if (!webrtcController.isWebRtcAvailable()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Called on each render, so the face subscription is rebuilt every time even if the border
        // type is unchanged.
        renderOverlay(viewState.borderType)

        setProgress(viewState.isLoading)

        /*
         * Update accessibility description of flash button.
         */
        with(flashButton) {
            contentDescription = if (viewState.withFlash) {
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileCameraFlashEnabledButtonLabel)
            } else {
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileCameraFlashDisabledButtonLabel)
            }
        }
    }

    /**
     * The callback is added before the surface starts so early camera events are not missed; the
     * loading state is then cleared.
     */
    fun startVideo() {
        Timber.d("start video")
        with(cameraSurfaces) {
            addCallback(cameraViewCallback)
            onViewVisible()
            start()
        }
        setProgress(false)
    }

    /**
     * The callback is removed before stopping, so events raised while the surface stops are not
     * routed to the presenter; notifyListeners is false when the app goes to the background and
     * true when the view is hidden.
     */
    fun stopVideo(notifyListeners: Boolean) {
        Timber.d("stop video")
        with(cameraSurfaces) {
            removeCallback(cameraViewCallback)
            if (notifyListeners) {
                presenter?.onCameraReady()
            }
            stop()
            onViewHidden()
        }
    }

    /**
     * Assumes every state given to this view is a CameraState; any other type makes the cast
     * throw.
     */
    override fun render(state: ViewState) {
        renderViewState(state as CameraState)
    }

    /**
     * Asks the presenter to cancel, then restarts video after one second; the timer runs on the
     * computation scheduler and startVideo runs on the main thread.
     */
    override fun onAppForegrounded() {
        Timber.d("Kyc camera view onAppForegrounded")
        presenter?.onCancelRequested()
        cameraStartDisposable = Completable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(onComplete = this::startVideo)
    }

    /**
     * Stops the preview without telling the presenter the camera is ready, unlike hiding the view.
     */
    override fun onAppBackgrounded() {
        Timber.d("Kyc camera view onAppBackgrounded")
        stopVideo(false)
    }

    override fun onAppStarted() {
    }

    override fun onAppFinished() {
    }

    /**
     * Acts only on a real change, so setting the same visibility twice neither restarts nor stops
     * video; hiding cancels any pending restart, detaches from lifecycle events, stops video with
     * notification and drops the face subscription.
     */
    override fun setVisibility(visibility: Int) {
        if (getVisibility() != visibility) {
            if (visibility == VISIBLE) {
                startVideo()
                lifecycleAppStateComponent.attachListener(this)
            } else {
                cameraStartDisposable?.dispose()
                cameraStartDisposable = null
                lifecycleAppStateComponent.detachListener(this)
                stopVideo(true)

                overlayDisposable?.dispose()
                overlayDisposable = null
            }
        }
        super.setVisibility(visibility)
    }
}
