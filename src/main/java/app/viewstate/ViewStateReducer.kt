/*
 * Turns a ViewStateModel into the next UpgradeViewState, printing the current state to standard
 * output first.
 */
package app.viewstate

import app.upgrade.UpgradeViewState
import app.upgrade.ViewStateModel

object ViewStateReducer {

    fun reduce(currentViewState: UpgradeViewState, model: ViewStateModel): UpgradeViewState {
        println("currentVS: ${currentViewState}")
        // copy takes the arguments by position, so the model's first two components replace the
        // state's first two properties.
        val response = currentViewState.copy(model.component1(), model.component2())
        return response
    }

}
