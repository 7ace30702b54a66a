/*
 * Assigns navigation commands to an OnboardingOperativeFragment from outside; since the field is
 * lateinit, this must run before the exit button is used.
 */
package com.calnono.one.onboarding.ui.feature.operative

import injection2.Marker2 as b_2
import com.calnono.one.presentation.navigation.NavigationCommands

class OnboardingOperativeFragmentInjector : b_2<OnboardingOperativeFragment> {
    companion object {
        @JvmStatic
        fun injectGlobalNavigator(
            instance: OnboardingOperativeFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }
    }
}
