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
        m0().l0()
    }

    override fun onRecordingStarted() {
       m0().c()
    }

    override fun onRecordingStopped() {
        m0().g()
    }

    override fun onRecordingCancelled() {
        m0().toggleChat()
    }

    override fun onRecordingError() {
       m0().b(ShowExchangedFiles.ALL)
    }

    override fun onToolModeChanged() {
        m0().y()
    }

    override fun onToolsToggled() {
        m0().w()
    }

    override fun onOrientationChanged() {
        m0().N()
    }

    override fun pauseInteraction() {
        m0().j()
    }

    /**
     * Creates the initial view-specific message from the interactor's current interaction data.
     *
     */
    override fun l0(): PresentationMessage = PresentationInitialModel(
        m0().interactionType,
        m0().k(),
        m0().h(),
        m0().d(),
        m0().i(),
        m0().f(),
        m0().H(),
        m0().orientation,
        m0().e()
    )

    /**
     * @return The interactor associated with this presenter.
     */
    override fun m0(): a_2 = interactor

    /**
     * Starts the interactor once the base presenter has handled the view.
     *
     */
    override fun r0(view: PresentationView) {
        // The interactor runs only between the base r0 and the base s0, because it starts after
        // the first and stops before the second.
        super<BaseInteractionViewPresenter>.r0(view)
        m0().start()
    }

    /**
     * Stops the interactor before the base presenter handles the view.
     *
     */
    override fun s0(view: PresentationView) {
        // Mirrors r0, so the interactor is stopped before the base presenter handles the view.
        m0().stop()
        super<BaseInteractionViewPresenter>.s0(view)
    }

    /**
     * Applies a [PresentationAction] to the current view, if any.
     *
     */
    fun applyModel(model: PresentationAction) {
        // Action types other than these two are ignored.
        when (model) {
            is ConsultantInfoUpdateAction -> {
                // If o0() returns null, the safe call drops the update without error.
                o0()?.onChangeConsultantInfo(model.name, model.title)
            }

            is UpdateTimerAction -> {
                // The raw duration is formatted here, so the view only ever receives display text.
                o0()?.showDuration(formatDuration(model.duration))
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
    override fun x0(model: PresentationMessage): PresentationViewState {
        // Returning p0() for actions means BriteNor never receives a PresentationAction.
        return if (model is PresentationAction) {
            applyModel(model)
            p0()
        } else {
            BriteNor.instance.map(p0(), model)
        }
    }
}
