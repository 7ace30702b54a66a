/*
 * Writes dependencies into a MyBusinessOnboardingShortcutsFragment one property at a time, through
 * static functions in the Injections companion. Each function takes the fragment and one value and
 * only assigns it, so the functions are independent and can run in any order.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.shortcuts

import dagger.MembersInjector
import app.navigation14.NavigationRepository
import navigation.shortcuts2.NavigationOptionBinder
import app.resources5.LocalizedStrings
import app.mybusiness.tracking2.MyBusinessTracker
import app.viewmodel2.ViewModelFactory

internal class MyBusinessOnboardingShortcutsFragment_MembersInjector : MembersInjector<MyBusinessOnboardingShortcutsFragment> {
    companion object Injections {
        /**
         * The tracker argument lands in the fragment's analytics property, not in a property named
         * after the tracker.
         */
        @JvmStatic
        fun injectOnboardingTracker(
            instance: MyBusinessOnboardingShortcutsFragment,
            myBusinessOnboardingTracker: MyBusinessTracker,
        ) {
            instance.analytics = myBusinessOnboardingTracker
        }

        /**
         * Parameter and property names differ here too: navigationProvider is stored as navigator.
         */
        @JvmStatic
        fun injectNavigationProvider(
            instance: MyBusinessOnboardingShortcutsFragment,
            navigationProvider: NavigationRepository,
        ) {
            instance.navigator = navigationProvider
        }

        @JvmStatic
        fun injectOptionDecorator(
            instance: MyBusinessOnboardingShortcutsFragment,
            optionDecorator: NavigationOptionBinder,
        ) {
            instance.optionDecorator = optionDecorator
        }

        @JvmStatic
        fun injectStringLoader(
            instance: MyBusinessOnboardingShortcutsFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MyBusinessOnboardingShortcutsFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
