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
            instance.setAccountStatusChecker(accountStatusChecker)
        }
        @JvmStatic
        fun injectExternalNavigator(instance: ValsarexContainerFragment, externalNavigator: NavigationCommands) {
            instance.setNavigator(externalNavigator)
        }
        @JvmStatic
        fun injectLoadingFragmentManager(instance: ValsarexContainerFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.setLoadingFragmentManager(loadingFragmentManager)
        }
        @JvmStatic
        fun injectLoginEntryPointHolder(instance: ValsarexContainerFragment, loginEntryPointHolder: LoginEntryPointHolder) {
            instance.setRememberedUserManager(loginEntryPointHolder)
        }
        @JvmStatic
        fun injectStringLoader(instance: ValsarexContainerFragment, stringLoader: LocalizedStrings) {
            instance.setValsarexInfo(stringLoader)
        }
        @JvmStatic
        fun injectRenlaVioManager(instance: ValsarexContainerFragment, renlaVioManager: RenlaVioManager) {
            instance.setSessionManager(renlaVioManager)
        }
        @JvmStatic
        fun injectViewModelFactory(instance: ValsarexContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
