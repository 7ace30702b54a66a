/*
 * Holds static setters that assign a MobileAuthErrorFragment's viewModelFactory and stringLoader
 * fields, each taking the target instance and the dependency to store.
 */
package com.calnono.one.pl.mobileauth.ui.feature.error

import app.protection.Marker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class MobileAuthErrorFragmentInjector : Marker<MobileAuthErrorFragment> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(instance: MobileAuthErrorFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(instance: MobileAuthErrorFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }

}
