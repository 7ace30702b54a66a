/*
 * Tracks the client's camera stream and the consultant host and guest video and screen streams,
 * and connects views to whichever renderer is active. At construction it subscribes to the media
 * services controller. Each callback is turned into a stored ServicesState for direction "a" or
 * "aII" and forwarded to the registered listeners, so listeners that attach later get the current
 * states replayed. View attach and detach calls ask WebRtcController each time whether to use the
 * WebRTC presenter or the FrameRenderer and preview renderer, so that answer must stay the same
 * between an attach and its matching detach. Start and pause requests go straight to the
 * controller; the await variants wrap them in Completables that finish when the stream reports the
 * expected state.
 */
package app.video.session

import android.view.SurfaceView
import com.zennotor.vcc.android.FrameRenderer
import com.zennotor.vcc.android.IVideoPreviewSurfaceRenderer
import com.zennotor.vcc.android.activities.opengl.GlYuvSurfaceView
import com.zennotor.vcc.android.business.ConsultantMediaListener
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.ServicesState.PAUSED
import com.zennotor.vcc.android.business.ServicesState.RUNNING
import com.zennotor.vcc.android.business.ServicesState.STOPPED
import com.zennotor.vcc.android.business.StreamStateListener
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.business.VideoStreamerListener
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.android.webrtc.WebRtcObject
import com.zennotor.vcc.android.webrtc.WebRtcPresenter
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import alrefen.ClientVideoListener
import alrefen.AlreFenListener
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import injection.config.AppScope
import org.webrtc.SurfaceViewRenderer
import timber.log.Timber

/**
 * One instance per AppScope, so every screen shares the same stored states and listener lists.
 */
@AppScope
class AlreFenSession(
    private val webRtcController: WebRtcController,
    private val openGlRenderer: FrameRenderer,
    private val videoPreviewRenderer: IVideoPreviewSurfaceRenderer,
    private val mediaServices: VccMediaServicesController,
    private val webRtcPresenter: WebRtcPresenter,
    private val webRtcObject: WebRtcObject,
    private val accessibilityProvider: IAccessibilityProvider
) : VideoSession {

    /**
     * Only stored here: setShouldResumeClient writes it and isShouldResumeClient reads it back.
     */
    private var shouldResumeClient: Boolean = false
    private var consultantHostView: SurfaceView? = null
    private var consultantGuestView: SurfaceView? = null
    private var clientView: SurfaceView? = null

    /**
     * These five states are written by the controller callbacks registered in init and read by the
     * is...Running getters and by the replay in attachAlreFenListener.
     */
    var clientVideoState: ServicesState = STOPPED

    var consultantHostVideoState: ServicesState = STOPPED

    var consultantHostScreenState: ServicesState = STOPPED

    var consultantGuestVideoState: ServicesState = STOPPED

    var consultantGuestScreenState: ServicesState = STOPPED

    /**
     * Public mutable lists that are filled by the attach/detach methods and walked by the
     * callbacks; add does not deduplicate, so a listener attached twice gets each event twice.
     */
    val alreFenListeners = mutableListOf<AlreFenListener>()
    val clientVideoListeners = mutableListOf<ClientVideoListener>()

    init {
        // Registered in the constructor, so callbacks can arrive before any AlreFenListener is
        // attached; the stored state lets attachAlreFenListener catch those listeners up.
        mediaServices.addAlreFenStateListener(
            object : ConsultantMediaListener {
                override fun onVideoStarted(directionId: String) {
                    Timber.d("mediaServicesController.videoStateListener.onVideoStarted directionId:$directionId")
                    // Only "a" and "aII" update stored state; any other directionId leaves the
                    // fields untouched but is still forwarded to every listener below.
                    if (directionId == "a") {
                        consultantHostVideoState = RUNNING
                    } else if (directionId == "aII") {
                        consultantGuestVideoState = RUNNING
                    }
                    // Forwarding happens after the state field is set, so a listener that reads
                    // the session inside its callback sees the new state.
                    alreFenListeners.forEach { listener ->
                        listener.alreFenStarted(directionId)
                    }
                }

                override fun onScreenStopped(directionId: String) {
                    Timber.w("mediaServicesController.videoStateListener.onScreenStopped directionId:$directionId")
                    if (directionId == "a") {
                        consultantHostScreenState = STOPPED
                    } else if (directionId == "aII") {
                        consultantGuestScreenState = STOPPED
                    }
                    alreFenListeners.forEach { listener ->
                        listener.consultantScreenStopped(directionId)
                    }
                }

                override fun onScreenStarted(directionId: String) {
                    Timber.w("mediaServicesController.videoStateListener.onScreenStarted directionId:$directionId")
                    if (directionId == "a") {
                        consultantHostScreenState = RUNNING
                    } else if (directionId == "aII") {
                        consultantGuestScreenState = RUNNING
                    }
                    alreFenListeners.forEach { listener ->
                        listener.consultantScreenStarted(directionId)
                    }
                }

                override fun onVideoStopped(directionId: String) {
                    Timber.w("mediaServicesController.videoStateListener.onVideoStopped directionId:$directionId")
                    if (directionId == "a") {
                        consultantHostVideoState = STOPPED
                    } else if (directionId == "aII") {
                        consultantGuestVideoState = STOPPED
                    }
                    alreFenListeners.forEach { listener ->
                        listener.alreFenStopped(directionId)
                    }
                }
            }
        )
        // Sets clientVideoState, which isClientVideoRunning reads, and forwards each transition to
        // the ClientVideoListeners.
        mediaServices.addClientVideoStreamerStateListener(object : VideoStreamerListener {
            override fun onRunning() {
                Timber.d("mediaServicesController.videoStreamerStateListener.onVideoStreamerRunning")
                clientVideoState = RUNNING
                clientVideoListeners.forEach { listener ->
                    listener.clientVideoStarted()
                }
            }

            override fun onPaused() {
                Timber.d("mediaServicesController.videoStreamerStateListener.onVideoStreamerPaused")
                clientVideoState = PAUSED
                clientVideoListeners.forEach { listener ->
                    listener.clientVideoPaused()
                }
            }

            override fun onStopped() {
                Timber.d("mediaServicesController.videoStreamerStateListener.onVideoStreamerStopped")
                clientVideoState = STOPPED
                clientVideoListeners.forEach { listener ->
                    listener.clientVideoPaused()
                }
            }
        })
        // Seeds only the host fields from the controller's last known states, so a session built
        // after host video started reports RUNNING at once; guest fields stay STOPPED until a
        // callback arrives.
        consultantHostVideoState = mediaServices.lastAlreFenState
        consultantHostScreenState = mediaServices.lastConsultantScreenState
    }

    override val isClientVideoRunning: Boolean
        get() = clientVideoState == RUNNING

    override val isConsultantGuestScreenRunning: Boolean
        get() = consultantGuestScreenState == RUNNING

    /**
     * The view must be a SurfaceViewRenderer when WebRTC is available and a GlYuvSurfaceView
     * otherwise, or the cast throws ClassCastException.
     */
    override fun attachConsultantHostView(view: SurfaceView) {
        Timber.v("attachConsultantHostView, view: $view")
        consultantHostView = view
        if (webRtcController.isWebRtcAvailable()) {
            // The surface is handed to the presenter before the presenter is registered as the
            // renderer for "a", so frames that arrive after registration already have a target.
            webRtcPresenter.setRemoteSurface(consultantHostView as SurfaceViewRenderer, "a")
            mediaServices.registerVideoRenderer(webRtcPresenter, "a")
        } else {
            openGlRenderer.setRemoteSurface(consultantHostView as GlYuvSurfaceView, "a")
            mediaServices.registerVideoRenderer(openGlRenderer, "a")
        }
    }

    /**
     * The view is only wired up when WebRTC is available; in that case a null view fails the
     * non-null cast below.
     */
    override fun attachConsultantGuestView(view: SurfaceView?) {
        Timber.v("attachConsultantGuestView, view: $view")
        consultantGuestView = view
        if (webRtcController.isWebRtcAvailable()) {
            webRtcPresenter.setRemoteSurface(consultantGuestView as SurfaceViewRenderer, "aII")
            mediaServices.registerVideoRenderer(webRtcPresenter, "aII")
        }
    }

    /**
     * Clears the stored view, then reverses attachConsultantHostView on the same branch, so the
     * renderer registered for "a" is removed.
     */
    override fun detachConsultantHostView() {
        Timber.v("detachConsultantHostView")
        consultantHostView = null
        if (webRtcController.isWebRtcAvailable()) {
            webRtcPresenter.setRemoteSurface(null, "a")
            mediaServices.unregisterVideoRenderer("a")
        } else {
            openGlRenderer.setRemoteSurface(null, "a")
            mediaServices.unregisterVideoRenderer("a")
        }
    }

    /**
     * Mirrors attachConsultantGuestView: when WebRTC is unavailable, only the stored reference is
     * cleared.
     */
    override fun detachConsultantGuestView() {
        Timber.v("detachConsultantGuestView")
        consultantGuestView = null
        if (webRtcController.isWebRtcAvailable()) {
            webRtcPresenter.setRemoteSurface(null, "aII")
            mediaServices.unregisterVideoRenderer("aII")
        }
    }

    /**
     * Passes the view size straight through; for example, 1280 by 720 for "a" asks the controller
     * for a matching resolution on that direction.
     */
    override fun notifyConsultantViewSizeChanged(width: Int, height: Int, directionId: String) {
        Timber.d("notifyConsultantViewSizeChanged, width: $width, height: $height, directionId: $directionId")
        mediaServices.requestVideoResolutionChange(width, height, directionId)
    }

    /**
     * Each state gets exactly one call. For example, with host video RUNNING, host screen STOPPED
     * and guest video STOPPED, the new listener receives alreFenStarted("a") then
     * alreFenStopped("aII"), and no screen calls.
     */
    override fun attachAlreFenListener(listener: AlreFenListener) {
        alreFenListeners.add(listener)
        // Replay the current host and guest states to the new listener
        if (consultantHostVideoState == RUNNING) {
            listener.alreFenStarted("a")
        } else if (consultantHostVideoState == PAUSED || consultantHostVideoState == STOPPED) {
            listener.alreFenStopped("a")
        }
        if (consultantHostScreenState == RUNNING) {
            listener.consultantScreenStarted("a")
        }
        if (consultantGuestVideoState == RUNNING) {
            listener.alreFenStarted("aII")
        } else if (consultantGuestVideoState == PAUSED || consultantGuestVideoState == STOPPED) {
            listener.alreFenStopped("aII")
        }
        if (consultantGuestScreenState == RUNNING) {
            listener.consultantScreenStarted("aII")
        }
        Timber.v("attachAlreFenListener, consultantHostVideoState: $consultantHostVideoState, listener: $listener, listeners: $alreFenListeners")
    }

    /**
     * Removes the first matching entry only.
     */
    override fun detachAlreFenListener(listener: AlreFenListener) {
        alreFenListeners.remove(listener)
        Timber.v("detachAlreFenListener, consultantHostVideoState: $consultantHostVideoState, listener: $listener, listeners: $alreFenListeners")
    }

    override fun startClientVideo(senderMode: SenderMode) {
        Timber.d("startClientVideo senderMode:$senderMode")
        mediaServices.startVideoRecorder(senderMode)
    }

    /**
     * The camera is released before the recorder is paused; the controller's paused state is then
     * reported through the listeners.
     */
    override fun pauseClientVideo(pausedManually: Boolean) {
        Timber.d("pauseClientVideo")
        mediaServices.releaseCamera()
        mediaServices.pauseVideoRecorder(pausedManually)
    }

    override val isUsingFrontCamera: Boolean
        get() = mediaServices.isUsingFrontCamera

    /**
     * setZOrderMediaOverlay(true) stacks this surface above other media surfaces in the window,
     * such as the consultant views.
     */
    override fun attachClientView(view: SurfaceView?) {
        Timber.v("attachClientView, view: $view")
        clientView = view
        clientView?.setZOrderMediaOverlay(true)

        if (webRtcController.isWebRtcAvailable()) {
            // A null view passes this nullable cast; a non-null view that is not a
            // SurfaceViewRenderer throws. If localVideo is null, nothing is assigned.
            webRtcObject.localVideo?.localSurface = view as SurfaceViewRenderer?
        } else {
            videoPreviewRenderer.setLocalSurface(view)
        }
    }

    /**
     * The WebRTC surface is released only if the given view is the one stored by attachClientView.
     * Otherwise, including when WebRTC is unavailable, the preview renderer's local surface is
     * cleared.
     */
    override fun detachClientView(view: SurfaceView?) {
        Timber.v("detachClientView")
        if (webRtcController.isWebRtcAvailable() && view == clientView) {
            webRtcObject.localVideo?.localSurface?.let { (it as SurfaceViewRenderer).release() }
            webRtcObject.localVideo?.localSurface = null
        } else {
            videoPreviewRenderer.setLocalSurface(null)
        }
        // Cleared on every path, whichever branch ran.
        clientView = null
    }

    /**
     * Unlike attachAlreFenListener, this does not replay clientVideoState; the new listener hears
     * only later transitions.
     */
    override fun attachClientVideoListener(listener: ClientVideoListener) {
        clientVideoListeners.add(listener)
        Timber.v("attachClientVideoListener, listener: $listener, listeners: $clientVideoListeners")
    }

    override fun detachClientVideoListener(listener: ClientVideoListener) {
        clientVideoListeners.remove(listener)
        Timber.v("detachClientVideoListener, listener: $listener, listeners: $clientVideoListeners")
    }

    /**
     * Stops the streams while leaving the channel open.
     */
    override fun stopVideoStreams() {
        mediaServices.stopVideoStreamsWithoutStoppingChannel()
    }

    override fun resumeClientVideo(shouldResumeClientStream: Boolean) {
        mediaServices.resumeVideoStreamsWithoutStoppingChannel(isShouldResumeClient)
    }

    /**
     * Stopping is the same as pausing: the camera is released and the recorder is paused with the
     * given flag.
     */
    override fun stopClientVideo(stoppedManually: Boolean) {
        pauseClientVideo(stoppedManually)
    }

    override val isShouldResumeClient: Boolean
        get() = shouldResumeClient

    override fun setShouldResumeClient(shouldResume: Boolean) {
        shouldResumeClient = shouldResume
    }

    /**
     * The body runs on the computation scheduler when subscribed. It completes on onPaused and
     * fails with IllegalStateException if the stream reports streaming or stopped instead.
     */
    override fun awaitPauseClientVideo(pausedManually: Boolean): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            if (emitter.isDisposed) {
                return@create
            }

            val listener = createPauseListener(emitter)
            // The cancellable is set before the listener is added, so disposal at any later point
            // removes it.
            emitter.setCancellable {
                mediaServices.removeClientVideoStreamStateListener(listener)
            }
            // The listener is added before pauseClientVideo runs, so a state change reported
            // during that call is not missed.
            mediaServices.addClientVideoStreamStateListener(listener)
            pauseClientVideo(pausedManually)
        }.subscribeOn(Schedulers.computation())
    }

    /**
     * Same sequence as awaitPauseClientVideo, but it completes on onStreaming and fails on paused
     * or stopped.
     */
    override fun awaitStartClientVideo(senderMode: SenderMode): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            if (emitter.isDisposed) {
                return@create
            }

            val startClientVideoListener = createStartListener(emitter)
            emitter.setCancellable { mediaServices.removeClientVideoStreamStateListener(startClientVideoListener) }
            mediaServices.addClientVideoStreamStateListener(startClientVideoListener)
            startClientVideo(senderMode)
        }.subscribeOn(Schedulers.computation())
    }

    /**
     * The callback announces the resulting camera through the accessibility provider whether or
     * not an error is reported.
     */
    override fun swapCamera() {
        Timber.d("swapCamera requesting: current isFrontCamera:$isUsingFrontCamera")
        mediaServices.requestCameraChange { isFrontCamera, error ->
            Timber.d("swapCamera callback call isFrontCamera:$isFrontCamera, error:$error")
            accessibilityProvider.announceCameraSwap(isFrontCamera)
        }
    }

    /**
     * Only success removes this listener itself; the error calls leave removal to the cancellable
     * set in awaitPauseClientVideo.
     */
    private fun createPauseListener(emitter: CompletableEmitter): StreamStateListener {
        return object : StreamStateListener {
            override fun onStreaming() {
                emitter.onError(
                    IllegalStateException("Expected video paused but running was given")
                )
            }

            override fun onStopped() {
                emitter.onError(
                    IllegalStateException("Expected video Paused but stopped was given")
                )
            }

            /**
             * Removing the listener before completing means later pauses are not signalled to an
             * emitter that has already finished.
             */
            override fun onPaused() {
                mediaServices.removeClientVideoStreamStateListener(this)
                emitter.onComplete()
            }
        }
    }

    /**
     * The counterpart to createPauseListener: streaming is success, and paused or stopped are
     * errors.
     */
    private fun createStartListener(emitter: CompletableEmitter): StreamStateListener {
        return object : StreamStateListener {
            override fun onStreaming() {
                // Self-removal mirrors the pause listener, so a later onStreaming does not reach
                // this completed emitter.
                mediaServices.removeClientVideoStreamStateListener(this)
                emitter.onComplete()
            }

            override fun onStopped() {
                emitter.onError(
                    IllegalStateException("Expected video running but stopped was given")
                )
            }

            override fun onPaused() {
                emitter.onError(
                    IllegalStateException("Expected video running but paused was given")
                )
            }
        }
    }
}
