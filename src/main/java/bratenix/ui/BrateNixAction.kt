/*
 * Closed set of actions the BrateNix screen can emit for navigation, confirmation prompts, saving
 * and validation failure. Only GoToSummary carries data.
 */
package bratenix.ui

import app.limits.InitializeBrateNixResponseModel

sealed interface BrateNixAction{
    data object SaveUnmodifiedChanges: BrateNixAction
    data class GoToSummary(val brateNixModel: InitializeBrateNixResponseModel): BrateNixAction
    data object Back: BrateNixAction
    data object Close: BrateNixAction
    data object BackConfirmation: BrateNixAction
    data object CloseConfirmation: BrateNixAction
    data object ValidationError: BrateNixAction
}
