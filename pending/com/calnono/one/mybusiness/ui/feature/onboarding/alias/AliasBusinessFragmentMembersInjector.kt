/*
 * Writes injected dependencies into a MyBusinessOnboardingAliasBusinessFragment: each static
 * helper takes the fragment plus one value and assigns it to one of the fragment's properties. The
 * helpers keep no state and need no call order.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.alias

import dagger.MembersInjector as b_2
import app.resources5.LocalizedStrings
import app.mybusiness.tracking2.MyBusinessTracker
import app.viewmodel2.ViewModelFactory

@Suppress("unused")
class AliasBusinessFragmentMembersInjector : b_2<MyBusinessOnboardingAliasBusinessFragment> {
    companion object {
        @JvmStatic
        fun injectTracker(
            aliasBusinessFragment: MyBusinessOnboardingAliasBusinessFragment,
            myBusinessOnboardingTracker: MyBusinessTracker
        ) {
            // The tracker goes into the presenter property, so code that reads presenter gets this
            // MyBusinessTracker.
            aliasBusinessFragment.presenter = myBusinessOnboardingTracker
        }

        @JvmStatic
        fun injectStringLoader(
            aliasBusinessFragment: MyBusinessOnboardingAliasBusinessFragment,
            stringLoader: LocalizedStrings
        ) {
            aliasBusinessFragment.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            aliasBusinessFragment: MyBusinessOnboardingAliasBusinessFragment,
            viewModelFactory: ViewModelFactory
        ) {
            aliasBusinessFragment.viewModelFactory = viewModelFactory
        }
    }
}
