/*
 * Captures local video from a camera or the screen-sharing capturer and feeds it into the shared
 * WebRTC object as a source and track, while also showing it on an optional preview surface.
 * start() builds or reuses the capturer, source and track through createLocalVideoTrack, starts
 * capture at the stored CaptureParameters and then enables sending. The track is rebuilt only when
 * none exists, when the sender mode changed since the last start, or after a failed camera switch
 * set cameraChangeRequested. Frames reach the preview through proxyVideoSink, whose target follows
 * localSurface, so the surface can be swapped without touching the track.
 */
package com.zennotor.vcc.android.webrtc

import android.content.Context
import android.view.SurfaceView
import app.memory.MemoryInfoSource
import com.zennotor.util.Action2
import com.zennotor.util.extensions.isDeviceFacing
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler
import com.zennotor.vcc.shared.media.video.VideoStreamingConfig
import kotlin.math.max
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.PeerConnectionFactory
import org.webrtc.RendererCommon
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import timber.log.Timber

class PelvitorWebRtcLocalVideo(
    private val webRtcObject: WebRtcObject,
    webRtcStreamReadinessHandler: WebRtcStreamReadinessHandler,
    webRtcSignalling: WebRtcSignalling,
    private val context: Context,
    private val videoStreamingConfig: VideoStreamingConfig,
    private val peerConnectionFactory: PeerConnectionFactory,
    webRtcSenderCreator: WebRtcSenderCreator,
    private val screenSharingCapturer: ScreenSharingCapturer,
    private val memoryUtils: MemoryInfoSource,
) :
    PelvitorWebRtcLocalMedia(
        webRtcStreamReadinessHandler,
        webRtcObject,
        webRtcSignalling,
        webRtcSenderCreator
    ), WebRtcLocalVideo {
    /**
     * Created once on first track build and reused by every later rebuild, so capturers share one
     * capture thread and EGL context.
     */
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    /**
     * Size and frame rate chosen at the last track build; start() reuses them when the track is
     * not rebuilt.
     */
    private var parameters: CaptureParameters? = null

    private var _localSurface: SurfaceViewRenderer? = null
    override var localSurface: SurfaceView?
        get() = _localSurface
        set(value) {
            // Any non-null value must be a SurfaceViewRenderer, or the cast throws
            // ClassCastException.
            _localSurface = value as SurfaceViewRenderer?
            if (_localSurface != null) {
                // Released first so that a renderer which was already initialized can be
                // initialized again with the local EGL context.
                _localSurface!!.release()
                _localSurface!!.init(
                    webRtcObject.localEglBaseContext, object : RendererCommon.RendererEvents {
                        override fun onFirstFrameRendered() {
                            Timber.d("localSurface onFirstFrameRendered")
                        }

                        override fun onFrameResolutionChanged(
                            videoWidth: Int,
                            videoHeight: Int,
                            rotation: Int
                        ) {
                            Timber.d("localSurface onFrameResolutionChanged videoWidth: $videoWidth, videoHeight: $videoHeight, rotation: $rotation")
                        }
                    }
                )
                _localSurface!!.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                _localSurface!!.setEnableHardwareScaler(true)
            }

            if (_localSurface == null) {
                Timber.w("proxyVideoSink setTarget field IS NULL")
            }
            // Runs also for null, which detaches the preview while the track keeps feeding
            // proxyVideoSink.
            proxyVideoSink.setTarget(_localSurface)
        }

    private val proxyVideoSink = ProxyVideoSink()

    /**
     * Mode of the previous start(); a different mode on the next start forces a new capturer and
     * track.
     */
    private var lastSenderMode: SenderMode = SenderMode.DEFAULT

    /**
     * Set when a camera switch fails and cleared after a rebuild, so the next start() replaces the
     * capturer.
     */
    internal var cameraChangeRequested = false

    /**
     * Returns false, so camera capturers come from Camera1Enumerator.
     */
    private fun useCamera2() = false

    /**
     * Divides the display size and frame rate by a step chosen from total memory, keeping the size
     * at or above the parameters' minimum and the rate at least 1. Example: 1080x2340 at 15 fps
     * with total memory 2500 gives divider 3, so 360x780 at 5 fps unless the minimum is larger. A
     * negative total falls to divider 1.
     */
    private fun calculateSssSize(captureParameters: CaptureParameters): CaptureParameters {
        val totalRam = memoryUtils.getTotalMemory()
        val availableRam = memoryUtils.getAvailableMemory()
        val availablePercent = memoryUtils.getAvailableMemoryPercent()

        // The less memory the device has, the more the screen sharing size and frame rate are reduced
        val divider = when {
            totalRam > 4000L -> 1
            totalRam > 3000L -> 2
            totalRam > 2000L -> 3
            totalRam > 1000L -> 4
            totalRam >= 0L -> 5
            else -> 1
        }

        val newCaptureParameters = CaptureParameters(
            max(captureParameters.minSizeWidth, captureParameters.width / divider),
            max(captureParameters.minSizeHeight, captureParameters.height / divider),
            max(1, captureParameters.fps / divider)
        )

        Timber.d(
            "calculateSssSize for:\ntotalRam = $totalRam,\n" +
                    "availableRam = $availableRam,\n" +
                    "availablePercent = $availablePercent,\n" +
                    "divider = $divider,\n" +
                    "captureParameters = $captureParameters,\n" +
                    "newCaptureParameters = $newCaptureParameters"
        )

        return newCaptureParameters
    }

    /**
     * Tries every camera whose facing matches usingFrontCamera first and only then the rest,
     * returning the first capturer that gets created, or null when none does.
     */
    private fun createCameraCapturer(
        enumerator: CameraEnumerator,
        usingFrontCamera: Boolean
    ): VideoCapturer? {
        val deviceNames = enumerator.deviceNames

        Timber.d("Looking for front facing cameras.")
        for (deviceName in deviceNames) {
            if (enumerator.isDeviceFacing(deviceName, usingFrontCamera)) {
                Timber.d("Creating front facing camera capturer.")
                val videoCapturer = enumerator.createCapturer(deviceName, WebrtcCameraEventsHandler())

                if (videoCapturer != null) {
                    return videoCapturer
                }
            }
        }

        Timber.d("Looking for other cameras.")
        for (deviceName in deviceNames) {
            if (!enumerator.isDeviceFacing(deviceName, usingFrontCamera)) {
                Timber.d("Creating other camera capturer.")
                val videoCapturer: VideoCapturer? =
                    enumerator.createCapturer(deviceName, WebrtcCameraEventsHandler())

                if (videoCapturer != null) {
                    return videoCapturer
                }
            }
        }
        return null
    }

    /**
     * Screen sharing takes the injected capturer, and any other mode opens a camera; the
     * parameters wrap the given numbers either way, even when no capturer could be made.
     */
    private fun createCapturerAndParams(
        width: Int,
        height: Int,
        fps: Int,
        usingFrontCamera: Boolean,
        senderMode: SenderMode
    ): Pair<VideoCapturer?, CaptureParameters> {
        val videoCapturer = when {
            senderMode == SenderMode.SCREENSHARING -> {
                screenSharingCapturer
            }
            else -> if (useCamera2()) {
                Timber.d("Creating capturer using camera2 API.")
                createCameraCapturer(Camera2Enumerator(context), usingFrontCamera)
            } else {
                Timber.d("Creating capturer using camera1 API.")
                createCameraCapturer(Camera1Enumerator(false), usingFrontCamera)
            }
        }

        val newCaptureParameters = CaptureParameters(width, height, fps)

        return if (videoCapturer == null) {
            Timber.e("Failed to open camera")
            Pair(null, newCaptureParameters)
        } else {
            Pair(videoCapturer, newCaptureParameters)
        }
    }

    /**
     * Old capturer is stopped and disposed before a new one is made, so two capturers never run on
     * the same helper.
     */
    private fun createLocalVideoTrack(usingFrontCamera: Boolean, senderMode: SenderMode) {
        // Recreate the video track if it does not exist yet, a camera change was requested or the sender mode changed
        if (webRtcObject.localVideoTrack == null ||
            cameraChangeRequested ||
            lastSenderMode != senderMode
        ) {
            Timber.d("createLocalVideoTrack")

            if (surfaceTextureHelper == null) {
                surfaceTextureHelper =
                    SurfaceTextureHelper.create(
                        CaptureThreadId,
                        webRtcObject.localEglBaseContext
                    )
            }

            webRtcObject.localVideoCapturer?.also {
                it.stopCapture()
                it.dispose()
                webRtcObject.localVideoCapturer = null
            }

            // Computed on every rebuild but used only in SCREENSHARING mode.
            val screenSharingCaptureParameters = calculateSssSize(
                CaptureParameters(
                    DeviceInfoHelper.getDisplayWidth(),
                    DeviceInfoHelper.getDisplayHeight(),
                    15
                )
            )

            // OLP and KYC capture 1440x1080 at 15 fps, screen sharing uses the memory-scaled
            // display size, and any other mode uses 640x480 at 15 fps.
            val (videoCapturer, captureParameters) = createCapturerAndParams(
                width = when (senderMode) {
                    SenderMode.OLP, SenderMode.KYC -> 1440
                    SenderMode.SCREENSHARING -> screenSharingCaptureParameters.width
                    else -> 640
                },
                height = when (senderMode) {
                    SenderMode.OLP, SenderMode.KYC -> 1080
                    SenderMode.SCREENSHARING -> screenSharingCaptureParameters.height
                    else -> 480
                },
                fps = when (senderMode) {
                    SenderMode.OLP, SenderMode.KYC -> 15
                    SenderMode.SCREENSHARING -> screenSharingCaptureParameters.fps
                    else -> 15
                },
                usingFrontCamera = usingFrontCamera,
                senderMode = senderMode
            ).also {
                Timber.d("createCapturerAndParams for:\n" +
                        "senderMode = $senderMode,\n" +
                        "usingFrontCamera = $usingFrontCamera,\n" +
                        "w = ${it.second.width},\n" +
                        "h = ${it.second.height}")
            }

            webRtcObject.localVideoCapturer = videoCapturer
            parameters = captureParameters
            // The !! makes a null capturer end here with a NullPointerException. isScreencast lets
            // the source treat screen content apart from camera frames.
            webRtcObject.localVideoSource =
                peerConnectionFactory.createVideoSource(webRtcObject.localVideoCapturer!!.isScreencast)

            webRtcObject.localVideoCapturer?.initialize(
                surfaceTextureHelper,
                context,
                webRtcObject.localVideoSource?.capturerObserver
            )

            webRtcObject.localVideoTrack =
                peerConnectionFactory.createVideoTrack(
                    LocalVideoTrackId,
                    webRtcObject.localVideoSource
                )

            // Sending frames into the proxy lets the preview target change later without
            // rebuilding the track.
            webRtcObject.localVideoTrack?.addSink(proxyVideoSink)

            cameraChangeRequested = false
        }
    }

    /**
     * Order matters: the track must exist before capture starts, and lastSenderMode is updated
     * only after the mode comparison inside createLocalVideoTrack.
     */
    override fun start(usingFrontCamera: Boolean, senderMode: SenderMode) {
        Timber.d("start, usingFrontCamera: $usingFrontCamera, senderMode:$senderMode, lastSenderMode:$lastSenderMode")

        createLocalVideoTrack(usingFrontCamera, senderMode)

        webRtcObject.shouldEnableVideo = true

        // parameters is null only if no track build has ever stored it, and then this throws
        // IllegalArgumentException.
        webRtcObject.localVideoCapturer?.startCapture(
            parameters?.width ?: throw IllegalArgumentException("Required value was null."),
            parameters?.height ?: throw IllegalArgumentException("Required value was null."),
            parameters?.fps ?: throw IllegalArgumentException("Required value was null.")
        )

        enable(true, "video", senderMode)

        lastSenderMode = senderMode
        // Mirrors the preview only for the front camera.
        _localSurface?.setMirror(usingFrontCamera)
    }

    /**
     * Stops capture but keeps capturer, source and track, so a later start() with the same mode
     * restarts the same capturer.
     */
    override fun stop() {
        Timber.d("stop")

        webRtcObject.shouldEnableVideo = false
        webRtcObject.localVideoCapturer?.stopCapture()
        enable(false, "video")
    }

    /**
     * A null frontCamera accepts whatever camera one switch yields. With frontCamera true and a
     * switch landing on another back camera, the done handler switches again until a front camera
     * is reached, and only then calls back and sets mirroring.
     */
    override fun switchCamera(frontCamera: Boolean?, callback: Action2<Boolean, String>) {
        Timber.d("Webrtc switchCamera, frontCamera: $frontCamera, callback: $callback")

        webRtcObject.localVideoCapturer?.let { videoCapturer ->

            val cameraVideoCapturer = videoCapturer as CameraVideoCapturer

            cameraVideoCapturer.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
                override fun onCameraSwitchDone(newIsFrontCameraState: Boolean) {
                    Timber.d("Webrtc switchCamera camera switch done. isFrontCamera:$newIsFrontCameraState")

                    // Switch again until the requested camera facing is reached
                    if ((frontCamera == true && !newIsFrontCameraState) || (frontCamera == false && newIsFrontCameraState)) {
                        switchCamera(frontCamera, callback)
                    } else {
                        callback.call(newIsFrontCameraState, "")

                        _localSurface?.setMirror(newIsFrontCameraState)
                    }
                }

                override fun onCameraSwitchError(errorDescription: String) {
                    Timber.d("Webrtc switchCamera camera switch problem:$errorDescription")
                    callback.call(false, errorDescription)
                    // Forces the next start() to rebuild the capturer.
                    cameraChangeRequested = true
                }
            })
        } ?: Timber.e("Webrtc switchCamera error, localVideoCapturer is null, frontCamera: $frontCamera, callback: $callback")
    }

    companion object {
        /**
         * Name of the SurfaceTextureHelper capture thread.
         */
        private const val CaptureThreadId = "CaptureThread"
        private const val LocalVideoTrackId = "WebRtcLocalVideoTrackId"
        private const val OVERRIDE_VIDEO_PREVIEW_SERVER_PARAMETERS = true
    }
}
