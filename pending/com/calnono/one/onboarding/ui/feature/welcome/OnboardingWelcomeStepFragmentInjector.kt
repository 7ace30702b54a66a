/*
 * Fills in the dependencies of an already-created OnboardingWelcomeStepFragment by writing them
 * into its mutable properties. Each static method sets one property and does nothing else, so they
 * can be called in any order, but each must run before the fragment reads that property.
 */
package com.calnono.one.onboarding.ui.feature.welcome

import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import injection2.Marker2
import user.info.UserInfoSource

class OnboardingWelcomeStepFragmentInjector : Marker2<OnboardingWelcomeStepFragment> {

    companion object {
        @JvmStatic
        fun injectDecorator(instance: OnboardingWelcomeStepFragment, decorator: UserInfoSource) {
            // The UserInfoSource ends up in the fragment's titleProvider property.
            instance.titleProvider = decorator
        }

        @JvmStatic
        fun injectCoreConfig(instance: OnboardingWelcomeStepFragment, coreConfig: CurrencyFormatOptions) {
            // The CurrencyFormatOptions ends up in the fragment's pageConfig property.
            instance.pageConfig = coreConfig
        }

        @JvmStatic
        fun injectLocaleManager(instance: OnboardingWelcomeStepFragment, localeManager: LocaleManager) {
            instance.localeManager = localeManager
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: OnboardingWelcomeStepFragment,
            globalNavigator: NavigationCommands
        ) {
            // The NavigationCommands ends up in the fragment's navigator property.
            instance.navigator = globalNavigator
        }
    }
}
