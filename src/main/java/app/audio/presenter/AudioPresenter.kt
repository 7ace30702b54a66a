/*
 * Forwards the audio screen's control callbacks to an AudioInteractionView interactor and pushes
 * timer and consultant updates to the attached view. Every call goes through getInteractor(), so a
 * subclass that overrides it redirects all forwarding at once. The initial model is a snapshot of
 * nine interactor properties, taken when createInitialModel runs. The interactor is started after
 * the base class handles attachment and stopped before the base class handles detachment, so its
 * running time sits inside the view's attached period.
 */
package app.audio.presenter

import app.formatting.DurationFormatter
import com.zennotor.vcc.android.feature.interactionView.audio.AudioInteractionState
import com.zennotor.vcc.android.feature.interactionView.audio.AudioInteractionView
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewAction
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewObserver
import com.zennotor.vcc.android.feature.interactionView.audio.ConsultantInfoUpdateAction
import com.zennotor.vcc.android.feature.interactionView.audio.TimerAction
import com.zennotor.vcc.android.feature.interactionView.audio.UpdateTimerAction
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import timber.log.Timber

abstract class AudioPresenter(
        private val interactor: AudioInteractionView
): AudioPresenterBase() {

    override fun onRecordingStarted() {
        getInteractor().hangUp()
    }

    override fun onRecordingStopped() {
        getInteractor().toggleRecording()
    }

    /**
     * Arguments are positional, so their order must match the AudioInteractionState constructor's
     * parameter order.
     */
    override fun createInitialModel(): AudioViewAction {
        return AudioInteractionState(
                getInteractor().microphone,
                getInteractor().speakerphone,
                getInteractor().consultantHostAvatarData,
                getInteractor().consultantGuestAvatarData,
                getInteractor().receivedMessage,
                getInteractor().receivedFileInfo,
                getInteractor().receivingFile,
                getInteractor().uploadRequestNotification,
                getInteractor().recordingState)
    }

    /**
     * Open so a subclass can supply another interactor; no method here reads the interactor field
     * directly.
     */
    protected open fun getInteractor(): AudioInteractionView = interactor


    override fun onViewAttached(view: AudioViewObserver) {
        // super runs first so the base class has registered the view before the interactor is
        // started.
        super.onViewAttached(view)
        getInteractor().start()
        Timber.d("onAttached: ${getInteractor()}")
    }

    override fun onViewDetached(view: AudioViewObserver) {
        // Stopping before super mirrors the attach order in reverse.
        getInteractor().stop()
        Timber.d("onDetached: ${getInteractor()}")
        super.onViewDetached(view)
    }

    open fun onModelChanged(model: TimerAction) {
        // This has no else branch, so any other TimerAction subtype is ignored. `getView()?.` drops the
        // update while no view is attached.
        when (model) {
            is UpdateTimerAction -> {
                // Only the formatted text uses the Int conversion of durationS; the view also
                // receives the unconverted value.
                getView()?.onDurationChanged(DurationFormatter.formatDuration(model.durationS.toInt()), model.durationS)
            }
            is ConsultantInfoUpdateAction -> {
                getView()?.onChangeConsultantInfo(name = model.name, title = model.title)
            }
        }
    }

    override fun onRecordingCancelled() {
        getInteractor().toggleChat()
    }

    override fun onRecordingError() {
        getInteractor().openExchangedFiles2(ShowExchangedFiles.ALL)
    }

    override fun showDetails() {
        getInteractor().resetState()
    }

    override fun toggleMicrophone() {
        getInteractor().toggleMicrophone()
    }


    override fun toggleSpeaker() {
        // Speaker toggling is delegated to changeSpeakerOutput, while the microphone uses the
        // interactor's own toggle.
        getInteractor().changeSpeakerOutput()
    }
}
