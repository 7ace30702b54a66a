/*
 * Drives the local camera video through a WebRtcController while tracking a StreamState. Each of
 * start, pause and stop first reports a ServicesState through notifyVideoState. It then asks the
 * controller to start or stop local video and changes the state only after that call returns.
 * Camera switches go straight to the controller, and close stops streaming before the base close
 * runs.
 */
package com.zennotor.vcc.shared.media.video

import android.content.Context
import app.camera.event.CameraChangedEvent
import app.events3.ScreenOrientationChangedEvent
import app.sync.NamedLock
import com.zennotor.util.Action2
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.android.webrtc.WebRtcController
import io.reactivex.Observable
import timber.log.Timber

/**
 * Streams the local camera video through WebRTC.
 */
class WebrtcVideoStreamer(
    context: Context,
    cameraProvider: ICameraProvider,
    cameraChangedEventStream: Observable<CameraChangedEvent>,
    screenOrientationChangedEventStream: Observable<ScreenOrientationChangedEvent>,
    private val webRtcController: WebRtcController,
    permissionsComponent: PermissionsComponent
) : BaseVideoStreamer(
    context,
    cameraProvider,
    cameraChangedEventStream,
    screenOrientationChangedEventStream,
    permissionsComponent
) {
    private val stateSyncObject =
        NamedLock("stateSyncObject")

    override fun close() {
        Timber.d("Closing webrtc video streamer. Current state is:$state")
        stop()
        super.close()
    }

    /**
     * Reports PAUSED whatever the state, stops local video only when Streaming, and ends in Paused
     * even from Stopped. An exception before changeState leaves the state unchanged and is only
     * logged.
     */
    override fun pause(pausedManually: Boolean) {
        Timber.d("Pausing webrtc video streamer begin. Current state is:$state")
        try {
            notifyVideoState(ServicesState.PAUSED, pausedManually, senderMode)
            when (state) {
                StreamState.Streaming -> {
                    webRtcController.stopLocalVideo()
                }
                else -> {
                }
            }
            changeState(StreamState.Paused)
        } catch (e: Exception) {
            Timber.e("Pausing webrtc video streamer error:$e")
        }
        Timber.d("Pausing webrtc video streamer end. Current state is:$state")
    }

    override fun requestCameraChange(
        toFrontCamera: Boolean,
        forceSetup: Boolean?,
        callback: Action2<Boolean, String>
    ) {
        Timber.d("requestCameraChange frontCamera: $toFrontCamera force: $forceSetup")
        // Stored before switching so a later start opens the chosen camera; forceSetup is only
        // logged, and the result arrives through callback.
        isUsingFrontCamera = toFrontCamera
        webRtcController.switchCamera(toFrontCamera, callback)
    }

    override fun start(senderMode: SenderMode) {
        // The base start runs first; if starting local video fails, STOPPED is reported and the
        // state is not set to Streaming.
        super.start(senderMode)
        Timber.d("Starting webrtc video streamer with senderMode:$senderMode. Current state is:$state")
        try {
            notifyVideoState(ServicesState.RUNNING, false, senderMode)
            webRtcController.startLocalVideo(isUsingFrontCamera, senderMode)
            changeState(StreamState.Streaming)
        } catch (e: Exception) {
            notifyVideoState(ServicesState.STOPPED, false, senderMode)
            Timber.e("Starting webrtc video streamer error:$e")
        }
        Timber.d("Starting webrtc video streamer end. Current state is:$state")
    }

    override fun stop() {
        Timber.d("Stopping webrtc video streamer begin. Current state is:$state")
        try {
            notifyVideoState(ServicesState.STOPPED, false, senderMode)
            when (state) {
                // This return leaves stop itself, so the closing log line is skipped when already
                // Stopped; STOPPED has still been reported above.
                StreamState.Stopped -> return

                else ->  {

                    webRtcController.stopLocalVideo()
                    changeState(StreamState.Stopped)
                }
            }
        } catch (e: Exception) {
            Timber.e("Stopping webrtc video streamer error:$e")
        }
        Timber.d("Stopping webrtc video streamer end. Current state is:$state")
    }
}
