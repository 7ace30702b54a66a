/*
 * Assigns dependencies to ValsarexContainerFragment's properties through static helpers, one per
 * dependency, on a class that implements the MembersInjector interface imported as b_2. Each
 * helper writes exactly one property and touches nothing else, so the helpers can run in any
 * order. A later call overwrites the value from an earlier one. Because the parameter types are
 * non-null, a missing dependency fails at the call site rather than inside the fragment.
 */
package com.calnono.one.pl.valsarex.ui.ui

import dagger.MembersInjector as b_2
import valsarex.accountstatus.ValsaRexAccountStatusChecker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import com.calnono.one.presentation.navigation.NavigationCommands
import app.resources5.LocalizedStrings
import app.renlavio.RenlaVioManager
import app.viewmodel2.ViewModelFactory

/**
 * Each method hands one dependency to the fragment through a setter whose name differs from the
 * dependency's name. For example, the string loader goes to setValsarexInfo, the technical break
 * manager to setSessionManager and the login entry point holder to setRememberedUserManager.
 */
class ValsarexContainerFragmentInjector : b_2<ValsarexContainerFragment> {
    companion object {
        @JvmStatic
        fun injectAccountStatusChecker(instance: ValsarexContainerFragment, accountStatusChecker: ValsaRexAccountStatusChecker) {
            instance.accountStatusChecker = accountStatusChecker
        }
        @JvmStatic
        fun injectExternalNavigator(instance: ValsarexContainerFragment, externalNavigator: NavigationCommands) {
            // The NavigationCommands value is stored in the fragment's navigator property, not in
            // one named externalNavigator.
            instance.navigator = externalNavigator
        }
        @JvmStatic
        fun injectLoadingFragmentManager(instance: ValsarexContainerFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }
        @JvmStatic
        fun injectLoginEntryPointHolder(instance: ValsarexContainerFragment, loginEntryPointHolder: LoginEntryPointHolder) {
            instance.rememberedUserManager = loginEntryPointHolder
        }
        @JvmStatic
        fun injectStringLoader(instance: ValsarexContainerFragment, stringLoader: LocalizedStrings) {
            instance.valsarexInfo = stringLoader
        }
        @JvmStatic
        fun injectRenlaVioManager(instance: ValsarexContainerFragment, renlaVioManager: RenlaVioManager) {
            instance.sessionManager = renlaVioManager
        }
        @JvmStatic
        fun injectViewModelFactory(instance: ValsarexContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
