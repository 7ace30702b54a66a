/*
 * Finishes a tracked challenge. If the shared reference holds an action, Logger2 completes it, and
 * the view model's loading state is then hidden either way.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa

import app.logging3.Logger2
import app.tracking.ChallengeAction
import kotlin.jvm.internal.Ref

class CalculateChallengeCompletion(
    private val action: Ref.ObjectRef<ChallengeAction?>,
    private val viewModel: GartaVoBaseSfaViewModel
) {

    fun run() {
        // The reference is read when run is called, so an action assigned after construction is
        // still completed, and a null one is skipped.
        action.element?.let { Logger2.completeAction(it) }
        viewModel.hideLoading(viewModel.loadingState)
    }
}
