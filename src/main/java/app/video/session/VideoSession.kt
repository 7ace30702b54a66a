package app.video.session

import android.view.SurfaceView
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import alrefen.ClientVideoListener
import alrefen.AlreFenListener
import io.reactivex.Completable

/**
 * Every client and consultant operation goes through this interface. Attaching a consultant
 * listener immediately replays the known host and guest states to it. Views are bound per
 * direction and must be detached with the matching call, so their renderer is unregistered. The
 * await variants return a Completable that completes on the first matching stream event and fails
 * on any other event. stopClientVideo is a pause, not a full stop. stopVideoStreams leaves the
 * underlying channel open. isShouldResumeClient only reflects the last value passed to
 * setShouldResumeClient; it starts false. startClientVideo and awaitStartClientVideo default to
 * SenderMode.DEFAULT when no mode is given.
 */
interface VideoSession {

    /**
     * Starts video stream
     */
    fun startClientVideo(senderMode: SenderMode = SenderMode.DEFAULT)

    /**
     * Attach main consultant renderer.
     *
     * @param view used to display view.
     */
    fun attachConsultantHostView(view: SurfaceView)

    /**
     * Attach additional consultant renderer.
     *
     * @param view used to display view.
     */
    fun attachConsultantGuestView(view: SurfaceView?)

    /**
     * Detach Consultant Host view from video manager
     */
    fun detachConsultantHostView()

    /**
     * Detach Consultant Guest view from video manager
     */
    fun detachConsultantGuestView()

    /**
     * Notifies that consultant view was changed and requests a matching
     * resolution change.
     *
     * @param width width view size for resolution
     * @param height height view size for resolution
     * @param directionId video direction id
     */
    fun notifyConsultantViewSizeChanged(width: Int, height: Int, directionId: String)

    /**
     * Add AlreFenListener and notify it of the current states
     *
     * @param listener to be added
     */
    fun attachAlreFenListener(listener: AlreFenListener)

    /**
     * Detach listener
     */
    fun detachAlreFenListener(listener: AlreFenListener)

    /**
     * Pause video stream
     *
     * @param pausedManually if pause requested manually
     */
    fun pauseClientVideo(pausedManually: Boolean)

    /**
     * Pause video stream
     *
     * @param pausedManually if pause happened manually
     * @return Complete if pause completed and error on error
     */
    fun awaitPauseClientVideo(pausedManually: Boolean): Completable

    /**
     * Await start client video
     *
     * @return Complete if stream was started and error on error
     */
    fun awaitStartClientVideo(senderMode: SenderMode = SenderMode.DEFAULT): Completable

    /**
     * Resume Video Stream after flow was started.
     */
    fun resumeClientVideo(shouldResumeClientStream: Boolean)

    /**
     * Stops client video by pausing it.
     */
    fun stopClientVideo(stoppedManually: Boolean)

    /**
     * If resume required
     *
     * @return if should resume
     */
    val isShouldResumeClient: Boolean

    /**
     * If client video is running
     *
     * @return true if running
     */
    val isClientVideoRunning: Boolean

    /**
     * If consultant guest screen is running
     *
     * @return true if running
     */
    val isConsultantGuestScreenRunning: Boolean

    /**
     * Stop video stream
     */
    fun stopVideoStreams()

    /**
     * Get current front or rear camera information
     *
     * @return True if front camera is enabled, false if rear camera is enabled
     */
    val isUsingFrontCamera: Boolean

    /**
     * Set should resume flag after video stream will start
     *
     * @param shouldResume if should resume
     */
    fun setShouldResumeClient(shouldResume: Boolean)

    /**
     * Change camera
     */
    fun swapCamera()

    /**
     * Add Camera state listener
     *
     * @param listener listener
     */
    fun attachClientVideoListener(listener: ClientVideoListener)

    /**
     * Remove Camera state listener
     *
     * @param listener listener to remove
     */
    fun detachClientVideoListener(listener: ClientVideoListener)

    /**
     * Attach view
     *
     * @param view camera view
     */
    fun attachClientView(view: SurfaceView?)

    /**
     * Detach view
     *
     * @param view camera view
     */
    fun detachClientView(view: SurfaceView?)
}
