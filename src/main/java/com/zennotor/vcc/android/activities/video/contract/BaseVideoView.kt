/*
 * An abstract RelativeLayout base for a call screen whose setup and teardown follow its
 * visibility: setVisibility(VISIBLE) runs onViewVisible, and any other value runs onViewHidden.
 * Becoming visible notifies visibility listeners, attaches video surfaces, registers this view on
 * the video, audio, files and olpComponent objects, and sets up dependencies. Widgets are built
 * only the first time. Hiding notifies listeners, detaches the same registrations and disposes
 * dependencies. Component callbacks mostly log, while recording and client-video changes refresh
 * the microphone and camera buttons. The mic and camera toggles pause a running stream, or request
 * permission and start the stream only when permission is granted.
 */
package com.zennotor.vcc.android.activities.video.contract

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.vcc.audio.AudioSession
import app.audio.listener.AudioPlaybackListener
import app.audio.listener.AudioRecordingListener
import com.zennotor.util.extensions.subscribeMaybeWithDefaults
import com.zennotor.util.extensions.subscribeSingleWithDefaults
import com.zennotor.vcc.android.activities.mivoza.OLPVideoListener
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.CameraPreviewListener
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent
import com.zennotor.vcc.shared.business.file.FilesManager
import app.tree.factory.MediaCallbacks
import app.tree.factory.UploadFileListener
import app.provider.impl.NavigatorHolder
import timber.log.Timber
import app.video.session.VideoSession

/**
 * One instance serves as the listener for every component it registers with in
 * attachComponentListeners, so each callback below runs only while the view is in its visible
 * phase.
 */
@Suppress("unused", "MemberVisibilityCanPrivate")
abstract class BaseVideoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), VideoView,
                                                                         AudioPlaybackListener,
                                                                         AudioRecordingListener,
                                                                         AudioOutputController.OutputChangeListener,
                                                                         OLPVideoListener,
                                                                         FilesManager.FileTransferListener,
                                                                         FilesManager.FileRequestChangedListener,
                                                                         CameraPreviewListener {

    override var filesClickListener: MediaCallbacks? = null

    override var uploadFileListener: UploadFileListener? = null

    /**
     * A plain list, so adding the same listener twice makes it fire twice; remove drops only the
     * first match.
     */
    private val viewVisibilityListeners: MutableList<VideoViewVisibilityListener> = mutableListOf<VideoViewVisibilityListener>()

    /**
     * Starts false and is set true after the first onViewVisible; nothing shown resets it, so
     * setupWidgets runs once per instance.
     */
    protected var initialized: Boolean = false

    /**
     * Read in attach and detach, so it must be assigned before the first setVisibility call, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var olpComponent: MivoZaComponent

    /**
     * Supplies the interactor for the audio and video permission requests.
     */
    lateinit var userInteractorProvider: InitializationUserInteractorHolder

    /**
     * Used only by toggleChat.
     */
    lateinit var interactionNavigatorProvider: NavigatorHolder

    /**
     * onVideoVisible fires at the start of onViewVisible; onVideoHidden fires from onViewHidden
     * and again from onDetachedFromWindow, so a listener may see it twice.
     */
    interface VideoViewVisibilityListener {
        fun onVideoVisible()
        fun onVideoHidden()
    }

    /**
     * Supplied by subclasses and used by the listener wiring and the mic toggle; it must exist
     * before the view first becomes visible.
     */
    abstract var audioComponent: AudioSession

    abstract var videoComponent: VideoSession

    abstract var filesManager: FilesManager

    abstract var chatComponent: ChatComponent


    /**
     * Opens the chat through the navigator rather than through chatComponent.
     */
    override fun toggleChat() {
        interactionNavigatorProvider.navigator.openChat()
    }


    /**
     * Runs on every visible transition, after component listeners are attached.
     */
    protected abstract fun setupDependencies()

    /**
     * Runs only on the first visible transition, guarded by initialized.
     */
    protected abstract fun setupWidgets()

    /**
     * Runs before listeners are attached on each visible transition.
     */
    protected abstract fun attachVideoSurfaces()

    /**
     * Runs on every hide, after listeners are detached.
     */
    protected abstract fun disposeDependencies()

    abstract fun clearNewChatMessageNotification()

    protected abstract fun setNewChatMessageNotification()

    protected abstract fun updateCameraButton()

    protected abstract fun updateMicrophoneButton()

    /**
     * Runs for every non-VISIBLE value, including repeated calls. Listeners are notified first,
     * then registrations are removed, then dependencies are disposed.
     */
    protected open fun onViewHidden() {
        viewVisibilityListeners.forEach { it.onVideoHidden() }

        Timber.d("onViewGone")

        detachComponentListeners()
        disposeDependencies()
    }

    protected open fun onViewVisible() {
        viewVisibilityListeners.forEach { it.onVideoVisible() }

        Timber.d("onViewVisible initialized:$initialized")

        attachVideoSurfaces()
        attachComponentListeners()

        setupDependencies()

        if (!initialized) {
            setupWidgets()

            initialized = true
        }
    }

    fun addVisibilityChangedListener(listener: BaseVideoView.VideoViewVisibilityListener) {
        viewVisibilityListeners.add(listener)
    }

    fun removeVisibilityChangedListener(listener: BaseVideoView.VideoViewVisibilityListener) {
        viewVisibilityListeners.remove(listener)
    }


    /**
     * Each registration here is paired with a removal in detachComponentListeners. Overrides
     * should keep the two lists matched.
     */
    protected open fun attachComponentListeners() {
        Timber.d("attachComponentListeners")


        videoComponent.attachAlreFenListener(this)
        videoComponent.attachClientVideoListener(this)

        audioComponent.attachAudioPlayingListener(this)
        audioComponent.attachAudioRecordingListener(this)
        audioComponent.addOutputChangeListener(this)

        filesManager.attachFileRequestReceivedListener(this)
        filesManager.attachFilesTransferListener(this)

        olpComponent.addCameraListener(this)
    }

    protected open fun detachComponentListeners() {
        Timber.d("detachComponentListeners")

        videoComponent.detachAlreFenListener(this)
        videoComponent.detachClientVideoListener(this)

        audioComponent.detachAudioPlayingListener(this)
        audioComponent.detachAudioRecordingListener(this)
        audioComponent.removeOutputChangeListener(this)

        filesManager.detachFileRequestReceivedListener(this)
        filesManager.detachFilesTransferListener(this)

        olpComponent.removeCameraListener(this)
    }

    /**
     * The paused and started paths both refresh the camera button, so its state follows the
     * client-video callbacks rather than the toggle call.
     */
    override fun clientVideoStarted() {
        Timber.d("clientVideoStarted")

        updateCameraButton()
    }

    override fun clientVideoPaused() {
        Timber.w("clientVideoPaused")

        updateCameraButton()
    }

    /**
     * The AlreFen, consultant-screen, playback and output-change callbacks below only log here;
     * subclasses can override them.
     */
    override fun alreFenStarted(directionId: String) {
        Timber.d("alreFenStarted directionId:$directionId")
    }

    override fun alreFenStopped(directionId: String) {
        Timber.w("alreFenStopped directionId:$directionId")
    }

    override fun consultantScreenStarted(directionId: String) {
        Timber.d("consultantScreenStarted directionId:$directionId")
    }

    override fun consultantScreenStopped(directionId: String) {
        Timber.w("consultantScreenStopped directionId:$directionId")
    }

    override fun onAudioPlayingStarted(directionId: String?) {
        Timber.d("onAudioPlayingStarted directionId:$directionId")
    }

    override fun onAudioPlayingStopped(directionId: String?) {
        Timber.w("onAudioPlayingStopped directionId:$directionId")
    }

    /**
     * Each recording state change refreshes the microphone button.
     */
    override fun onAudioRecordingPaused() {
        Timber.w("onAudioRecordingPaused")

        updateMicrophoneButton()
    }

    override fun onAudioRecordingStarted() {
        Timber.d("onAudioRecordingStarted")

        updateMicrophoneButton()
    }

    override fun onAudioRecordingStopped() {
        Timber.w("onAudioRecordingStopped")

        updateMicrophoneButton()
    }

    override fun onChangedToHeadphones() {
        Timber.d("onChangedToHeadphones")
    }

    override fun onChangedToSpeaker() {
        Timber.d("onChangedToSpeaker")
    }

    override fun onChangedToSpeakerphone() {
        Timber.d("onChangedToSpeakerphone")
    }

    /**
     * true maximizes the preview, false minimizes it. Both default implementations only log.
     */
    override fun onChangeCameraPreview(maximize: Boolean) {
        if (maximize) {
            maximizePreview()
        } else {
            minimizePreview()
        }
    }

    override fun maximizePreview() {
        Timber.d("maximizePreview")
    }

    override fun minimizePreview() {
        Timber.d("minimizePreview")
    }

    override fun onSwapCameraRequested() {
    }

    /**
     * When recording is running it is paused. Otherwise recording starts asynchronously, and only
     * after permission is granted.
     */
    override fun toggleMicrophone() {
        Timber.d("toggleMicrophone")

        if (audioComponent.isRecordingRunning()) {
            audioComponent.pauseRecording(true)
        } else {
            askForAudioPermission()
        }
    }

    /**
     * Same pattern as toggleMicrophone, but the permission result goes through the overridable
     * onVideoPermissionResult.
     */
    override fun toggleCamera() {
        Timber.d("toggleCamera")

        if (videoComponent.isClientVideoRunning) {
            videoComponent.pauseClientVideo(true);
        } else {
            askForVideoPermission()
        }
    }


    override fun swapCamera() {
        Timber.d("swapCamera")

        videoComponent.swapCamera()
    }

    /**
     * The filter turns the permission result into a Maybe that completes empty unless it is
     * GrantedPermissionResult, so a denial does nothing.
     */
    private fun askForAudioPermission() {
        Timber.d("askForAudioPermission")

        userInteractorProvider.interactor
                .askForAudioPermission()
                .filter { it is PermissionsComponent.PermissionResult2.GrantedPermissionResult }
                .subscribeMaybeWithDefaults(onSuccess = {
                    audioComponent.startRecording()
                })
    }

    /**
     * Every result, granted or not, is delivered to onVideoPermissionResult.
     */
    private fun askForVideoPermission() {
        Timber.d("askForVideoPermission")

        userInteractorProvider.interactor
                .askForVideoPermission()
                .subscribeSingleWithDefaults(onSuccess = ::onVideoPermissionResult)
    }

    /**
     * Starts client video only for GrantedPermissionResult; any other result is logged as not
     * granted and ignored.
     */
    open fun onVideoPermissionResult(response: PermissionsComponent.PermissionResult2) {

        val isGranted: Boolean = response is PermissionsComponent.PermissionResult2.GrantedPermissionResult

        Timber.d("onVideoPermissionResult, granted: $isGranted")

        if (isGranted) {
            videoComponent.startClientVideo()
        }
    }

    /**
     * super runs first, so the View's own visibility is already updated when the hooks run.
     * INVISIBLE and GONE both take the hide path.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        Timber.d("setVisibility, visibility: $visibility")

        when (visibility) {
            View.VISIBLE -> {
                onViewVisible()
            }

            else -> {
                onViewHidden()
            }
        }
    }

    /**
     * Only the visibility listeners are notified here; component listeners are not detached and
     * dependencies are not disposed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        viewVisibilityListeners.forEach { it.onVideoHidden() }
    }

}
