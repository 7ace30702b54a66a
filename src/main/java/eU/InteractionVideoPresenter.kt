/*
 * Connects video screen callbacks to a PelvitorVideoInteractorContract, with each callback
 * forwarding to a single interactor method. The initial model is built from the interactor's state
 * getters. Timer events update the attached view with duration, avatar and consultant info. The
 * interactor is started after the base attach and stopped before the base detach, so it runs
 * between the two.
 */
package eU

import app.formatting.DurationFormatter
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantAvatarUpdated
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantInfoUpdateAction
import com.zennotor.vcc.android.feature.interactionView.video.TimerEvent
import com.zennotor.vcc.android.feature.interactionView.video.UpdateTimerAction
import com.zennotor.vcc.android.feature.interactionView.video.VideoInitialModel
import com.zennotor.vcc.android.feature.interactionView.video.VideoView2 as VideoModel
import com.zennotor.vcc.android.feature.interactionView.video.VideoScreen
import com.zennotor.vcc.android.feature.interactionView.video.interactor.PelvitorVideoInteractorContract

abstract class InteractionVideoPresenter(
    private val interactor: PelvitorVideoInteractorContract
) : BaseVideoPresenter() {

    override fun onVideoStopped() = interactor.toggleCamera()

    override fun onVideoStarted() = interactor.finishInteraction()

    override fun onVideoInitialized() {
        interactor.swapCamera()
    }

    override fun onScreenSharingToggled() = interactor.toggleMicrophone()

    override fun onSpeakerphoneToggled() = interactor.leaveInteraction()

    override fun onRecordingStopped() {
        interactor.takePhoto()
    }

    override fun onRecordingStarted() {
        interactor.pickFileFromStorage()
    }

    override fun onRecordingCancelled() {
        interactor.toggleChat()
    }

    override fun onRecordingError() {
        interactor.showExchangedFiles(ShowExchangedFiles.ALL)
    }

    /**
     * Each field is read from the interactor at the moment this is called; nothing is cached in
     * the presenter.
     */
    override fun createInitialModel(): VideoModel =
        VideoInitialModel(
            microphone = interactor.getAudioState(),
            speakerphone = interactor.getAudioOutputState(),
            camera = interactor.getClientVideoState(),
            receivedMessage = interactor.getChatUnreadState(),
            receivedFileInfo = interactor.getNewFileInfoState(),
            receivingFile = interactor.getNewFileReceivingState(),
            uploadRequestNotification = interactor.getUploadRequestState(),
            cameraStartingBlocked = interactor.getScreenSharingState(),
            recordingState = interactor.getBraviNoState()
        )

    override fun onViewAttached(view: VideoScreen) {
        super.onViewAttached(view)
        // Started after the base attach so the view is registered first; detach reverses the
        // order.
        interactor.start()
    }

    override fun onViewDetached(view: VideoScreen) {
        // Stopped before the base detach, while the view is still registered.
        interactor.stop()
        super.onViewDetached(view)
    }

    /**
     * Open for subclasses. Every branch goes through getView()?, so events that arrive with no
     * view attached are dropped. A null avatarData shows nothing, and other TimerEvent types are
     * ignored. durationS is passed twice, formatted after toInt() and raw.
     */
    open fun onModelChanged(model: TimerEvent) {
        when (model) {
            is UpdateTimerAction -> getView()?.updateDuration(
                DurationFormatter.formatDuration(model.durationS.toInt()),
                model.durationS
            )

            is ConsultantAvatarUpdated -> model.avatarData?.let { avatar ->
                getView()?.showAvatar(model.avatarType, avatar)
            }

            is ConsultantInfoUpdateAction -> getView()?.onChangeConsultantInfo(
                model.name,
                model.title
            )

            else -> Unit
        }
    }
}
