package com.zennotor.vcc.android.activities.opengl

import android.annotation.SuppressLint
import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.zennotor.util.Action0
import com.zennotor.util.Action2
import com.zennotor.vcc.shared.media.video.CameraWrapper

import java.io.IOException

import timber.log.Timber

/**
 * THE SURFACE THAT SHOWS THE PREVIEW OF THE CAMERA
 */
@SuppressLint("ViewConstructor")
class CameraPreview(context: Context, private val cameraInstance: CameraWrapper) : SurfaceView(context), SurfaceHolder.Callback {

    /**
     * Set true by startCameraPreview and false by stopCameraPreview; surfaceDestroyed leaves it
     * unchanged.
     */
    var currentStateCreated: Boolean = false
    /**
     * Only ever set true here, after a successful restart in surfaceChanged; nothing shown resets
     * it.
     */
    var safeToTakePicture = false //flag indicates if camera's ready to be used

    var previewCreationListener: Action0? = null
    var previewDestroyListener: Action0? = null
    var previewCapturedBytesListener: Action2<ByteArray, CameraWrapper>? = null
    var previewCapturedBytesListenerWithBuffer: Action2<ByteArray, CameraWrapper>? = null

    /**
     * We need to set the holder and the object is going to notify us about new surfaces etc
     */
    init {
        holder.addCallback(this)
        // Deprecated and ignored from API 11; older versions need it for camera preview.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    private fun setCameraPreviewCallback() {
        Timber.d("setCameraPreviewCallback")
        // Frames arrive only in buffers queued with addCallbackBuffer; with none queued, this
        // listener never fires.
        cameraInstance?.camera?.setPreviewCallbackWithBuffer { data, camera ->
            previewCapturedBytesListenerWithBuffer?.call(data, cameraInstance)
        }
    }

    fun addSinglePreviewCallback(previewCreationListener: Action0?,
                                 previewDestroyListener: Action0?,
                                 previewCapturedBytesListener: Action2<ByteArray, CameraWrapper>?,
                                 previewCapturedBytesListenerWithBuffer: Action2<ByteArray, CameraWrapper>?
    ) {
        this.previewCreationListener = previewCreationListener
        this.previewDestroyListener = previewDestroyListener
        this.previewCapturedBytesListener = previewCapturedBytesListener
        this.previewCapturedBytesListenerWithBuffer = previewCapturedBytesListenerWithBuffer

        // Replays the current state at once, so a listener registered late still learns whether
        // the preview runs.
        if (currentStateCreated) {
            previewCreationListener?.call()
        } else previewDestroyListener?.call()
    }

    fun startCameraPreview() {
        cameraInstance?.camera?.startPreview()

        // Set after startPreview, so if that throws, neither state nor listener changes.
        currentStateCreated = true
        previewCreationListener?.call()
    }

    fun stopCameraPreview() {
        cameraInstance?.camera?.stopPreview()
        currentStateCreated = false
        previewDestroyListener?.call()
    }

    //Called whenever the preview surface changes (e.g. its size); the preview is restarted on the new surface.
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (holder.surface == null) {
            //preview surface does not exist
            return
        }

        //Step 1) stop preview
        try {
            // The display can only be rebound while stopped; this also fires
            // previewDestroyListener when nothing was running.
            stopCameraPreview()
        } catch (e: Exception) {
            //ignored: the preview may not be running yet
        }


        //Step 2) restart preview
        try {
            cameraInstance?.camera?.setPreviewDisplay(holder)
            setCameraPreviewCallback()
            startCameraPreview()
            safeToTakePicture = true
        } catch (e: Exception) {
            Timber.e("Error starting camera preview:%s", e)
        }
    }

    /**
     * Called immediately after a surface of our SurfaceView is created!
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            cameraInstance?.camera?.setPreviewDisplay(holder)
            // surfaceChanged always follows surfaceCreated and restarts the preview, so listeners
            // see create, destroy, create.
            startCameraPreview()

           currentStateCreated = true
        } catch (e: IOException) {
            Timber.e("Error setting camera preview:%s", e)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The camera is not stopped here and currentStateCreated stays true.
        previewDestroyListener?.call()
    }

}
