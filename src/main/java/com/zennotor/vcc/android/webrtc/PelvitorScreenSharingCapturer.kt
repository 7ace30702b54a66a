/*
 * Turns bitmaps into WebRTC video frames. initialize stores the SurfaceTextureHelper and
 * CapturerObserver. startCapture then creates a GL texture, a YuvConverter and a TextureBufferImpl
 * around them. Each render or clear posts work to the helper's handler thread. That work uploads a
 * bitmap with texImage2D, converts the buffer and passes the resulting VideoFrame to the observer.
 * Calls must come in the order initialize, startCapture, then render or clear, because the
 * converter, buffer and observer stay null until then.
 */
package com.zennotor.vcc.android.webrtc

import injection.config.AppScope
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.opengl.GLES20
import android.opengl.GLUtils
import com.zennotor.util.extensions.describeBitmap
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingConfig
import com.zennotor.vcc.android.helpers.BitmapHelper
import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper
import org.webrtc.TextureBufferImpl
import org.webrtc.VideoFrame
import org.webrtc.YuvConverter
import timber.log.Timber

@AppScope
class PelvitorScreenSharingCapturer(private val webRtcObject: WebRtcObject) : ScreenSharingCapturer {
    private val TAG = "[LiScShCa]"

    /**
     * Set in startCapture; every frame timestamp is the nanoseconds elapsed since this value.
     */
    private var start = 0L
    private var yuvConverter: YuvConverter? = null
    private var buffer: TextureBufferImpl? = null
    private var appContext: Context? = null
    private var capturerObs: CapturerObserver? = null
    private var surTexture: SurfaceTextureHelper? = null

    private fun processBitmap(clear: Boolean) {
        try {
            Timber.d("$TAG processBitmap:$clear")
            // GL calls run on the handler thread. The warning after ?: fires only when surTexture
            // or its handler is null, in which case no frame is sent.
            surTexture?.handler?.post {
                GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MIN_FILTER,
                    GLES20.GL_NEAREST
                )
                GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MAG_FILTER,
                    GLES20.GL_NEAREST
                )

                // clear selects the 1x1 black bitmap. Otherwise the local screenshot is used, and
                // if it is null the bordered test bitmap is used instead.
                val bitmap = if (clear) {
                    clearBitmap
                } else {
                    webRtcObject.localScreenshot?.also {
                        if (ScreenSharingConfig.DEBUG) {
                            Timber.d("$TAG processBitmap:[${it.describeBitmap()}]")
                        }
                    } ?: run {
                        Timber.w("$TAG localScreenshot is null")
                        testBitmap
                    }
                }

                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
                yuvConverter?.convert(buffer)?.also {
                    // Rotation is 0. If start was 1_000_000_000 and nanoTime is now 1_033_000_000,
                    // the timestamp is 33_000_000 ns.
                    VideoFrame(it, 0, System.nanoTime() - start).apply {
                        capturerObs?.onFrameCaptured(this) ?: Timber.w("$TAG capturerObs is null")
                    }.release()
                }
            } ?: Timber.w("$TAG surTexture handler is null")
        } catch (e: Exception) {
            Timber.e(e, "$TAG processBitmap error")
        }
    }

    /**
     * Sent by clear as a single black frame.
     */
    private val clearBitmap: Bitmap = BitmapHelper.createColorBitmap(1, 1, Color.BLACK)

    /**
     * Fallback frame sent by render when localScreenshot is null.
     */
    private val testBitmap: Bitmap = BitmapHelper.createColorWithBorderBitmap(100, 100, Color.BLACK, 10, Color.WHITE)

    /**
     * Only logs; the buffer keeps the size that startCapture gave it.
     */
    override fun changeCaptureFormat(width: Int, height: Int, frameRate: Int) {
        Timber.d("$TAG changeCaptureFormat width:$width, height:$height, fps:$frameRate")
    }

    override fun clear() {
        processBitmap(true)
    }

    /**
     * Only logs.
     */
    override fun dispose() {
        Timber.e("$TAG dispose")
    }

    /**
     * Must be called before startCapture, because startCapture reads surTexture's handler when it
     * builds the buffer.
     */
    override fun initialize(
        surfaceTextureHelper: SurfaceTextureHelper?,
        applicationContext: Context?,
        capturerObserver: CapturerObserver?
    ) {
        Timber.d("$TAG initialize")
        surTexture = surfaceTextureHelper
        appContext = applicationContext
        capturerObs = capturerObserver
    }

    override fun isScreencast(): Boolean {
        return false
    }

    /**
     * Each call resets start, reports success to the observer, and creates a new texture,
     * converter and RGB buffer of the given size with an identity matrix.
     */
    override fun startCapture(width: Int, height: Int, frameRate: Int) {
        Timber.d("$TAG startCapture width:$width, height:$height, fps:$frameRate")

        start = System.nanoTime()
        capturerObs?.onCapturerStarted(true)

        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        val textureId = textures[0]

        yuvConverter = YuvConverter()
        // Runs when the buffer is released and only logs.
        val releaseCallback: Runnable = Runnable {
            Timber.e("$TAG startCapture releaseCallback")
        }
        buffer = TextureBufferImpl(
            width, height,
            VideoFrame.TextureBuffer.Type.RGB,
            textureId,
            Matrix(),
            surTexture?.handler, yuvConverter, releaseCallback
        )
    }

    override fun stopCapture() {
        Timber.d("$TAG stopCapture")
        capturerObs?.onCapturerStopped()
    }

    /**
     * Sends one frame per call, so the caller decides the frame rate.
     */
    override fun render() {
        processBitmap(false)
    }
}
