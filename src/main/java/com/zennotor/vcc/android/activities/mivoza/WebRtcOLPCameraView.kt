/*
 * A SurfaceViewRenderer that acts as the WebRTC camera surface: start attaches it to the injected
 * VideoSession and starts client video in OLP mode, and stop notifies listeners and then detaches
 * it. Registered PreviewCallbacks are held in CallbackBridge, which passes open, close, picture
 * and preview events to each of them. takePhoto adds a frame listener; the rendered bitmap is
 * converted to bytes on the computation scheduler and delivered on the main thread, and then the
 * listener is removed. A changed facing swaps the session camera to match, while flash and the
 * face-detection subject are only stored.
 */
package com.zennotor.vcc.android.activities.mivoza

import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.util.AttributeSet
import app.di.init.InjectionHolder
import app.video.session.VideoSession
import camera.preview.CameraController
import com.zennotor.util.extensions.subscribeSingle
import com.zennotor.util.extensions.describeBitmap
import com.zennotor.util.extensions.isRunningOnDevice
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.helpers.BitmapHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import org.webrtc.EglRenderer
import org.webrtc.SurfaceViewRenderer
import timber.log.Timber
import ui.display.PreviewCallbacks

/**
 * WebRTC view used as camera surface for OLP
 *
 * Responsible for delegating WebRTC video session behaviour to [videoComponent]
 */
class WebRtcOLPCameraView @JvmOverloads

constructor(context: Context, attrs: AttributeSet? = null)
    : SurfaceViewRenderer(context, attrs) {

    @Inject
    lateinit var videoComponent: VideoSession

    // Holds the registered callbacks; every event below is passed to each entry in the order they
    // were added.
    private val mCallbacks = CallbackBridge()
    // Nothing in this class emits on this subject; the setter only logs a warning and replaces it.
    var faceDetectedSubject: BehaviorSubject<FaceDetectedStatus> = BehaviorSubject.create()
        set(value) {
            Timber.w("Setting WebRtc face detection not supported")
            field = value
        }

    // Lazy, so the same listener instance is passed to both addFrameListener and
    // removeFrameListener.
    private val frameListener: EglRenderer.FrameListener by lazy {
        EglRenderer.FrameListener { bitmap ->
            takePhoto(bitmap)
        }
    }

    // 0 means flash off
    var flash: Int = 0
        get() = field
        set(value) {
            Timber.d("WebRtc OLP view setting flash from:${field.flashToStringName()} to ${value.flashToStringName()}")
            Timber.w("Setting WebRtc flash not supported")
            field = value
        }

    // 1 means the front camera, 0 the back camera
    var facing: Int = 1
        get() = field
        set(value) {
            Timber.d("WebRtc OLP view setting facing from:${field.facingToStringName()} to ${value.facingToStringName()}")
            // Acts only on a real change: setting 1 to 0 calls swapCameraIfNeeded, while setting 1
            // again does nothing.
            if (field != value) {
                field = value
                swapCameraIfNeeded()
            }
        }

    init {
        if (isRunningOnDevice) {
            InjectionHolder.getUiComponent().inject(this)
        }
    }

    private fun takePhoto(bitmap: Bitmap) {
        Timber.d("WebRtc OLP view takePhoto bitmap:${bitmap.describeBitmap()}")

        // The callable below returns Unit, so the bytes are carried out through this captured
        // variable and read in the success handler.
        var pictureByteArray: ByteArray? = null

        Single.fromCallable {
            pictureByteArray = BitmapHelper.convertToByteArray(bitmap)
        }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingle(
                        { exception: Throwable ->
                            Timber.e(exception, "takePhoto: error ")
                            // The error path reports null bytes; onPictureTaken still runs, so the
                            // frame listener is removed in this case too.
                            mCallbacks.onPictureTaken(null)
                        },
                        { mCallbacks.onPictureTaken(pictureByteArray) }
                )
    }

    fun takePhoto() {
        Timber.d("WebRtc OLP view takePhoto frameListener addFrameListener")
        // Scale 1.0f asks for the frame bitmap at full rendered size.
        this.addFrameListener(frameListener, 1.0f)
    }

    // Compares the session's real camera with the requested one and swaps only when they differ.
    // For example, if the session is on the front camera and facing is 0, false differs from true,
    // so swapCamera is called. The after-swap values are only logged.
    private fun swapCameraIfNeeded() {
        val cameraFrontBeforeSwap = videoComponent.isUsingFrontCamera
        val facingFrontBeforeSwap = facing == 1

        if (cameraFrontBeforeSwap != facingFrontBeforeSwap) {
            videoComponent.swapCamera()
        }

        val cameraFrontAfterSwap = videoComponent.isUsingFrontCamera
        val facingFrontAfterSwap = facing == 1
        Timber.d("WebRtc OLP view swapCameraIfNeeded cameraFrontAfterSwap:$cameraFrontAfterSwap, facingFrontAfterSwap:$facingFrontAfterSwap, cameraFrontBeforeSwap:$cameraFrontBeforeSwap, facingFrontBeforeSwap:$facingFrontBeforeSwap")
    }

    fun addCallback(cameraViewCallback: ui.display.PreviewCallbacks) {
        Timber.d("WebRtc OLP view addCallback callback:$cameraViewCallback")
        Timber.i("addCallback, callback: %s", cameraViewCallback)
        mCallbacks.add(cameraViewCallback)
    }

    // Derived from the stored facing, not from the session's actual camera.
    fun isFrontCamera(): Boolean {
        return facing == 1
    }

    fun removeCallback(cameraViewCallback: ui.display.PreviewCallbacks) {
        Timber.d("WebRtc OLP view removeCallback:$cameraViewCallback")
        mCallbacks.remove(cameraViewCallback)
    }

    // The view is attached before client video starts. onCameraOpened is reported right away,
    // without waiting for frames.
    fun start() {
        Timber.d("WebRtc OLP view start with facing:${facing.facingToStringName()} and flash:${flash.flashToStringName()}")
        videoComponent.attachClientView(this)
        videoComponent.startClientVideo(SenderMode.OLP)
        mCallbacks.onCameraOpened(isFrontCamera())
    }

    // Callbacks are told before the view is detached from the session.
    fun stop() {
        Timber.d("WebRtc OLP view stop")
        mCallbacks.onCameraClosed()
        videoComponent.detachClientView(this)
    }

    private inner class CallbackBridge : CameraController.CameraListener {
        private val mCallbacks = ArrayList<ui.display.PreviewCallbacks>()

        fun add(cameraViewCallback: PreviewCallbacks) {
            mCallbacks.add(cameraViewCallback)
        }

        /**
         * Reports the close to each callback through onViewShown, passing this view.
         */
        override fun onCameraClosed() {
            Timber.d("onCameraClosed, callbacks: $mCallbacks")
            mCallbacks.forEach { callback -> callback.onViewShown(this@WebRtcOLPCameraView) }
        }

        /**
         * Passes the front-camera flag to each callback through onViewFlagChanged.
         */
        override fun onCameraOpened(isFrontCamera: Boolean) {
            Timber.d("onCameraOpened, isFrontCamera:$isFrontCamera, callbacks: $mCallbacks")
            mCallbacks.forEach { callback -> callback.onViewFlagChanged(this@WebRtcOLPCameraView, isFrontCamera) }
        }

        /**
         * After the bytes (or null) reach every callback, the frame listener is removed, so one
         * takePhoto call yields one picture.
         */
        override fun onPictureTaken(data: ByteArray?) {
            Timber.d("onPictureTaken, data:$data, callbacks: $mCallbacks")
            mCallbacks.forEach { callback -> callback.onViewFrame(this@WebRtcOLPCameraView, data) }
            Timber.d("WebRtc OLP view takePhoto frameListener removeFrameListener")
            removeFrameListener(frameListener)
        }

        /**
         * Passes the preview Image, which may be null, to each callback through onImageCaptured.
         */
        override fun onPreviewFrame(data: Image?) {
            Timber.d("onPreviewFrame, data:$data, callbacks: $mCallbacks")
            mCallbacks.forEach { callback -> callback.onImageCaptured(data) }
        }

        fun remove(cameraViewCallback: PreviewCallbacks) {
            mCallbacks.remove(cameraViewCallback)
        }
    }
}
