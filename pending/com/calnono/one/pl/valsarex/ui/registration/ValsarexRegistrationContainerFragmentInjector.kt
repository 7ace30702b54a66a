/*
 * Static setters for ValsarexRegistrationContainerFragment. Each one assigns exactly one field
 * from its argument and checks nothing, so calling a setter again overwrites the earlier value.
 * Several field names differ from the parameter types, and the mappings noted below show which
 * field receives which dependency.
 */
package com.calnono.one.pl.valsarex.ui.registration

import app.valsarex.access.AccessCallbacks
import valsarex.accountstatus.ValsaRexAccountStatusChecker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import app.viewmodel2.ViewModelFactory
import app.protection.Marker
import valsarex.navigation.InternalFragmentNavigator
import app.resources5.LocalizedStrings

class ValsarexRegistrationContainerFragmentInjector : Marker<ValsarexRegistrationContainerFragment> {
    companion object {

        @JvmStatic
        fun injectAccountStatusChecker(
            instance: ValsarexRegistrationContainerFragment,
            accountStatusChecker: ValsaRexAccountStatusChecker
        ) {
            // The account status checker is stored in the fragment's presenter field.
            instance.presenter = accountStatusChecker
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: ValsarexRegistrationContainerFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectLoginEntryPointHolder(
            instance: ValsarexRegistrationContainerFragment,
            loginEntryPointHolder: LoginEntryPointHolder
        ) {
            // The LoginEntryPointHolder is stored as loginHelper.
            instance.loginHelper = loginEntryPointHolder
        }

        @JvmStatic
        fun injectAccessCallbacks(
            instance: ValsarexRegistrationContainerFragment,
            valsaRexAccessCallbacks: AccessCallbacks
        ) {
            // The AccessCallbacks is stored as callbackHolder.
            instance.callbackHolder = valsaRexAccessCallbacks
        }

        @JvmStatic
        fun injectValsarexNavigator(
            instance: ValsarexRegistrationContainerFragment,
            valsarexNavigator: InternalFragmentNavigator
        ) {
            // The InternalFragmentNavigator is stored as navigator.
            instance.navigator = valsarexNavigator
        }

        @JvmStatic
        fun injectSharedViewModelFactory(
            instance: ValsarexRegistrationContainerFragment,
            sharedViewModelFactory: ValsarexRegistrationContainerViewModelFactory
        ) {
            // The shared view model factory goes into registrationDependencies, separate from the
            // viewModelFactory field set by injectViewModelFactory.
            instance.registrationDependencies = sharedViewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: ValsarexRegistrationContainerFragment,
            stringLoader: LocalizedStrings
        ) {
            // LocalizedStrings is stored as resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ValsarexRegistrationContainerFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
