/*
 * Creates OnboardingStartUpAction objects and defers resolving the NavigationCommands dependency
 * until get() is called.
 */
package com.calnono.one.onboarding.startupaction

import dagger.internal.Factory
import com.calnono.one.presentation.navigation.NavigationCommands
import javax.inject.Provider

public class OnboardingStartUpActionFactory(
    private val globalNavigator: Provider<NavigationCommands>,
) : Factory<OnboardingStartUpAction> {
    /**
     * Every call resolves the navigator again and returns a new action wrapping it, so separate
     * actions may hold separate navigators.
     */
    override fun get(): OnboardingStartUpAction =
        createAction(globalNavigator = globalNavigator.get())

    public companion object {
        @JvmStatic
        public fun create(globalNavigator: Provider<NavigationCommands>):
                OnboardingStartUpActionFactory = OnboardingStartUpActionFactory(globalNavigator)

        // Direct construction path for callers that already hold a NavigationCommands instance.
        @JvmStatic
        public fun createAction(globalNavigator: NavigationCommands): OnboardingStartUpAction =
            OnboardingStartUpAction(globalNavigator)
    }
}
