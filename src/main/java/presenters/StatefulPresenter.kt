/*
 * Base presenter that fixes the MVP type parameters for the upgrade screen and keeps its view
 * state in a field. That field starts as a default UpgradeViewState and is replaced whole by
 * setViewState.
 */
package presenters

import app.upgrade.UpgradeViewState
import app.upgrade.UpgradeViewStateContract
import app.upgrade.ViewStateModel
import com.zennotor.vcc.android.architecture.mvp.common.BaseMvpPresenter
import interaction.InteractionStateSource

abstract class StatefulPresenter : BaseMvpPresenter<
        UpgradeViewStateContract,
        UpgradeViewState,
        InteractionStateSource,
        ViewStateModel
        >() {
    // Non-null from construction, so getViewState returns this default until setViewState first
    // replaces it.
    private var state: UpgradeViewState = UpgradeViewState()

    override fun getViewState(): UpgradeViewState = state
    protected override fun setViewState(viewState: UpgradeViewState) {
        state = viewState
    }
}
