package com.calnono.one.mybusiness.ui.feature.onboarding.controller

import app.stepper.StepCause

/**
 * [StepCause] values of the onboarding flow.
 */
sealed class OnboardingAction : StepCause {
    /**
     * The onboarding flow was cancelled.
     */
    data object CancelAction : OnboardingAction() {
        /**
         * Overrides the data object default, which would print "CancelAction", so logs read
         * "Cancel".
         */
        override fun toString(): String = "Cancel"
    }

    /**
     * The onboarding flow has finished.
     */
    data object FinishAction : OnboardingAction() {
        override fun toString(): String = "Finish"
    }
}
