/*
 * Implements BooleanFlowProvider with a flow that triggers navigation through NavigationCommands.
 */
package com.calnono.one.onboarding.startupaction

import app.startup2.BooleanFlowProvider
import com.calnono.one.onboarding.common.navigation.OnboardingNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import kotlinx.coroutines.flow.flow

/** Opens the onboarding screen, then emits false. */
class OnboardingStartUpAction(
    private val globalNavigator: NavigationCommands,
) : BooleanFlowProvider {

    /**
     * The flow is cold, so nothing navigates until it is collected, and each new collection calls
     * goTo again before emitting its single value.
     */
    override fun observeEnabled() = flow {
        globalNavigator.goTo(OnboardingNavigation.ONBOARDING)
        emit(false)
    }
}
