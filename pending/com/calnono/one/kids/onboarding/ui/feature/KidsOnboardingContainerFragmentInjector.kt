/*
 * Hands a KidsOnboardingContainerFragment its dependencies, one static method per dependency, each
 * taking the fragment and one value and storing that value on it. Six methods assign a property
 * directly, and the Store goes through setStepperListener. The methods share no state, and none
 * needs to run before another.
 */
package com.calnono.one.kids.onboarding.ui.feature

import annotations.MethodMarker as Injection
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import config.feature.FeatureConfig
import injection.InstanceInjector as Injector
import kids.onboarding.navigation.KidsOnboardingNavigatorType
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

class KidsOnboardingContainerFragmentInjector : Injector<KidsOnboardingContainerFragment> {
    companion object InjectionHelper {
        @JvmStatic
        @Injection
        fun injectGlobalNavigator(
            instance: KidsOnboardingContainerFragment,
            globalNavigator: GlobalNavigator
        ) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @Injection
        fun injectKidsOnboardingConfig(
            instance: KidsOnboardingContainerFragment,
            kidsOnboardingConfig: FeatureConfig
        ) {
            instance.bindingsHolder = kidsOnboardingConfig
        }

        @JvmStatic
        @Injection
        fun injectKidsOnboardingNavigator(
            instance: KidsOnboardingContainerFragment,
            kidsOnboardingNavigator: KidsOnboardingNavigatorType
        ) {
            instance.settingsProvider = kidsOnboardingNavigator
        }

        @JvmStatic
        @Injection
        fun injectSharedDataInterface(
            instance: KidsOnboardingContainerFragment,
            sharedDataInterface: Store
        ) {
            // Unlike the other methods, this one passes the Store to a setter instead of assigning
            // a property, so whatever setStepperListener does runs at injection time.
            instance.setStepperListener(sharedDataInterface)
        }

        @JvmStatic
        @Injection
        fun injectStringLoader(
            instance: KidsOnboardingContainerFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings value is stored in the property named tracker, so searching the
            // fragment for stringLoader will not find where it ends up.
            instance.tracker = stringLoader
        }

        @JvmStatic
        @Injection
        fun injectToolbarManager(
            instance: KidsOnboardingContainerFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @Injection
        fun injectViewModelFactory(
            instance: KidsOnboardingContainerFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // The ViewModelFactory is likewise stored under another name, stepperHost.
            instance.stepperHost = viewModelFactory
        }
    }
}
