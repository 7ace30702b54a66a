/*
 * Presenter that ties an InteractionStateSource's lifetime to view attachment. It starts the
 * source after the base attach and stops it before the base detach. The initial model copies the
 * source's default and current interaction types, and each new model is folded into the stored
 * view state through ViewStateReducer.
 */
package presenters

import app.upgrade.UpgradeViewState
import app.upgrade.UpgradeViewStateContract
import app.upgrade.ViewStateModel
import app.viewstate.ViewStateReducer
import interaction.InteractionStateSource

class InteractorPresenter(private val interactor: InteractionStateSource) : StatefulPresenter() {
    override fun createInitialModel(): ViewStateModel = ViewStateModel(
        defaultType = createInteractor().defaultInteractionType,
        currentType = createInteractor().interactionType
    )

    /**
     * Returns the constructor instance each time, so start, stop and createInitialModel all act on
     * one source.
     */
    override fun createInteractor(): InteractionStateSource = interactor

    override fun onViewAttached(view: UpgradeViewStateContract) {
        // super runs first so the base attach completes before the source starts.
        super.onViewAttached(view)
        createInteractor().start()
    }

    override fun onViewDetached(view: UpgradeViewStateContract) {
        // Stopped before super, so the source is halted before the base detach runs.
        createInteractor().stop()
        super.onViewDetached(view)
    }

    /**
     * Reduces from the currently stored state, so the result depends on earlier models as well as
     * this one.
     */
    override fun createViewState(model: ViewStateModel): UpgradeViewState =
        ViewStateReducer.reduce(getViewState(), model)
}
