package interaction.presentation

import app.tree.factory.MediaControls
import com.zennotor.vcc.android.architecture.mvp.common.BaseMvpPresenter
import com.zennotor.vcc.android.feature.interactionView.presentation.interactor.PresentationInteractor as a_2
import factory.chat.PresentationMessage
import factory.chat.PresentationView
import factory.chat.PresentationViewState

/**
 * A specialized presenter implementation responsible for managing the interaction flow
 * between the view and the underlying presentation logic.
 *
 */
abstract class BaseInteractionViewPresenter : BaseMvpPresenter<PresentationView, PresentationViewState, a_2, PresentationMessage>(),
    MediaControls {

    /**
     * Internal state used to store the current view state of the presenter.
     */
    private var state = PresentationViewState()

    /**
     * Returns the state instance that setViewState last stored, or the default PresentationViewState before
     * any call.
     */
    override fun getViewState(): PresentationViewState = state

    abstract fun onRecordingStateChanged();

    abstract fun onToolModeChanged();

    abstract fun onToolsToggled();

    abstract fun onOrientationChanged();

    /**
     * Replaces the whole state at once, with no field-by-field merge.
     */
    override fun setViewState(viewState: PresentationViewState) {
        state = viewState
    }

    abstract fun pauseInteraction();
}
