/*
 * Sets each of the fragment's four injected lateinit properties through its own static method.
 * Each method takes the fragment instance and one dependency and assigns the dependency directly.
 * @JvmStatic makes these methods callable from Java as statics on the class. Calling a method
 * again replaces the previous value.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.initial

import mybusiness.onboarding.decorator.MyBusinessOnboardingContent
import injection.InstanceInjector
import app.resources5.LocalizedStrings
import app.mybusiness.tracking2.MyBusinessTracker
import app.viewmodel2.ViewModelFactory

class MyBusinessOnboardingInitialFragmentInjector :
    InstanceInjector<MyBusinessOnboardingInitialFragment> {

    companion object {
        @JvmStatic
        fun injectMyBusinessOnboardingDecorator(
            instance: MyBusinessOnboardingInitialFragment,
            myBusinessOnboardingDecorator: MyBusinessOnboardingContent
        ) {
            instance.myBusinessOnboardingDecorator = myBusinessOnboardingDecorator
        }

        @JvmStatic
        fun injectMyBusinessOnboardingTracker(
            instance: MyBusinessOnboardingInitialFragment,
            myBusinessOnboardingTracker: MyBusinessTracker
        ) {
            instance.myBusinessOnboardingTracker = myBusinessOnboardingTracker
        }

        @JvmStatic
        fun injectStringLoader(
            instance: MyBusinessOnboardingInitialFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MyBusinessOnboardingInitialFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
