/*
 * Shows the client video of an injected VideoSession and passes camera events on to registered
 * PreviewCallbacks through the inner CallbackBridge. start attaches the view, pauses client video
 * if it is already running, then starts it in KYC mode and reports the opened state. stop reports
 * the closed state and detaches the view. A photo is taken by adding a frame listener: the next
 * rendered frame's bitmap is encoded to bytes off the main thread, delivered to the callbacks on
 * the main thread, and the listener is then removed. Changing facing swaps the session camera when
 * the two disagree, while the flash and face-detection setters only store the value.
 */
package com.zennotor.vcc.android.activities.kyc

import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.util.AttributeSet

import camera.preview.CameraController

import com.zennotor.util.extensions.describeBitmap
import com.zennotor.util.extensions.isRunningOnDevice
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.activities.mivoza.FaceDetectedStatus
import com.zennotor.vcc.android.activities.mivoza.facingToStringName
import com.zennotor.vcc.android.activities.mivoza.flashToStringName
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.helpers.BitmapHelper

import app.di.init.InjectionHolder

import ui.display.PreviewCallbacks

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import org.webrtc.EglRenderer
import org.webrtc.SurfaceViewRenderer

import timber.log.Timber

import app.video.session.VideoSession

internal class WebRtcKycCameraView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null
) : SurfaceViewRenderer(context, attributeSet) {

	/**
	 * Injected only when running on a device; until then this lateinit property is unset, so
	 * start, stop or a facing change would throw UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var videoComponent: VideoSession

	private val mCallbacks: CallbackBridge = CallbackBridge()

	// 1 stands for the front-facing camera
	var facing: Int = 1
		set(value) {
			Timber.d("WebRtc KYC view setting facing from:${facing.facingToStringName()} to ${value.facingToStringName()}")
			// The swap runs only on a real change, so setting the same facing twice never calls
			// swapCamera.
			if (field != value) {
				field = value
				swapCameraIfNeeded()
			}
		}
	var flash: Int = 0
		set(value) {
			Timber.d("WebRtc KYC view setting flash from:${flash.flashToStringName()} to ${value.flashToStringName()}")
			Timber.w("Setting WebRtc flash not supported")
			field = value
		}
	var faceDetectedSubject: BehaviorSubject<FaceDetectedStatus> = BehaviorSubject.create()
		set(value) {
			Timber.w("Setting WebRtc face detection not supported")
			field = value
		}

	init {
		if (isRunningOnDevice) {
			InjectionHolder.getUiComponent().inject(this)
		}
	}

	/**
	 * Lazy so one instance is both added in takePhoto and removed in onPictureTaken.
	 */
	private val frameListener: EglRenderer.FrameListener by lazy {
		EglRenderer.FrameListener { bitmap ->
			takePhoto(bitmap)
		}
	}

	private fun takePhoto(bitmap: Bitmap) {
		Timber.d("WebRtc KYC view takePhoto bitmap:${bitmap.describeBitmap()}")

		// The callable's result is Unit, so the bytes travel through this captured variable:
		// written on the computation thread, read on the main thread only after success.
		var pictureBytes: ByteArray? = null

		Single
			.fromCallable {
				pictureBytes = BitmapHelper.convertToByteArray(bitmap)
			}
			.subscribeOn(Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWithDefaults(
				{ e ->
					Timber.e(e, "takePhoto: error ")
					// On a conversion error the callbacks get null, and the listener is still
					// removed because onPictureTaken runs either way.
					mCallbacks.onPictureTaken(null)
				},
				{
					mCallbacks.onPictureTaken(pictureBytes)
				}
			)
	}

	fun takePhoto() {
		Timber.d("WebRtc KYC view takePhoto frameListener addFrameListener")
		// A scale of 1f asks for the frame at full rendered size.
		addFrameListener(frameListener, 1f)
	}

	private fun swapCameraIfNeeded() {
		// Compares what the session reports with the wanted facing, e.g. facing 0 while the
		// session uses the front camera means one swapCamera call.
		val cameraFrontBeforeSwap = videoComponent.isUsingFrontCamera
		val facingFrontBeforeSwap = facing == 1

		if (cameraFrontBeforeSwap != facingFrontBeforeSwap) {
			videoComponent.swapCamera()
		}

		val cameraFrontAfterSwap = videoComponent.isUsingFrontCamera
		val facingFrontAfterSwap = facing == 1

		Timber.d("WebRtc KYC view swapCameraIfNeeded cameraFrontAfterSwap:$cameraFrontAfterSwap, facingFrontAfterSwap:$facingFrontAfterSwap, cameraFrontBeforeSwap:$cameraFrontBeforeSwap, facingFrontBeforeSwap:$facingFrontBeforeSwap")
	}

	fun addCallback(cameraViewCallback: PreviewCallbacks) {
		Timber.d("WebRtc KYC view addCallback callback:$cameraViewCallback")
		Timber.i("addCallback, callback: %s", cameraViewCallback)
		mCallbacks.add(cameraViewCallback)
	}

	fun isFrontCamera(): Boolean = facing == 1

	fun removeCallback(cameraViewCallback: PreviewCallbacks) {
		Timber.d("WebRtc KYC view removeCallback:$cameraViewCallback")
		mCallbacks.remove(cameraViewCallback)
	}

	fun start() {
		Timber.d("WebRtc KYC view start with facing:${facing.facingToStringName()} and flash:${flash.flashToStringName()}")

		videoComponent.run {
			attachClientView(this@WebRtcKycCameraView)

			val alreadyRunning = isClientVideoRunning

			// Pausing first means the KYC start always begins from a stopped client video.
			val stopIfRunning =
				if (alreadyRunning) awaitPauseClientVideo(true)
				else Completable.complete()

			stopIfRunning
				.andThen(awaitStartClientVideo(SenderMode.KYC))
				.subscribeCompletableWithDefaults {
					// Reports the requested facing from the field rather than asking the session.
					mCallbacks.onCameraOpened(this@WebRtcKycCameraView.isFrontCamera())
				}
		}
	}

	fun stop() {
		Timber.d("WebRtc KYC view stop")
		mCallbacks.onCameraClosed()

		videoComponent.detachClientView(this@WebRtcKycCameraView)
	}

	/**
	 * Maps CameraListener events onto PreviewCallbacks: closed goes to onViewShown, opened to
	 * onViewFlagChanged, picture to onViewFrame, preview to onImageCaptured. The list keeps
	 * duplicates, which are then notified more than once.
	 */
	private inner class CallbackBridge : CameraController.CameraListener {
		private val mCallbacks: ArrayList<PreviewCallbacks> = ArrayList()
		fun add(callback: PreviewCallbacks) {
			mCallbacks.add(callback)
		}

		override fun onCameraClosed() {
			val callbacks = mCallbacks
			Timber.d("onCameraClosed, callbacks: $callbacks")
			for (callback in mCallbacks) {
				callback.onViewShown(this@WebRtcKycCameraView)
			}
		}

		override fun onCameraOpened(isFrontCamera: Boolean) {
			val callbacks = mCallbacks
			Timber.d("onCameraOpened, isFrontCamera:$isFrontCamera, callbacks: $callbacks")
			for (callback in mCallbacks) {
				callback.onViewFlagChanged(this@WebRtcKycCameraView, isFrontCamera)
			}
		}

		override fun onPictureTaken(data: ByteArray?) {
			val callbacks = mCallbacks
			Timber.d("onPictureTaken, data:$data, callbacks: $callbacks")
			for (callback in mCallbacks) {
				callback.onViewFrame(
					this@WebRtcKycCameraView,
					data
				)
			}

			Timber.d("WebRtc KYC view takePhoto frameListener removeFrameListener")
			// Removed after delivery, so each takePhoto call yields frames until a picture has
			// been handed on.
			removeFrameListener(frameListener)
		}

		override fun onPreviewFrame(data: Image) {
			val callbacks = mCallbacks
			Timber.d("onPreviewFrame, data:$data, callbacks: $callbacks")
			for (callback in mCallbacks) {
				callback.onImageCaptured(data)
			}
		}

		/**
		 * ArrayList.remove drops only the first matching entry.
		 */
		fun remove(callback: PreviewCallbacks) {
			mCallbacks.remove(callback)
		}

	}
}
