package interaction.presentation

import app.tree.factory.formatDuration
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.interactionView.presentation.interactor.PresentationInteractor as a_2
import factory.chat.ConsultantInfoUpdateAction
import factory.chat.PresentationAction
import factory.chat.PresentationInitialModel
import factory.chat.PresentationMessage
import factory.chat.PresentationView
import factory.chat.PresentationViewState
import factory.chat.UpdateTimerAction
import britenor.BriteNor

/**
 * A specialized presenter implementation responsible for managing the interaction flow
 * between the view and the underlying presentation logic.
 *
 * This presenter:
 * - Starts and stops the interactor together with the view
 * - Applies actions received as messages directly to the view
 * - Maps all other messages to a new [PresentationViewState]
 *
 */
open class InteractionViewPresenter(private val interactor: a_2) :
    BaseInteractionViewPresenter() {

    /**
     * Each media callback goes straight to the interactor and leaves the presenter state
     * untouched.
     */
    override fun onRecordingStateChanged() {
        createInteractor().toggleHighlighterTool()
    }

    override fun onRecordingStarted() {
       createInteractor().pickFileFromStorage()
    }

    override fun onRecordingStopped() {
        createInteractor().takePhoto()
    }

    override fun onRecordingCancelled() {
        createInteractor().toggleChat()
    }

    override fun onRecordingError() {
       createInteractor().showExchangedFiles(ShowExchangedFiles.ALL)
    }

    override fun onToolModeChanged() {
        createInteractor().toggleArrowTool()
    }

    override fun onToolsToggled() {
        createInteractor().toggleEraserTool()
    }

    override fun onOrientationChanged() {
        createInteractor().leave()
    }

    override fun pauseInteraction() {
        createInteractor().endPresentation()
    }

    /**
     * Creates the initial view-specific message from the interactor's current interaction data.
     *
     */
    override fun createInitialModel(): PresentationMessage = PresentationInitialModel(
        createInteractor().interactionType,
        createInteractor().microphoneState(),
        createInteractor().speakerphoneState(),
        createInteractor().receivedMessageState(),
        createInteractor().newFileInfoState(),
        createInteractor().receivingFileState(),
        createInteractor().buttonsToolMode,
        createInteractor().orientation,
        createInteractor().recordingState()
    )

    /**
     * @return The interactor associated with this presenter.
     */
    override fun createInteractor(): a_2 = interactor

    /**
     * Starts the interactor once the base presenter has handled the view.
     *
     */
    override fun onViewAttached(view: PresentationView) {
        // The interactor runs only between the base onViewAttached and the base onViewDetached, because it starts after
        // the first and stops before the second.
        super<BaseInteractionViewPresenter>.onViewAttached(view)
        createInteractor().start()
    }

    /**
     * Stops the interactor before the base presenter handles the view.
     *
     */
    override fun onViewDetached(view: PresentationView) {
        // Mirrors onViewAttached, so the interactor is stopped before the base presenter handles the view.
        createInteractor().stop()
        super<BaseInteractionViewPresenter>.onViewDetached(view)
    }

    /**
     * Applies a [PresentationAction] to the current view, if any.
     *
     */
    fun applyModel(model: PresentationAction) {
        // Action types other than these two are ignored.
        when (model) {
            is ConsultantInfoUpdateAction -> {
                // If getView() returns null, the safe call drops the update without error.
                getView()?.onChangeConsultantInfo(model.name, model.title)
            }

            is UpdateTimerAction -> {
                // The raw duration is formatted here, so the view only ever receives display text.
                getView()?.showDuration(model.durationS.formatDuration())
            }

            else -> {}
        }

    }

    /**
     * Creates a [PresentationViewState] for an incoming message.
     *
     * Actions are applied to the view and leave the current state unchanged; other
     * messages are mapped onto the current state by [BriteNor].
     *
     */
    override fun createViewState(model: PresentationMessage): PresentationViewState {
        // Returning getViewState() for actions means BriteNor never receives a PresentationAction.
        return if (model is PresentationAction) {
            applyModel(model)
            getViewState()
        } else {
            BriteNor.map(getViewState(), model)
        }
    }
}
