/*
 * Assigns each dependency of an OnboardingContainerFragment to the matching property on the
 * instance, one static setter per dependency. Each inject method only writes its argument to a
 * single property and reads nothing else. The methods do not depend on one another, so they can
 * run in any order. A property keeps its previous value until its setter has been called.
 */
package com.calnono.one.onboarding.ui.feature

import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import feature.config.FeatureConfig
import injection2.MembersInjectorCompat
import onboarding.navigation.OnboardingBackStackContract

class OnboardingContainerFragmentMembersInjector : MembersInjectorCompat<OnboardingContainerFragment> {

    companion object {
        @JvmStatic
        fun injectGlobalNavigator(instance: OnboardingContainerFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectOnboardingConfig(instance: OnboardingContainerFragment, onboardingConfig: FeatureConfig) {
            instance.onboardingConfig = onboardingConfig
        }

        @JvmStatic
        fun injectOnboardingNavigator(
            instance: OnboardingContainerFragment,
            onboardingNavigator: OnboardingBackStackContract
        ) {
            instance.onboardingNavigator = onboardingNavigator
        }

        /**
         * The Store passed here is stored under the property name sharedDataInterface.
         */
        @JvmStatic
        fun injectSharedDataInterface(instance: OnboardingContainerFragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: OnboardingContainerFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: OnboardingContainerFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: OnboardingContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
