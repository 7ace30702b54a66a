/*
 * Fills the fragment's injected fields by writing each supplied dependency straight into a field
 * of the given fragment instance. Each static setter handles one dependency and touches no other
 * state, so they can be called in any order.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.products

import dagger.MembersInjector as b_2
import app.resources5.LocalizedStrings as StringLoader
import app.mybusiness.tracking2.MyBusinessTracker
import app.viewmodel2.ViewModelFactory

class MyBusinessOnboardingProductsFragmentMembersInjector :
    b_2<MyBusinessOnboardingProductsFragment> {

    companion object {
        @JvmStatic
        fun injectTracker(
            instance: MyBusinessOnboardingProductsFragment,
            myBusinessOnboardingTracker: MyBusinessTracker
        ) {
            instance.myBusinessOnboardingTracker = myBusinessOnboardingTracker
        }

        @JvmStatic
        fun injectStringLoader(
            instance: MyBusinessOnboardingProductsFragment,
            stringLoader: StringLoader
        ) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MyBusinessOnboardingProductsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // The view model factory is stored in the fragment's router field.
            instance.router = viewModelFactory
        }
    }
}
