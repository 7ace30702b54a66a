/*
 * Pairs the onboarding start-up condition adapter with the onboarding action as a single
 * StartUpStep.
 */
package com.calnono.one.onboarding.startupaction

import app.startup2.StartUpStep
import javax.inject.Singleton
import onboarding2.OnboardingStartUpAdapter

@Singleton
class OnboardingStartUpBinding(
    private val startUpAction: OnboardingStartUpAction,
    private val startUpCondition: OnboardingStartUpAdapter,
) : StartUpStep {

    /**
     * Both getters return the constructor-supplied objects unchanged, so repeated calls give back
     * the same instances.
     */
    override fun getEnabledProvider() = startUpCondition
    override fun getFlowProvider() = startUpAction
}
