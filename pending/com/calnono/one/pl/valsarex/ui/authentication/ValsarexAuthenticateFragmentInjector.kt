/*
 * Supplies an authentication fragment with its dependencies through five static methods, each
 * writing one given object into one fragment property. The methods share no state and need no call
 * order among themselves. Each one overwrites its property, so calling a method twice keeps only
 * the last value.
 */
package com.calnono.one.pl.valsarex.ui.authentication

import annotations.MethodMarker
import app.valsarex.access.AccessCallbacks
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import injection2.Marker2
import valsarex.accountstatus.ValsaRexAccountStatusChecker

class ValsarexAuthenticateFragmentInjector : Marker2<ValsarexAuthenticateFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectAccountStatusChecker(fragment: ValsarexAuthenticateFragment, accountStatusChecker: ValsaRexAccountStatusChecker) {
            // The account status checker is stored in the property named authProcess, so code that
            // reads authProcess gets this checker.
            fragment.authProcess = accountStatusChecker
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(fragment: ValsarexAuthenticateFragment, loadingFragmentManager: LoadingFragmentManager) {
            fragment.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectCallbacks(fragment: ValsarexAuthenticateFragment, accessCallbacks: AccessCallbacks) {
            // AccessCallbacks goes into resultHandler here, whereas the activity injector stores
            // the same type in presenter.
            fragment.resultHandler = accessCallbacks
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(fragment: ValsarexAuthenticateFragment, stringLoader: LocalizedStrings) {
            fragment.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            fragment: ValsarexAuthenticateFragment,
            viewModelFactory: ViewModelFactory
        ) {
            fragment.viewModelFactory = viewModelFactory
        }
    }
}
