/*
 * Registers the tutorial-before-onboarding action as a start-up step whose flow provider is the
 * injected action.
 */
package com.calnono.one.zenvevel.ui.feature.evtarix.tutorialbefore

import injection.config.AppScope
import app.startup2.StartUpStep

@AppScope
class TutorialBeforeOnBoardingStartUpActionBinding(
    private val startUpAction: TutorialBeforeOnBoardingStartUpAction
): StartUpStep {
    /**
     * Returns the same stored instance on every call.
     */
    override fun getFlowProvider(): TutorialBeforeOnBoardingStartUpAction = startUpAction
}
