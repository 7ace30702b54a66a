/*
 * Sets the fragment's viewModelFactory field through a static method that member injection calls
 * with the factory to use.
 */
package com.calnono.one.helloworld.ui.feature.sample.crypto

import app.viewmodel2.ViewModelFactory

// Injects the view model factory into HelloWorldCryptoFragment.
class HelloWorldCryptoFragmentMembersInjector : dagger.MembersInjector<HelloWorldCryptoFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: HelloWorldCryptoFragment, viewModelFactory: ViewModelFactory) {
            // Overwrites any factory already set on the fragment.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
