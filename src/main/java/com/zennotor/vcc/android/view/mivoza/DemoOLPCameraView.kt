/*
 * Hosts a camera preview surface with an overlay, four buttons and a progress wheel and curtain,
 * and passes camera events and button clicks to a CameraDelegate. When attached on a device it
 * wires the buttons, applies client styling and registers for app lifecycle events. The first
 * render call starts the preview and picks the overlay; every render updates facing, flash and
 * loading state. Surface events reach the delegate through one shared callback object.
 * Backgrounding and detaching stop the preview, and foregrounding restarts it after a one-second
 * delay.
 */
package com.zennotor.vcc.android.view.mivoza

import android.content.Context
import android.media.Image
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.init.InjectionHolder
import app.lifecycle2.AppLifecycleMonitor
import app.olp.model.ViewState
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.isRunningOnDevice
import com.zennotor.util.extensions.setClickAction
import com.zennotor.util.extensions.subscribeCompletable
import com.zennotor.util.extensions.subscribeObservable
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.ProgressWheel
import com.zennotor.vcc.android.activities.mivoza.DemoOLPCameraSurfacesView
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.shared.configuration.IStyleProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import lifecycle.AppLifecycleListener
import mivoza.camera.CameraDelegate
import mivoza.camera.CameraPresenter
import ui.display.PreviewCallbacks
import timber.log.Timber

/**
 * Class representing the OLP camera view
 */
class DemoOLPCameraView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CameraPresenter, AppLifecycleListener {

	/**
	 * Injected fields are filled by the init block only when running on a device; elsewhere they
	 * stay uninitialized, and reading them throws UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var lifecycleAppStateComponent: AppLifecycleMonitor

	@Inject
	lateinit var styleProvider: IStyleProvider

	@Inject
	lateinit var webrtcController: WebRtcController

	private val cameraSurfaces: DemoOLPCameraSurfacesView by findRequiredView(ViewIds.olpCameraSurfaces)
	private val progressWheel: ProgressWheel by findRequiredView(ViewIds.olpCameraProgressWheel)
	private val progressCurtain: View by findRequiredView(ViewIds.olpCameraProgressCurtain)
	private val closeButton: ImageButton by findRequiredView(ViewIds.olpCameraCloseButton)
	private val cameraFacingButton: ImageButton by findRequiredView(ViewIds.olpCameraFacingButton)
	private val takePhotoButton: ImageButton by findRequiredView(ViewIds.olpCameraTakePhotoButton)
	private val flashButton: ImageButton by findRequiredView(ViewIds.olpCameraFlashButton)
	private val overlayView: DemoOLPCameraOverlayView by findRequiredView(ViewIds.olpCameraOverlay)

	/**
	 * Nullable: every forward uses a safe call, so events and clicks that arrive while it is null
	 * are dropped.
	 */
	override var delegate: CameraDelegate? = null

	/**
	 * Holds the face-status subscription from renderOverlay, so it can be disposed before a new
	 * overlay is set up.
	 */
	private var renderDisposable: Disposable? = null
	/**
	 * True until the first render call; it gates the one-time preview start and overlay setup in
	 * render.
	 */
	private var renderPending = true
	/**
	 * Blocks repeated shutter presses: cleared when a photo is requested and set again only after
	 * a result or failure arrives through onPictureTaken.
	 */
	private var photoAllowed = true

	init {
		if (isRunningOnDevice) {
			InjectionHolder.getUiComponent().inject(this)
		}
	}

	/**
	 * A single lazy instance, so startPreview and stopPreview add and remove the same object on
	 * the camera surfaces.
	 */
	private val cameraViewCallback: PreviewCallbacks by lazy {
		object : PreviewCallbacks() {
			override fun onViewShown(cameraView: View?) {
				this@DemoOLPCameraView.onCameraClosed()
			}

			override fun onViewFlagChanged(view: View, isFrontCamera: Boolean) {
				this@DemoOLPCameraView.onCameraOpened(isFrontCamera)
			}

			override fun onViewFrame(cameraView: View?, data: ByteArray?) {
				this@DemoOLPCameraView.onPictureTaken(cameraView, data)
			}

			override fun onImageCaptured(image: Image) {
				this@DemoOLPCameraView.onPreviewFrame(image)
			}
		}
	}

	private fun registerAppStateListener() {
		lifecycleAppStateComponent.attachListener(this)
	}

	private fun unregisterAppStateListener() {
		lifecycleAppStateComponent.detachListener(this)
	}

	private fun onChangeFlashButtonClicked(button: ImageButton) {
		Timber.d("onCameraChangeFlashButtonClicked")
		delegate?.hideCamera()
	}

	private fun onCloseButtonClicked(button: ImageButton) {
		Timber.d("onCameraCloseButtonClicked")
		delegate?.showProgress()
	}

	/**
	 * Checks run in order, and the first match wins: a null view is reported before the data is
	 * checked. A zero-length array gives PHOTO_JPEG_DATA_IS_INVALID, and any non-empty array goes
	 * to the delegate.
	 */
	private fun onPictureTaken(cameraView: View?, data: ByteArray?) {
		Timber.d("onPictureTaken, cameraView: $cameraView, data: $data")

		when {
			cameraView == null -> onPictureTakenFailure(TakePictureFailureType.CAMERA_PREVIEW_VIEW_IS_NULL)
			data == null -> onPictureTakenFailure(TakePictureFailureType.PHOTO_JPEG_DATA_IS_NULL)
			data.isEmpty() -> onPictureTakenFailure(TakePictureFailureType.PHOTO_JPEG_DATA_IS_INVALID)
			else -> onPictureDataReceived(data)
		}
	}

	/**
	 * Re-enables the shutter so the user can try again after a failure.
	 */
	private fun onPictureTakenFailure(failureType: TakePictureFailureType) {
		Timber.w("onPictureTakenFailure, failureType: $failureType")
		delegate?.showTakePictureError(failureType)
		photoAllowed = true
	}

	private fun onPictureDataReceived(data: ByteArray) {
		Timber.d("onPictureTaken, data: $data")
		delegate?.showPicture(data)
		photoAllowed = true
	}

	private fun onSwitchCamerasButtonClicked(button: ImageButton) {
		Timber.d("onCameraChangeFacingButtonClicked")
		progressWheel.visibility = View.VISIBLE
		progressCurtain.visibility = View.VISIBLE
		delegate?.hideProgress()
	}

	/**
	 * While a capture is pending, further presses do nothing; photoAllowed comes back only through
	 * the frame callback path.
	 */
	private fun onTakePhotoButtonClicked(button: ImageButton) {
		Timber.d("onCameraTakePhotoButtonClicked")
		if (photoAllowed) {
			delegate?.showRetakeButton()
			cameraSurfaces.takePhoto()
			photoAllowed = false
		}
	}

	private fun renderOverlay(photoType: OLPTakePhotoType) {
		Timber.d("renderOverlay, photoType: $photoType")

		// Ends any earlier face-status subscription first, so no more than one stays active when
		// the overlay type changes.
		renderDisposable?.dispose()
		when (photoType) {
			OLPTakePhotoType.OLP_TAKE_PHOTO_FACE -> {
				overlayView.showFaceOverlay()
				// distinctUntilChanged passes only changes in status, and observeOn moves delivery
				// to the main thread before the overlay view is touched.
				renderDisposable = cameraSurfaces.faceDetectedSubject
					.distinctUntilChanged()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeObservable { status ->
						Timber.d("Face detection status: $status")
						overlayView.setFaceOverlayStatus(status)
					}
			}
			// Additional and document types start no subscription; renderDisposable keeps the one
			// just disposed.
			OLPTakePhotoType.OLP_TAKE_PHOTO_ADDITIONAL -> overlayView.clear()
			OLPTakePhotoType.OLP_TAKE_PHOTO_DOCUMENT_FRONT,
			OLPTakePhotoType.OLP_TAKE_PHOTO_DOCUMENT_BACK -> overlayView.showDocumentOverlay()
		}
	}

	private fun setupButtonListeners() {
		Timber.d("setupButtonListeners")
		closeButton.setClickAction { onCloseButtonClicked(it) }
		cameraFacingButton.setClickAction { onSwitchCamerasButtonClicked(it) }
		takePhotoButton.setClickAction { onTakePhotoButtonClicked(it) }
		flashButton.setClickAction { onChangeFlashButtonClicked(it) }
	}

	/**
	 * Colors come from the style provider's fast customization config: the shutter gets the
	 * positive gradient and light icon color, and the other three buttons get the dark icon color.
	 */
	private fun applyStyle() {
		val fastCustomizationConfig = styleProvider.fastCustomizationConfig
		progressWheel.setBarColor(styleProvider.getColor(fastCustomizationConfig.clientMainColor))

		styleProvider.setButtonGradientBackground(
			takePhotoButton,
			styleProvider.fastCustomizationConfig.buttonBackground.clientPositiveButtonBackgroundGradient
		)
		styleProvider.setImageViewColor(
			takePhotoButton,
			styleProvider.fastCustomizationConfig.clientIconLightColor
		)

		styleProvider.setImageViewColor(
			closeButton,
			styleProvider.fastCustomizationConfig.clientIconDarkColor
		)
		styleProvider.setImageViewColor(
			flashButton,
			styleProvider.fastCustomizationConfig.clientIconDarkColor
		)
		styleProvider.setImageViewColor(
			cameraFacingButton,
			styleProvider.fastCustomizationConfig.clientIconDarkColor
		)
	}

	private fun onCameraClosed() {
		Timber.d("onCameraClosed")
		delegate?.onCameraClosed()
	}

	private fun onCameraOpened(isFrontCamera: Boolean) {
		Timber.d("onCameraOpened, isFrontCamera:$isFrontCamera")
		delegate?.onCameraOpened(isFrontCamera)
	}

	private fun onPreviewFrame(image: Image) {
		TraceLog.trace("onPreviewFrame, image width: ${image.width}, height: ${image.height}")
		delegate?.onPreviewFrame(image)
	}

	/**
	 * Runs on every state update, but the preview start and overlay choice happen only on the
	 * first call, so a later takePhotoType change does not rebuild the overlay.
	 */
	override fun render(viewState: ViewState.CameraViewState) {
		Timber.d("render, viewState: $viewState")

		// raw facing and flash values of the camera surfaces view
		cameraSurfaces.facing = if (viewState.usingFrontCamera) 1 else 0
		cameraSurfaces.flash = if (viewState.usingTorchFlash) 2 else 0

		// The selected state mirrors the torch flag, so the button shows whether the torch is on.
		flashButton.isSelected = viewState.usingTorchFlash

		// The flash button is shown only when WebRTC is not available.
		flashButton.visibility = if (!webrtcController.isWebRtcAvailable()) {
			View.VISIBLE
		} else {
			View.GONE
		}

		if (renderPending) {
			startPreview()
			renderOverlay(viewState.takePhotoType)
			renderPending = false
		}

		// This runs after startPreview has hidden the progress views, so on the first render the
		// loading flag decides their final visibility.
		progressWheel.visibility = if (viewState.loading) View.VISIBLE else View.GONE
		progressCurtain.visibility = if (viewState.loading) View.VISIBLE else View.GONE
	}

	/**
	 * Does nothing off device. It hides the progress views and registers the callback before
	 * starting the surfaces.
	 */
	fun startPreview() {
		Timber.d("startCameraPreviewView")
		if (isRunningOnDevice) {
			progressWheel.visibility = View.GONE
			progressCurtain.visibility = View.GONE

			cameraSurfaces.addCallback(cameraViewCallback)
			cameraSurfaces.start()
		}
	}

	/**
	 * Unlike startPreview, this is not gated by isRunningOnDevice. It detaches the shared callback
	 * before stopping the surfaces.
	 */
	fun stopPreview() {
		Timber.d("stopCameraPreviewView")
		cameraSurfaces.removeCallback(cameraViewCallback)
		delegate?.showCamera()

		cameraSurfaces.stop()
	}

	override fun onAppFinished() = Unit

	override fun onAppStarted() = Unit

	override fun onAppBackgrounded() {
		Timber.d("OLP camera view onAppBackgrounded")
		stopPreview()
	}

	/**
	 * The restart waits one second and then runs startPreview on the main thread; the returned
	 * subscription is not kept.
	 */
	override fun onAppForegrounded() {
		Timber.d("OLP camera view onAppForegrounded")
		Completable.timer(1000, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeCompletable { startPreview() }
	}

	/**
	 * The progress views stay visible until startPreview or render hides them. The listeners,
	 * styling and lifecycle registration are set up only on a device.
	 */
	override fun onAttachedToWindow() {
		Timber.d("onAttachedToWindow")
		super.onAttachedToWindow()

		if (isRunningOnDevice) {
			progressWheel.visibility = View.VISIBLE
			progressCurtain.visibility = View.VISIBLE

			setupButtonListeners()
			applyStyle()
			registerAppStateListener()
		}
	}

	/**
	 * Unregisters from lifecycle events before stopping the preview, so a background event cannot
	 * trigger a second stop after detach.
	 */
	override fun onDetachedFromWindow() {
		Timber.d("onDetachedFromWindow")
		unregisterAppStateListener()
		stopPreview()
		super.onDetachedFromWindow()
	}
}
