package com.zennotor.vcc.shared.media.video

import android.media.Image

import com.zennotor.util.Action2
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.shared.media.IMediaStreamer

/**
 * Place to keep all common APIs that relate to the video channel. This interface covers video calls as well as
 * MivoZaProcess
 */
interface IVideoStreamer : IMediaStreamer {

    /**
     * Returns value of use front or back camera
     */
    val isUsingFrontCamera: Boolean

    /**
     * Video state callback
     */
    var videoStateCallback: ((ServicesState, Boolean, SenderMode) -> Unit)?

    /**
     * Called when screen orientation changes
     */
    fun onScreenOrientationChanged() = Unit

    /**
     * Initialize video channel
     */
    fun initVideoChannel() = Unit

    /**
     * Stop playback and free device
     */
    fun stopPlaybackAndFreeDevice() = Unit

    /**
     * Notify device about OLP started streaming video
     */
    fun notifyOlpVideoStarted() = Unit

    /**
     * Notify device about OLP streaming video
     * @param isFrontCamera Determines if front or back camera has been used. True stands for front one.
     */
    fun notifyOlpVideoStreaming(isFrontCamera: Boolean) = Unit

    /**
     * Notify device about OLP stopped streaming video
     */
    fun notifyOlpVideoStopped() = Unit

    /**
     * Stop OLP video recorder
     */
    fun stopOlpVideoRecorder() = Unit

    /**
     * Start recording video for OLP purposes
     * @param usingFrontCamera represents preferred front camera usages decision
     */
    fun startOlpVideoRecorder(usingFrontCamera: Boolean) = Unit

    /**
     * Request camera change
     *
     * @param toFrontCamera represents if front or back camera should be used
     * @param forceSetup determines if camera setup should be forced
     * @param callback function that will return API call result
     */
    fun requestCameraChange(
        toFrontCamera: Boolean,
        forceSetup: Boolean? = null,
        callback: Action2<Boolean, String>,
    ) = Unit

    /**
     * Process MivoZaProcess video bytes
     */
    fun processMivoZaVideoBytes(videoByteArray: ByteArray?,
                                            cameraWrapper: CameraWrapper?) = Unit

    /**
     * Process MivoZaProcess video bytes
     * @param image [Image]
     */
    fun processMivoZaVideoBytes(image: Image?) = Unit

    /**
     * Release camera instance
     */
    fun releaseCamera() = Unit
}
